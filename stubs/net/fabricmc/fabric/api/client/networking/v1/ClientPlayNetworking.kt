// Stand-in for Fabric API's client networking: receivers by payload type; what is sent is kept.
package net.fabricmc.fabric.api.client.networking.v1

import net.fabricmc.fabric.api.networking.v1.PacketSender
import net.minecraft.*

object ClientPlayNetworking {
    private val receivers = HashMap<class_8710.class_9154<*>, PlayPayloadHandler<*>>()
    @JvmField val sent = mutableListOf<class_8710>()

    @JvmStatic fun <T : class_8710> registerGlobalReceiver(type: class_8710.class_9154<T>, handler: PlayPayloadHandler<T>) = receivers.putIfAbsent(type, handler) == null
    // The payload is only kept in sent here; Fabric API sends it to the server.
    @JvmStatic fun send(payload: class_8710) { sent += payload }

    @Suppress("UNCHECKED_CAST")
    internal fun <T : class_8710> receive(payload: T, context: Context) = (receivers[payload.method_56479()] as PlayPayloadHandler<T>?)?.receive(payload, context)

    fun interface PlayPayloadHandler<T : class_8710> { fun receive(payload: T, context: Context) }

    interface Context {
        fun client(): class_310
        fun player(): class_1657
        fun responseSender(): PacketSender
    }
}
