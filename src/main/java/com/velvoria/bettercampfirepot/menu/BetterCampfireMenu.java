package com.velvoria.bettercampfirepot.menu;

import com.velvoria.bettercampfirepot.BetterCampfirePot;
import com.velvoria.bettercampfirepot.block.entity.BetterCampfireBlockEntity;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;

/**
 * The grid and seasoning slots accept only the valid items, the result slot takes nothing in, and the player's
 * inventory follows.
 */
public class BetterCampfireMenu extends class_1703 {
    private List<class_1799> validInputItem;
    private List<class_1799> validSeasoningItem;

    /**
     * The client's menu, built from the block position; its valid items arrive with ValidItemSyncPacket.
     */
    public BetterCampfireMenu(int containerId, class_1661 inventory, class_2338 pos) {
        this(containerId, inventory, new BetterCampfireBlockEntity(pos, BetterCampfirePot.BETTER_CAMPFIRE.get().method_9564()), List.of(), List.of());
    }

    public BetterCampfireMenu(int containerId, class_1661 inventory, BetterCampfireBlockEntity blockEntity) {
        this(containerId, inventory, blockEntity, blockEntity.getValidInputItem(), blockEntity.getValidSeasoningItem());
    }

    private BetterCampfireMenu(int containerId, class_1661 inventory, class_1263 container, List<class_1799> validInputItem, List<class_1799> validSeasoningItem) {
        super(BetterCampfirePot.BETTER_CAMPFIRE_MENU.get(), containerId);
        this.setValidItems(validInputItem, validSeasoningItem);

        for (int slot = 0; slot < BetterCampfireBlockEntity.GRID_SLOTS; slot++) {
            this.method_7621(new ValidSlot(container, slot, 30 + slot % 3 * 18, 17 + slot / 3 * 18, false));
        }
        for (int slot = 0; slot < BetterCampfireBlockEntity.SEASONING_SLOTS; slot++) {
            this.method_7621(new ValidSlot(container, BetterCampfireBlockEntity.GRID_SLOTS + slot, 93, 17 + slot * 18, true));
        }
        this.method_7621(new class_1735(container, BetterCampfireBlockEntity.RESULT_SLOT, 124, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.method_7621(new class_1735(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            this.method_7621(new class_1735(inventory, column, 8 + column * 18, 142));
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

    private class ValidSlot extends class_1735 {
        private final boolean seasoning;

        private ValidSlot(class_1263 container, int slot, int x, int y, boolean seasoning) {
            super(container, slot, x, y);
            this.seasoning = seasoning;
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return (seasoning ? validSeasoningItem : validInputItem).stream().anyMatch(valid -> stack.method_31574(valid.method_7909()));
        }
    }
}
