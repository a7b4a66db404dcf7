/*
 * Builds a map key from the distinct items that an ingredient's entries map to, sorted by each
 * item's class_7923.field_41178.method_10221 id, so repeated entries and entry order don't change
 * the key.
 */
package com.velvoria.bettercampfirepot.util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_7923;

// Equality and hashing depend only on the sorted, distinct item list, not on the ingredient instance
public record IngredientKey(List<class_1792> items, class_1856 ingredient) {
    /**
     * Example: entries B, A, B give [A, B] when A's id sorts first.
     */
    public static IngredientKey of(class_1856 ingredient) {
        return new IngredientKey(
                Arrays.stream(ingredient.method_8105())
                        .map(class_1799::method_7909)
                        .distinct()
                        .sorted(Comparator.comparing(class_7923.field_41178::method_10221))
                        .toList(),
                ingredient
        );
    }

    @Override
    public boolean equals(Object o) {
        // otherIngredient is bound but never compared, matching the items-only hashCode.
        return o instanceof IngredientKey(List<class_1792> otherItems, class_1856 otherIngredient) &&
                this.items.equals(otherItems);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
