/*
 * Functional interface for a constructor that builds a T from a position and a state.
 */
package com.velvoria.bettercampfirepot.platform.util;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

@FunctionalInterface
public interface BlockEntityTypeFactory<T extends class_2586> {
    T create(class_2338 pos, class_2680 state);
}
