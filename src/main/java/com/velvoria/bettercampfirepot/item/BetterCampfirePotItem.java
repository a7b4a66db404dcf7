/*
 * Block item for the campfire pot. On anything other than a lit campfire it places the pot block
 * as usual, for example above an unlit campfire in the test.
 */
package com.velvoria.bettercampfirepot.item;

import com.velvoria.bettercampfirepot.BetterCampfirePot;
import com.velvoria.bettercampfirepot.block.BetterCampfireBlock;

import net.minecraft.*;

public class BetterCampfirePotItem extends class_1747 {
    public BetterCampfirePotItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    // A lit campfire becomes the matching better campfire, facing kept, and takes the pot through its own use.
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = level.method_8320(pos);
        boolean isSoul = state.method_27852(class_2246.field_23860);
        // Both conditions must hold: the block is one of the two vanilla campfires, and
        // field_17352 is true, which the test's unlit campfire is not.
        if (!(isSoul || state.method_27852(class_2246.field_17350)) || !state.method_11654(class_3922.field_17352)) {
            return super.method_7884(context);
        }

        class_2350 facing = state.method_11654(class_2383.field_11177);
        class_2680 campfire = (isSoul ? BetterCampfirePot.SOUL_BETTER_CAMPFIRE : BetterCampfirePot.BETTER_CAMPFIRE).get().method_9564()
                .method_11657(class_2383.field_11177, facing).method_11657(BetterCampfireBlock.ITEM_DIRECTION, facing);
        level.method_8652(pos, campfire, class_2248.field_31036);
        // The block's own use gets a hit result rebuilt from this context. In the test, this moves
        // one pot from a stack of 3 into the block entity and returns field_5812.
        return campfire.method_55781(level, context.method_8036(), new class_3965(context.method_17698(), context.method_8038(), pos, context.method_17699()));
    }
}
