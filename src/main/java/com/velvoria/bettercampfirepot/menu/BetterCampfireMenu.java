/*
 * Menu over the campfire's slots 0 to 12, followed by the player's 36 inventory slots, 49 in all.
 * Grid and seasoning slots take only items in the valid lists, and the result slot takes none. The
 * server builds the lists from the block entity, while the client starts with empty ones.
 */
package com.velvoria.bettercampfirepot.menu;

import com.velvoria.bettercampfirepot.BetterCampfirePot;
import com.velvoria.bettercampfirepot.block.entity.BetterCampfireBlockEntity;

import java.util.List;

import net.minecraft.*;

public class BetterCampfireMenu extends class_1703 {
    /**
     * setValidItems replaces both lists whole, and the slot checks read them on each call, so an
     * update also reaches slots added earlier.
     */
    private List<class_1799> validInputItem;
    private List<class_1799> validSeasoningItem;

    // The client's menu: its valid items arrive with ValidItemSyncPacket.
    public BetterCampfireMenu(int containerId, class_1661 inventory, class_2338 pos) {
        // The block entity here is a new object at pos with BETTER_CAMPFIRE's default state, not
        // one taken from the level.
        this(containerId, inventory, new BetterCampfireBlockEntity(pos, BetterCampfirePot.BETTER_CAMPFIRE.get().method_9564()), List.of(), List.of());
    }

    public BetterCampfireMenu(int containerId, class_1661 inventory, BetterCampfireBlockEntity blockEntity) {
        this(containerId, inventory, blockEntity, blockEntity.getValidInputItem(), blockEntity.getValidSeasoningItem());
    }

    private BetterCampfireMenu(int containerId, class_1661 inventory, class_1263 container, List<class_1799> validInputItem, List<class_1799> validSeasoningItem) {
        super(BetterCampfirePot.BETTER_CAMPFIRE_MENU.get(), containerId);
        this.setValidItems(validInputItem, validSeasoningItem);

        for (int slot = 0; slot < BetterCampfireBlockEntity.RESULT_SLOT; slot++) {
            boolean seasoning = slot >= BetterCampfireBlockEntity.GRID_SLOTS;
            // Grid slot n sits at x 30 + (n % 3) * 18 and y 17 + (n / 3) * 18, so slot 4 is at
            // (48, 35). Seasoning slots stack in a column at x 93, with slot 10 at (93, 35).
            this.method_7621(new class_1735(container, slot, seasoning ? 93 : 30 + slot % 3 * 18, 17 + (seasoning ? slot - BetterCampfireBlockEntity.GRID_SLOTS : slot / 3) * 18) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return (seasoning ? BetterCampfireMenu.this.validSeasoningItem : BetterCampfireMenu.this.validInputItem).stream().anyMatch(valid -> stack.method_31574(valid.method_7909()));
                }
            });
        }
        this.method_7621(new class_1735(container, BetterCampfireBlockEntity.RESULT_SLOT, 124, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });

        for (int slot = 0; slot < 36; slot++) {
            // Inventory slots 0 to 8 sit in a row at y 142, and the rest at 66 + (n / 9) * 18, so
            // slot 9 is at y 84 and slot 35 at y 120.
            this.method_7621(new class_1735(inventory, slot, 8 + slot % 9 * 18, slot < 9 ? 142 : 66 + slot / 9 * 18));
        }
    }

    public void setValidItems(List<class_1799> validInputItem, List<class_1799> validSeasoningItem) {
        this.validInputItem = validInputItem;
        this.validSeasoningItem = validSeasoningItem;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
