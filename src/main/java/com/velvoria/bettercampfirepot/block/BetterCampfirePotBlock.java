/*
 * A pot block that faces one of four directions and can hold water. It carries OPEN and OCCUPIED
 * flags, and its outline depends on its facing axis and on OPEN. Placement faces it away from the
 * player and marks it waterlogged in water. A waterlogged pot keeps scheduling water ticks, and
 * the block turns to air when the support on its facing side fails. Its display name is a
 * plain-text copy of its item's name.
 */
package com.velvoria.bettercampfirepot.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5250;

public class BetterCampfirePotBlock extends class_2383 implements class_3737 {
    public static final MapCodec<BetterCampfirePotBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(method_54096()).apply(instance, BetterCampfirePotBlock::new));
    public static final class_2746 OPEN = class_2741.field_12537;
    public static final class_2746 OCCUPIED = class_2741.field_12528;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Closed, north/south facing: a 12/16-wide body 6/16 tall, two handles from 5/16 to 6/16 high
     * sticking out on the west and east edges, and a 2/16 knob on top reaching 7/16.
     */
    private static final class_265 AABB_NS = class_259.method_17786(class_259.method_1081(0.125, 0.00, 0.125, 0.875, 0.375, 0.875),
            new class_265[]{
                    class_259.method_1081(0.000, 0.3125, 0.375, 0.125, 0.375, 0.625),
                    class_259.method_1081(0.875, 0.3125, 0.375, 1.000, 0.375, 0.625),
                    class_259.method_1081(0.4375, 0.375, 0.4375, 0.5625, 0.4375, 0.5625)
            }
    );
    /**
     * Closed, east/west facing: the same body and knob, with the handles moved to the north and
     * south edges.
     */
    private static final class_265 AABB_WE = class_259.method_17786(class_259.method_1081(0.125, 0.00, 0.125, 0.875, 0.375, 0.875),
            new class_265[]{
                    class_259.method_1081(0.375, 0.3125, 0.000, 0.625, 0.375, 0.125),
                    class_259.method_1081(0.375, 0.3125, 0.875, 0.625, 0.375, 1.000),
                    class_259.method_1081(0.4375, 0.375, 0.4375, 0.5625, 0.4375, 0.5625)
            }
    );
    /**
     * Open: a hollow pot with a 1/16 floor, four walls rising to 6/16, and handles on the west and
     * east edges. There is no knob, so the lid reads as removed.
     */
    private static final class_265 AABB_NS_OPEN = class_259.method_17786(class_259.method_1081(0.1875, 0.0625, 0.125, 0.875, 0.375, 0.1875),
            new class_265[]{
                    class_259.method_1081(0.125, 0., 0.125, 0.875, 0.0625, 0.875),
                    class_259.method_1081(0.8125, 0.0625, 0.1875, 0.875, 0.375, 0.875),
                    class_259.method_1081(0.125, 0.0625, 0.125, 0.1875, 0.375, 0.8125),
                    class_259.method_1081(0.125, 0.0625, 0.8125, 0.8125, 0.375, 0.875),
                    class_259.method_1081(0., 0.3125, 0.375, 0.125, 0.375, 0.625),
                    class_259.method_1081(0.875, 0.3125, 0.375, 1., 0.375, 0.625)
            }
    );
    private static final class_265 AABB_WE_OPEN = class_259.method_17786(class_259.method_1081(0.1875, 0.0625, 0.125, 0.875, 0.375, 0.1875),
            new class_265[]{
                    class_259.method_1081(0.125, 0., 0.125, 0.875, 0.0625, 0.875),
                    class_259.method_1081(0.8125, 0.0625, 0.1875, 0.875, 0.375, 0.875),
                    class_259.method_1081(0.125, 0.0625, 0.125, 0.1875, 0.375, 0.8125),
                    class_259.method_1081(0.125, 0.0625, 0.8125, 0.8125, 0.375, 0.875),
                    class_259.method_1081(0.375, 0.3125, 0., 0.625, 0.375, 0.125),
                    class_259.method_1081(0.375, 0.3125, 0.875, 0.625, 0.375, 1.)
            }
    );

    public BetterCampfirePotBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state faces north with open, occupied and waterlogged all false.
        this.method_9590(this.field_10647.method_11664().method_11657(field_11177, class_2350.field_11043).method_11657(OPEN, false).method_11657(OCCUPIED, false).method_11657(WATERLOGGED, false));
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 direction = state.method_11654(field_11177);
        boolean open = state.method_11654(OPEN);

        // North and south choose the NS shapes; east and west choose the WE shapes.
        if (open) return direction != class_2350.field_11043 && direction != class_2350.field_11035 ? AABB_WE_OPEN : AABB_NS_OPEN;
        else return direction != class_2350.field_11043 && direction != class_2350.field_11035 ? AABB_WE : AABB_NS;
    }

    public class_2680 method_9605(class_1750 ctx) {
        // Only a water fluid at the placement spot sets waterlogged; other fluids leave it false.
        class_2680 blockState = this.method_9564().method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);
        class_1937 level = ctx.method_8045();
        class_2338 blockPos = ctx.method_8037();

        for(class_2350 direction : ctx.method_7718()) {
            if (direction.method_10166().method_10179()) {
                // Faces opposite the looking direction, toward the player. For example, a player
                // looking north places a pot facing south.
                blockState = blockState.method_11657(field_11177, direction.method_10153());
                if (blockState.method_26184(level, blockPos)) {
                    return blockState;
                }
            }
        }

        // Returns null if no horizontal direction survives, which cancels the placement.
        return null;
    }

    public MapCodec<? extends class_2383> method_53969() {
        return CODEC;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // Keeps the water in a waterlogged pot flowing after each neighbor update.
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        // Breaks to air only when the update comes from the facing side and the state can no
        // longer survive.
        if (direction == state.method_11654(field_11177) && !state.method_26184(world, pos)) {
            return class_2246.field_10124.method_9564();
        } else {
            return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
        }
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{field_11177, OPEN, OCCUPIED, WATERLOGGED});
    }

    @Override
    public class_3610 method_9545(class_2680 blockState) {
        // A waterlogged pot reports a still water source; otherwise the parent's fluid state is
        // used.
        return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState);
    }

    public class_5250 method_9518() {
        // Builds plain text from the item's name for its default stack, so the block and its item
        // show the same string.
        return class_2561.method_43470(this.method_8389().method_7864(this.method_8389().method_7854()).getString());
    }
}
