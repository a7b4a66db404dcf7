// Stand-in for Cobblemon's particle effects and their repository (the host's data).
package com.cobblemon.mod.common.api.snowstorm

import net.minecraft.class_2960

class BedrockParticleOptions

object BedrockParticleOptionsRepository {
    @JvmField val effects = HashMap<class_2960, BedrockParticleOptions>()
    fun getEffect(id: class_2960) = effects[id]
}
