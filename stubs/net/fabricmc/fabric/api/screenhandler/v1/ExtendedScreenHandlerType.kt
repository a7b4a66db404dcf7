// Stand-in for Fabric API's extended menus: the opening data builds the client's menu and screen.
package net.fabricmc.fabric.api.screenhandler.v1

import net.minecraft.*

class ExtendedScreenHandlerType<T : class_1703, D>(private val factory: ExtendedFactory<T, D>, private val codec: class_9139<in class_9129, D>) : class_3917<T>() {
    @Suppress("UNCHECKED_CAST")
    internal fun openOnClient(syncId: Int, data: Any?, title: class_2561) {
        val buf = class_9129()
        codec.encode(buf, data as D)
        val client = class_310.method_1551()
        val player = client.field_1724 ?: return
        val menu = factory.create(syncId, player.method_31548(), codec.decode(buf))
        player.field_7512 = menu
        client.field_1755 = class_3929.open(menu, player.method_31548(), title)
    }

    fun interface ExtendedFactory<T : class_1703, D> { fun create(syncId: Int, inventory: class_1661, data: D): T }
}

interface ExtendedScreenHandlerFactory<D> : class_3908 { fun getScreenOpeningData(player: class_3222): D }
