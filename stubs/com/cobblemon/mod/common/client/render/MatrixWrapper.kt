// Stand-in for Cobblemon's matrix wrapper: only the position it was moved to.
package com.cobblemon.mod.common.client.render

import net.minecraft.class_243

class MatrixWrapper {
    var position: class_243 = class_243.field_1353
    fun updatePosition(position: class_243) = apply { this.position = position }
}
