/*
 * Declares one operation that opens the given menu for a player at a position, implemented per
 * platform.
 */
package com.velvoria.bettercampfirepot.platform.services;

import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

public interface IMenuHelper {
    void openMenu(class_3222 player, class_3908 menu, class_2338 pos);
}
