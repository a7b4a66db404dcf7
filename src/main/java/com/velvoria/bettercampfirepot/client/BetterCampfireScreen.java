/*
 * Container screen for BetterCampfireMenu that draws only its background texture.
 */
package com.velvoria.bettercampfirepot.client;

import com.velvoria.bettercampfirepot.BetterCampfirePot;
import com.velvoria.bettercampfirepot.menu.BetterCampfireMenu;

import net.minecraft.*;

public class BetterCampfireScreen extends class_465<BetterCampfireMenu> {
    private static final class_2960 TEXTURE = class_2960.method_60655(BetterCampfirePot.MOD_ID, "textures/gui/better_campfire.png");

    public BetterCampfireScreen(BetterCampfireMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Draws the 176 by 166 region from the texture's top-left corner at the offsets field_2776
        // and field_2800. Every menu slot position, at most 152 across and 142 down, falls inside
        // it.
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, 176, 166);
    }
}
