/*
 * A campfire block that holds a cooking pot. A block entity keeps the pot stack and the container
 * contents, and it ticks on both client and server. A right click can set a held pot in place,
 * open the pot's menu, or take the pot back when the player sneaks with an empty main hand. Taking
 * the pot out and pouring water in both go through removePotItem. That method empties the block
 * entity and swaps the block for a plain campfire, or a soul campfire when isSoul is set. Redstone
 * changes update POWERED and toggle the lid through the block entity. Breaking the block drops the
 * contents and the pot.
 */
package com.velvoria.bettercampfirepot.block;

import com.cobblemon.mod.common.CobblemonSounds;
import com.cobblemon.mod.common.util.WorldExtensionsKt;
import com.velvoria.bettercampfirepot.BetterCampfirePot;
import com.velvoria.bettercampfirepot.block.entity.BetterCampfireBlockEntity;
import com.velvoria.bettercampfirepot.client.BetterCampfireBEClient;
import com.velvoria.bettercampfirepot.item.BetterCampfirePotItem;
import com.velvoria.bettercampfirepot.network.ValidItemSyncPacket;
import com.velvoria.bettercampfirepot.platform.Services;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_10;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3922;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class BetterCampfireBlock extends class_2237 implements class_3737 {
    /**
     * Encodes the standard block properties plus a boolean stored under "isSoul", and rebuilds the
     * block through the two-argument constructor.
     */
    public static final MapCodec<BetterCampfireBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(method_54096(), Codec.BOOL.fieldOf("isSoul").forGetter(BetterCampfireBlock::isSoul)).apply(instance, BetterCampfireBlock::new));
    public static final class_2753 ITEM_DIRECTION = class_2753.method_35305("item_facing");
    public static final class_2746 POWERED = class_2741.field_12484;
    public static final class_2746 COOKING = class_2746.method_11825("cooking");
    public static final class_2746 LID = class_2746.method_11825("lid");
    /**
     * Campfire base: covers the whole block footprint and is 0.4375 (7/16) of a block tall.
     */
    private static final class_265 CAMPFIRE_AABB = class_259.method_1081(0, 0, 0, 1, 0.4375D, 1);
    /**
     * The campfire base, a 1/16-thick plate from 0.4375 to 0.5 spanning 0.125 to 0.875 on both
     * axes, and four 1/16-thick walls rising from 0.5 to 0.8125 around that plate's edge, so the
     * pot sits on top of the fire.
     */
    private static final class_265 AABB = class_259.method_17786(CAMPFIRE_AABB, new class_265[]{class_259.method_1081(0.1875D, 0.5D, 0.125D, 0.875D, 0.8125D, 0.1875D), class_259.method_1081(0.125D, 0.4375D, 0.125D, 0.875D, 0.5D, 0.875D),
            class_259.method_1081(0.8125D, 0.5D, 0.1875D, 0.875D, 0.8125D, 0.875D), class_259.method_1081(0.125D, 0.5D, 0.125D, 0.1875D, 0.8125D, 0.8125D), class_259.method_1081(0.125D, 0.5D, 0.8125D, 0.8125D, 0.8125D, 0.875D)});
    /**
     * Chooses soul campfire or regular campfire, both when the block reverts and for pick-block,
     * and round-trips through CODEC.
     */
    private final boolean isSoul;

    public BetterCampfireBlock(class_4970.class_2251 properties, boolean isSoul) {
        super(properties);
        this.isSoul = isSoul;
        // Default state faces north for both facing and item direction, with powered, cooking, lid
        // and waterlogged all false.
        this.method_9590(this.field_10647.method_11664().method_11657(class_2383.field_11177, class_2350.field_11043).method_11657(ITEM_DIRECTION, class_2350.field_11043).method_11657(POWERED, false).method_11657(COOKING, false).method_11657(LID, false).method_11657(class_2741.field_12508, false));
    }

    public boolean isSoul() {
        return isSoul;
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 blockState = this.method_9564();
        class_1937 level = ctx.method_8045();
        class_2338 blockPos = ctx.method_8037();

        // Walks the player's nearest looking directions in order and skips vertical ones. Facing
        // and item direction both take the first horizontal direction where the state can survive.
        // If none can, null cancels the placement.
        for(class_2350 direction : ctx.method_7718()) {
            if (direction.method_10166().method_10179()) {
                blockState = blockState.method_11657(class_2383.field_11177, direction).method_11657(ITEM_DIRECTION, direction);
                if (blockState.method_26184(level, blockPos)) {
                    return blockState;
                }
            }
        }

        return null;
    }

    public class_265 method_9530(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos, class_3726 collisionContext) {
        return AABB;
    }

    public class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return AABB;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        class_2586 blockEntity = level.method_8321(pos);

        if (blockEntity instanceof BetterCampfireBlockEntity campfireBlockEntity) {
            class_1799 potItemStack = campfireBlockEntity.getPotItem();

            // An installed pot takes priority over whatever the player is holding, so a second pot
            // can't replace it.
            if (potItemStack != null && potItemStack.method_7909() instanceof BetterCampfirePotItem) {
                // Menu opening and removal run only on the server. Both sides still return
                // success, so the client doesn't fall through to other handling.
                if (!level.field_9236) {
                    if (player.method_18276()) {
                        // Removal acts only if the main hand is empty; otherwise removePotItem
                        // does nothing, even though success is returned.
                        removePotItem(campfireBlockEntity, state, level, pos, player, false);
                    } else {
                        openContainer(level, pos, player);
                    }
                }
                return class_1269.field_5812;
            }

            if (player.method_5998(class_1268.field_5808).method_7909() instanceof BetterCampfirePotItem) {
                class_1799 heldItem = player.method_5998(class_1268.field_5808);
                // Splitting off one item shrinks the held stack by one and puts exactly one pot
                // into the block entity.
                campfireBlockEntity.setPotItem(heldItem.method_7971(1));
                WorldExtensionsKt.playSoundServer(level, pos.method_61082(), CobblemonSounds.CAMPFIRE_POT_PLACE, class_3419.field_15254, 1, 1);
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }
        return class_1269.field_5811;
    }

    public boolean method_10311(class_1936 level, class_2338 pos, class_2680 state, class_3610 fluidState) {
        class_2586 blockEntity = level.method_8321(pos);

        // Only water, and only over this mod's block entity, is accepted; other fluids return
        // false and are not placed.
        if (fluidState.method_15772() != class_3612.field_15910 || !(blockEntity instanceof BetterCampfireBlockEntity campfireBlockEntity)) {
            return false;
        } else {
            if (!level.method_8608()) {
                // The cast is needed because removePotItem spawns entities and sets blocks through
                // the level type.
                removePotItem(campfireBlockEntity, state, (class_1937) level, pos, null, true);
                WorldExtensionsKt.playSoundServer((class_1937) level, pos.method_46558(), class_3417.field_15222, class_3419.field_15245, 1, 1);
            }

            if (level.method_8608()) {
                // Twenty smoke bursts (i from 0 to 19) run on the client only, while the server
                // side handles the pot and the sound.
                for(int i = 0; i <= 19; ++i) {
                    class_3922.method_17455((class_1937) level, pos, false, true);
                }
            }

            // Schedules a tick for the incoming water using that fluid's own tick delay.
            level.method_39281(pos, fluidState.method_15772(), fluidState.method_15772().method_15789(level));
            return true;
        }
    }

    /**
     * Shared removal path. byWater true means water put out the fire; otherwise a player took the
     * pot. Leaves the block a vanilla campfire.
     */
    private void removePotItem(BetterCampfireBlockEntity blockEntity, class_2680 blockState, class_1937 level, class_2338 blockPos, @Nullable class_1657 player, boolean byWater) {
        // Nothing happens unless water is the cause, there is no player, or the player's main hand
        // is empty, so the pot never overwrites a held stack.
        if (byWater || player == null || player.method_5998(class_1268.field_5808).method_7960()) {
            class_1799 potItem = blockEntity.getPotItem();

            if (!byWater && player != null) {
                // A creative player gets nothing back, but the pot is still cleared below.
                if (!player.method_7337() && potItem != null) {
                    player.method_6122(class_1268.field_5808, potItem);
                }
            } else {
                class_2350 direction = blockState.method_11654(class_2383.field_11177);

                // Pushes the dropped pot a quarter block toward the facing. For example, facing
                // east has an X step of 1, so it spawns at x + 0.75, y + 1, z + 0.5.
                float offsetX = 0.25f * direction.method_10148();
                float offsetZ = 0.25f * direction.method_10165();

                class_1542 itemEntity = new class_1542(level, blockPos.method_10263() + 0.5 + offsetX, blockPos.method_10264() + 1, blockPos.method_10260() + 0.5 + offsetZ, potItem);
                itemEntity.method_6988();

                level.method_8649(itemEntity);
            }

            // The pot and contents are emptied before the block is replaced, so this block's
            // removal handling finds nothing to drop a second time.
            blockEntity.setPotItem(class_1799.field_8037);
            WorldExtensionsKt.playSoundServer(level, blockPos.method_61082(), CobblemonSounds.CAMPFIRE_POT_RETRIEVE, class_3419.field_15254, 1, 1);
            class_1264.method_5451(level, blockPos, blockEntity.dropContents());
            blockEntity.clearContents();
            class_2350 facing = blockState.method_11654(class_2383.field_11177);
            blockEntity.method_11012();

            // Keeps the facing and takes every other property from the vanilla campfire's default
            // state.
            class_2680 newBlockState = isSoul ? class_2246.field_23860.method_9564().method_11657(class_2383.field_11177, facing) : class_2246.field_17350.method_9564().method_11657(class_2383.field_11177, facing);
            if (byWater) {
                // Water leaves the campfire waterlogged and unlit.
                newBlockState = newBlockState.method_11657(class_2741.field_12508, true).method_11657(class_3922.field_17352, false);
            }
            level.method_8501(blockPos, newBlockState);
        }
    }

    /**
     * Casts the player to a server player, so it must be called only on the server, as the use
     * handler does.
     */
    public void openContainer(class_1937 level, class_2338 pos, class_1657 player) {
        class_2586 blockEntity = level.method_8321(pos);
        if (blockEntity instanceof BetterCampfireBlockEntity campfireBlockEntity) {
            Services.MENU.openMenu((class_3222) player, campfireBlockEntity, pos);
            // Sent right after the menu opens, so the client learns which input and seasoning
            // items the block entity accepts.
            Services.NETWORK.sendToPlayer((class_3222) player, new ValidItemSyncPacket(campfireBlockEntity.getValidInputItem(), campfireBlockEntity.getValidSeasoningItem()));
        }
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property set in the constructor and in placement must be registered here, or
        // setting it fails.
        builder.method_11667(new class_2769[]{class_2383.field_11177, ITEM_DIRECTION, POWERED, COOKING, LID, class_2741.field_12508});
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Breaks to air only when the changed neighbor lies on the facing side and the state can
        // no longer survive.
        if (direction == state.method_11654(class_2383.field_11177) && !state.method_26184(world, pos)) {
            return class_2246.field_10124.method_9564();
        } else {
            return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
        }
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    protected int method_9572(class_2680 state, class_1937 level, class_2338 pos) {
        // Comparator output comes from how full the block entity's container is.
        return class_1703.method_7608(level.method_8321(pos));
    }

    protected boolean method_9498(class_2680 state) {
        return true;
    }

    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    protected boolean method_9516(class_2680 state, class_10 type) {
        // Mobs never path through this block, whatever the path type.
        return false;
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        return this.createCookingPotTicker(level, blockEntityType, BetterCampfirePot.BETTER_CAMPFIRE_BE.get());
    }

    @Nullable
    protected <T extends class_2586> class_5558<T> createCookingPotTicker(class_1937 level, class_2591<T> givenType, class_2591<? extends BetterCampfireBlockEntity> expectedType) {
        // The client gets the client tick and the server gets the block entity's server tick. The
        // helper gives a ticker only when the requested type matches this mod's block entity type.
        return level.field_9236 ? method_31618(givenType, expectedType, BetterCampfireBEClient::clientTick) : method_31618(givenType, expectedType, BetterCampfireBlockEntity::serverTick);
    }

    @Nullable
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new BetterCampfireBlockEntity(blockPos, blockState);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Crackle plays about one call in ten. Volume is 0.5 + nextFloat, which falls in [0.5,
        // 1.5), and pitch is nextFloat × 0.7 + 0.6, which falls in [0.6, 1.3).
        if (random.method_43048(10) == 0) {
            level.method_8486(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, class_3417.field_17483, class_3419.field_15245, 0.5F + random.method_43057(), random.method_43057() * 0.7F + 0.6F, false);
        }
    }

    @Override
    public class_1799 method_9574(class_4538 level, class_2338 pos, class_2680 state) {
        // Pick-block gives a plain campfire or soul campfire item, not this block.
        return isSoul ? new class_1799(class_2246.field_23860) : new class_1799(class_2246.field_17350);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 neighborBlock, class_2338 neighborPos, boolean movedByPiston) {
        super.method_9612(state, level, pos, neighborBlock, neighborPos, movedByPiston);

        // Reads redstone power at this position after the parent update.
        boolean isPowered = level.method_49803(pos);
        class_2586 blockEntity = level.method_8321(pos);

        if (!(blockEntity instanceof BetterCampfireBlockEntity campfireBlockEntity)) {
            return;
        }

        // Acts only on a change, so repeated neighbor updates at the same power don't toggle the
        // lid again.
        if (isPowered != state.method_11654(POWERED)) {
            level.method_8652(pos, state.method_11657(POWERED, isPowered), field_31036);
            // The lid flag passed is the inverse of the power: powered passes false and unpowered
            // passes true.
            campfireBlockEntity.toggleLid(!isPowered);
        }
    }

    protected boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        // Skips state-only changes within this block, so toggling POWERED, COOKING or LID doesn't
        // drop anything.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 blockEntity = level.method_8321(pos);
            if (blockEntity instanceof BetterCampfireBlockEntity campfireBlockEntity) {
                // Drops happen only on a server level. The parent removal and comparator update
                // still run on both sides.
                if (level instanceof class_3218) {
                    class_1264.method_5451(level, pos, campfireBlockEntity.dropContents());
                    campfireBlockEntity.clearContents();

                    class_1799 potItem = campfireBlockEntity.getPotItem();
                    // A missing pot is treated as an empty stack, so nothing spawns.
                    if (potItem == null) potItem = class_1799.field_8037;

                    if (!potItem.method_7960()) {
                        class_2350 direction = state.method_11654(class_2383.field_11177);

                        float offsetX = 0.25f * direction.method_10148();
                        float offsetZ = 0.25f * direction.method_10165();

                        class_1542 itemEntity = new class_1542(level, pos.method_10263() + 0.5 + offsetX, pos.method_10264() + 1, pos.method_10260() + 0.5 + offsetZ, potItem);
                        itemEntity.method_6988();

                        level.method_8649(itemEntity);
                    }
                }

                super.method_9536(state, level, pos, newState, movedByPiston);
                // Tells comparators nearby that the container output has changed.
                level.method_8455(pos, this);
            } else {
                super.method_9536(state, level, pos, newState, movedByPiston);
            }
        }
    }
}
