// Stand-in for Cobblemon's particle storm: spawning adds it to the client level.
package com.cobblemon.mod.common.client.particle

import com.bedrockk.molang.runtime.MoLangRuntime
import com.cobblemon.mod.common.api.snowstorm.BedrockParticleOptions
import com.cobblemon.mod.common.client.render.MatrixWrapper
import net.minecraft.*
import org.joml.Vector4f

/**
 * This stub ignores the effect, colour and runtime, which Cobblemon's storm uses to emit
 * particles.
 */
class ParticleStorm(
    effect: BedrockParticleOptions,
    val matrixWrapper: MatrixWrapper,
    oldMatrixWrapper: MatrixWrapper,
    val world: class_638,
    sourceVelocity: () -> class_243,
    val sourceAlive: () -> Boolean,
    sourceVisible: () -> Boolean,
    target: Any?,
    onDespawn: () -> Unit,
    colour: () -> Vector4f,
    runtime: MoLangRuntime,
    entity: Any?
) {
    fun spawn() { world.particles += this }
}
