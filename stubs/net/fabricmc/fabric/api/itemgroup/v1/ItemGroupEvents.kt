// Stand-in for Fabric API's item group events.
package net.fabricmc.fabric.api.itemgroup.v1

import net.minecraft.*

class Event<T> {
    internal val listeners = mutableListOf<T>()
    fun register(listener: T) { listeners += listener }
}

class FabricItemGroupEntries : class_1761.class_7704 {
    @JvmField val stacks = mutableListOf<class_1799>()
    override fun method_45420(stack: class_1799) { stacks += stack }
}

object ItemGroupEvents {
    private val events = LinkedHashMap<class_5321<class_1761>, Event<ModifyEntries>>()

    @JvmStatic fun modifyEntriesEvent(group: class_5321<class_1761>) = events.getOrPut(group) { Event() }
    /**
     * Listeners run only when this is called, whereas Fabric API runs them whenever the game
     * builds the group.
     */
    @JvmStatic fun buildEntries() = events.mapValues { (_, event) -> FabricItemGroupEntries().also { entries -> event.listeners.forEach { it.modifyEntries(entries) } }.stacks }

    fun interface ModifyEntries { fun modifyEntries(entries: FabricItemGroupEntries) }
}
