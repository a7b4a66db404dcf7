/*
 * Functional interface that builds a T from a container id, an inventory and a position.
 */
package com.velvoria.bettercampfirepot.platform.util;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;

@FunctionalInterface
public interface MenuFactory<T extends class_1703> {
    T create(int containerId, class_1661 inventory, class_2338 pos);
}
