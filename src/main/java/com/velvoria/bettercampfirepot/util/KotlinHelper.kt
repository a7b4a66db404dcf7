/*
 * Builds a Cobblemon particle storm for the campfire block, filling in the constructor's fixed
 * arguments in one static call.
 */
package com.velvoria.bettercampfirepot.util

import com.bedrockk.molang.runtime.MoLangRuntime
import com.cobblemon.mod.common.api.snowstorm.BedrockParticleOptions
import com.cobblemon.mod.common.client.particle.ParticleStorm
import com.cobblemon.mod.common.client.render.MatrixWrapper
import com.velvoria.bettercampfirepot.block.BetterCampfireBlock
import net.minecraft.class_243
import net.minecraft.class_2680
import net.minecraft.class_638
import org.joml.Vector4f

class KotlinHelper {
    /**
     * Without JvmStatic, Java callers reach particleStorm through KotlinHelper.Companion.
     */
    companion object {
        // Builds a particle storm whose callbacks follow the block's COOKING state.
        fun particleStorm(
            blockState: class_2680,
            effect: BedrockParticleOptions,
            wrapper: MatrixWrapper,
            level: class_638,
            vector4f: Vector4f
        ): ParticleStorm {
            // Both COOKING lambdas read the blockState captured at call time, so the storm keeps
            // that value rather than looking it up again in the level. The vector4f lambda returns
            // the same captured instance each call, so later changes to it show through. Each
            // storm gets its own MoLangRuntime.
            return ParticleStorm(
                    effect,
                    wrapper,
                    wrapper,
                    level,
                    { class_243.field_1353 },
                    { blockState.method_11654(BetterCampfireBlock.COOKING) },
                    { blockState.method_11654(BetterCampfireBlock.COOKING) },
                    null,
                    {},
                    { vector4f },
                    MoLangRuntime(),
                    null
                )
        }
    }
}
