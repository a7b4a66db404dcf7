// Stand-in for Cobblemon's particle storm: spawning adds it to the client level's particles; nothing is drawn.
package com.cobblemon.mod.common.client.particle

import com.bedrockk.molang.runtime.MoLangRuntime
import com.cobblemon.mod.common.api.snowstorm.BedrockParticleOptions
import com.cobblemon.mod.common.client.render.MatrixWrapper
import net.minecraft.*
import org.joml.Vector4f

class ParticleStorm(
    val effect: BedrockParticleOptions,
    val matrixWrapper: MatrixWrapper,
    val oldMatrixWrapper: MatrixWrapper,
    val world: class_638,
    val sourceVelocity: () -> class_243,
    val sourceAlive: () -> Boolean,
    val sourceVisible: () -> Boolean,
    val target: Any?,
    val onDespawn: () -> Unit,
    val colour: () -> Vector4f,
    val runtime: MoLangRuntime,
    val entity: Any?
) {
    fun spawn() { world.particles += this }
}
