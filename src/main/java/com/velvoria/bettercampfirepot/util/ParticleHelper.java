/*
 * Creates a ParticleStorm for a block's particle effect, using the same MatrixWrapper for both
 * matrix arguments, a constant class_243.field_1353 supplier and a supplier that returns the given
 * Vector4f.
 */
package com.velvoria.bettercampfirepot.util;

import com.bedrockk.molang.runtime.MoLangRuntime;
import com.cobblemon.mod.common.api.snowstorm.BedrockParticleOptions;
import com.cobblemon.mod.common.client.particle.ParticleStorm;
import com.cobblemon.mod.common.client.render.MatrixWrapper;
import com.velvoria.bettercampfirepot.block.BetterCampfireBlock;

import kotlin.Unit;

import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_638;

import org.joml.Vector4f;

public class ParticleHelper {
  public static ParticleStorm particleStorm(class_2680 blockState, BedrockParticleOptions effect, MatrixWrapper wrapper, class_638 level, Vector4f vector4f) {
    // Both COOKING suppliers read the captured blockState, so the storm sees the state it was
    // built with, not later changes to the block.
    return new ParticleStorm(
        effect,
        wrapper,
        wrapper,
        level,
        () -> class_243.field_1353,
        () -> blockState.method_11654(BetterCampfireBlock.COOKING),
        () -> blockState.method_11654(BetterCampfireBlock.COOKING),
        null,
        () -> Unit.INSTANCE,
        () -> vector4f,
        new MoLangRuntime(),
        null
    );
  }
}
