// Stand-in for Fabric API's render layer map: which layer each block is drawn in.
package net.fabricmc.fabric.api.blockrenderlayer.v1

import net.minecraft.*

class BlockRenderLayerMap private constructor() {
    @JvmField val layers = HashMap<class_2248, class_1921>()
    fun putBlock(block: class_2248, layer: class_1921) { layers[block] = layer }

    companion object { @JvmField val INSTANCE = BlockRenderLayerMap() }
}
