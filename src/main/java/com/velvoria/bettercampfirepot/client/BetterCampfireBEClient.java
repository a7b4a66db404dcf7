/*
 * Client tick for the better campfire that spawns the cobblemon cooking_pot_bubbles effect over
 * the block while its COOKING state is set.
 */
package com.velvoria.bettercampfirepot.client;

import com.cobblemon.mod.common.api.snowstorm.BedrockParticleOptions;
import com.cobblemon.mod.common.api.snowstorm.BedrockParticleOptionsRepository;
import com.cobblemon.mod.common.client.render.MatrixWrapper;
import com.velvoria.bettercampfirepot.block.BetterCampfireBlock;
import com.velvoria.bettercampfirepot.block.entity.BetterCampfireBlockEntity;
import com.velvoria.bettercampfirepot.util.ParticleHelper;

import net.minecraft.*;

import org.joml.Vector4f;

public class BetterCampfireBEClient {
    public static final class_2960 BUBBLES = class_2960.method_60655("cobblemon", "cooking_pot_bubbles");

    // While COOKING, the pot bubbles every 10 ticks.
    public static void clientTick(class_1937 level, class_2338 pos, class_2680 state, BetterCampfireBlockEntity blockEntity) {
        // The effect is looked up on every tick, and if none is loaded under BUBBLES nothing
        // spawns.
        BedrockParticleOptions effect = BedrockParticleOptionsRepository.INSTANCE.getEffect(BUBBLES);
        // One storm every 10 game ticks, so the test's 20 cooking ticks give 2.
        if (effect != null && state.method_11654(BetterCampfireBlock.COOKING) && level.method_8510() % 10 == 0) {
            MatrixWrapper wrapper = new MatrixWrapper().updatePosition(pos.method_46558());
            // The storm sits at the block's centre, method_46558. The level is cast to class_638,
            // which fails for any other level type.
            ParticleHelper.particleStorm(state, effect, wrapper, (class_638) level, new Vector4f(1, 1, 1, 1)).spawn();
        }
    }
}
