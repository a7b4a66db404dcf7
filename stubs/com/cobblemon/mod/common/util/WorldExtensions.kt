// Stand-in for Cobblemon's world extensions: server sounds are kept by the level.
package com.cobblemon.mod.common.util

import net.minecraft.*

fun class_1937.playSoundServer(position: class_243, sound: class_3414, category: class_3419, volume: Float, pitch: Float) {
    if (!field_9236) sounds += sound
}
