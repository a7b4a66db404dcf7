// Stand-in for Fabric Loader: runs the entrypoints of each fabric.mod.json and prints the registries.
package net.fabricmc.loader.api

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.minecraft.class_7923

class FabricLoader private constructor() {
    private val mods = javaClass.classLoader.getResources("fabric.mod.json").toList().map { JsonParser.parseString(it.readText()).asJsonObject }

    /**
     * Only ids from fabric.mod.json files on the class path count here; Fabric Loader also knows
     * built-in mods such as minecraft and java.
     */
    fun isModLoaded(id: String) = mods.any { it["id"].asString == id }
    fun isDevelopmentEnvironment() = System.getProperty("fabric.development").toBoolean()

    companion object {
        private val instance = FabricLoader()

        @JvmStatic fun getInstance() = instance

        @JvmStatic fun main(args: Array<String>) {
            instance.mods.flatMap { entrypoints(it, "main") }.forEach { (it as ModInitializer).onInitialize() }
            instance.mods.flatMap { entrypoints(it, "client") }.forEach { (it as ClientModInitializer).onInitializeClient() }
            for (registry in class_7923.all) registry.ids().forEach { println("${registry.name}: $it") }
            PayloadTypeRegistry.playS2C().ids().forEach { println("payload: $it") }
            ItemGroupEvents.buildEntries().forEach { (group, stacks) -> stacks.forEach { println("item_group ${group.method_29177()}: $it") } }
        }

        private fun entrypoints(mod: JsonObject, kind: String) =
            mod.getAsJsonObject("entrypoints")?.getAsJsonArray(kind)?.map { Class.forName(it.asString).getDeclaredConstructor().newInstance() } ?: listOf()
    }
}
