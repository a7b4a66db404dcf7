/*
 * Keeps the campfire's 13 container slots, holds the pot item apart from them, and runs the
 * cooking on the server tick. serverTick looks for a recipe only while LID is true, counts
 * cookingProgress, and calls cook on the COOKING_TIME-th tick in a row. It then copies whether it
 * is cooking into the COOKING state, which the client tick reads.
 */
package com.velvoria.bettercampfirepot.block.entity;

import com.cobblemon.mod.common.CobblemonRecipeTypes;
import com.cobblemon.mod.common.CookingPotRecipeBase;
import com.cobblemon.mod.common.Seasonings;
import com.velvoria.bettercampfirepot.BetterCampfirePot;
import com.velvoria.bettercampfirepot.block.BetterCampfireBlock;
import com.velvoria.bettercampfirepot.menu.BetterCampfireMenu;
import com.velvoria.bettercampfirepot.platform.Services;
import com.velvoria.bettercampfirepot.util.IngredientKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.*;

// The pot, a 3x3 input grid, three seasoning slots and the result slot.
public class BetterCampfireBlockEntity extends class_2586 implements class_1263, class_3908 {
    public static final int GRID_SLOTS = 9;
    public static final int RESULT_SLOT = 12;
    public static final int COOKING_TIME = 200;

    /**
     * Slots 0 to 8 are the grid, 9 to 11 the seasonings and 12 the result. The list is sized once
     * to RESULT_SLOT + 1, and this class only ever sets its entries, never adds any.
     */
    private final List<class_1799> items = new ArrayList<>(Collections.nCopies(RESULT_SLOT + 1, class_1799.field_8037));
    private class_1799 potItem = class_1799.field_8037;
    private int cookingProgress;

    public BetterCampfireBlockEntity(class_2338 pos, class_2680 state) {
        super(BetterCampfirePot.BETTER_CAMPFIRE_BE.get(), pos, state);
    }

    public class_1799 getPotItem() {
        return potItem;
    }

    public void setPotItem(class_1799 potItem) {
        this.potItem = potItem;
        this.method_5431();
    }

    public class_1263 dropContents() {
        return this;
    }

    public void clearContents() {
        // Resets all 13 slots but leaves potItem and cookingProgress alone, and unlike the setters
        // it does not call method_5431.
        Collections.fill(items, class_1799.field_8037);
    }

    public void toggleLid(boolean open) {
        // LID is set to the inverse of open, so toggleLid(false) puts the lid on, which serverTick
        // needs before it looks for a recipe.
        field_11863.method_8652(field_11867, field_11863.method_8320(field_11867).method_11657(BetterCampfireBlock.LID, !open), class_2248.field_31036);
    }

    public List<class_1799> getValidInputItem() {
        Set<IngredientKey> ingredients = new LinkedHashSet<>();
        for (class_8786<CookingPotRecipeBase> recipe : recipes()) {
            recipe.comp_1933().getIngredients().forEach(ingredient -> ingredients.add(IngredientKey.of(ingredient)));
        }
        // Keys merge equal ingredients, then distinct drops items that several keys share. Recipes
        // (milk bucket, berry) and (berry) give [milk bucket, berry], in the order first seen.
        return ingredients.stream().flatMap(key -> key.items().stream()).distinct().map(class_1799::new).toList();
    }

    public List<class_1799> getValidSeasoningItem() {
        return Seasonings.seasonings.stream().map(class_1799::new).toList();
    }

    // Counts up while the lid is on and the grid's recipe fits the result slot, else resets. COOKING follows it.
    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, BetterCampfireBlockEntity entity) {
        CookingPotRecipeBase recipe = state.method_11654(BetterCampfireBlock.LID) ? entity.findRecipe() : null;
        class_1799 dish = recipe == null ? class_1799.field_8037 : recipe.assemble();
        class_1799 result = entity.items.get(RESULT_SLOT);
        // The result slot must be empty, or hold a stack that matches the dish and has room for
        // the dish's count under method_7914. In the test, 64 stew plus a 1-stew dish is over that
        // limit, so nothing cooks.
        boolean cooking = recipe != null && (result.method_7960() || class_1799.method_31577(result, dish) && result.method_7947() + dish.method_7947() <= result.method_7914());

        if (!cooking) {
            entity.cookingProgress = 0;
        } else if (++entity.cookingProgress >= COOKING_TIME) {
            entity.cookingProgress = 0;
            entity.cook(recipe, dish);
        }
        if (state.method_11654(BetterCampfireBlock.COOKING) != cooking) {
            level.method_8652(pos, state.method_11657(BetterCampfireBlock.COOKING, cooking), class_2248.field_31036);
        }
    }

    private List<class_8786<CookingPotRecipeBase>> recipes() {
        return field_11863.method_8433().method_30027(CobblemonRecipeTypes.COOKING_POT_COOKING);
    }

    private CookingPotRecipeBase findRecipe() {
        for (class_8786<CookingPotRecipeBase> recipe : recipes()) {
            // The first match in recipe-list order wins, and only the grid view, slots 0 to 8, is
            // matched.
            if (recipe.comp_1933().matches(items.subList(0, GRID_SLOTS))) return recipe.comp_1933();
        }
        return null;
    }

    // One of each seasoning goes into the dish; one of each grid item is used up, its remainder taking its place.
    private void cook(CookingPotRecipeBase recipe, class_1799 dish) {
        List<class_1799> seasonings = new ArrayList<>();
        for (int slot = GRID_SLOTS; slot < RESULT_SLOT; slot++) {
            // method_7971(1) splits one item off and shrinks the slot in place: 3 salt leave 2,
            // and one goes to the dish.
            if (!items.get(slot).method_7960()) seasonings.add(items.get(slot).method_7971(1));
        }
        recipe.applySeasoning(dish, seasonings);

        for (int slot = 0; slot < GRID_SLOTS; slot++) {
            class_1799 stack = items.get(slot);
            if (stack.method_7960()) continue;
            // The remainder is read before shrinking and is placed only if the slot empties. A
            // single milk bucket becomes a bucket, while 2 berries just drop to 1.
            class_1799 remainder = Services.PLATFORM.getCraftingRemainingItem(stack);
            stack.method_7934(1);
            if (stack.method_7960()) items.set(slot, remainder);
        }

        class_1799 result = items.get(RESULT_SLOT);
        if (result.method_7960()) items.set(RESULT_SLOT, dish);
        else result.method_7933(dish.method_7947());
        this.method_5431();
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        this.method_5431();
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container." + BetterCampfirePot.MOD_ID + ".better_campfire");
    }

    @Override
    public BetterCampfireMenu createMenu(int containerId, class_1661 inventory, class_1657 player) {
        return new BetterCampfireMenu(containerId, inventory, this);
    }
}
