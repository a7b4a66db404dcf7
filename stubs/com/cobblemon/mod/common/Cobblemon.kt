// Stand-in for Cobblemon's sounds, cooking-pot recipes and seasonings (the host's data).
package com.cobblemon.mod.common

import net.minecraft.*

object CobblemonSounds {
    @JvmField val CAMPFIRE_POT_PLACE = class_3414(class_2960.method_60655("cobblemon", "block.campfire_pot.place"))
    @JvmField val CAMPFIRE_POT_RETRIEVE = class_3414(class_2960.method_60655("cobblemon", "block.campfire_pot.retrieve"))
}

object CobblemonRecipeTypes {
    @JvmField val COOKING_POT_COOKING = object : class_3956<CookingPotRecipeBase> {}
}

/** Shapeless: each ingredient takes one grid stack. It keeps the seasonings it applied. */
open class CookingPotRecipeBase(private val ingredients: List<class_1856>, private val result: class_1799) {
    @JvmField val appliedSeasonings = mutableListOf<class_1799>()

    fun getIngredients() = ingredients
    fun matches(grid: List<class_1799>): Boolean {
        val left = grid.filterNot { it.method_7960() }.toMutableList()
        return left.size == ingredients.size && ingredients.all { ingredient -> left.firstOrNull { ingredient.test(it) }?.let { left.remove(it) } == true }
    }
    fun assemble() = result.method_7972()
    /**
     * The dish is left unchanged here and the seasonings are only recorded, whereas Cobblemon
     * applies them to the dish.
     */
    fun applySeasoning(dish: class_1799, seasonings: List<class_1799>) { appliedSeasonings += seasonings }
}

object Seasonings {
    @JvmField val seasonings = LinkedHashSet<class_1792>()
}
