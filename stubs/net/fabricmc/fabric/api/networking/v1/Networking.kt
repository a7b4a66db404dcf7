// Stand-in for Fabric API's networking: a payload goes through its codec to the client's receiver.
package net.fabricmc.fabric.api.networking.v1

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.*
import net.minecraft.server.MinecraftServer

class PayloadTypeRegistry<B> private constructor() {
    private val codecs = LinkedHashMap<class_8710.class_9154<*>, class_9139<in B, *>>()

    fun ids() = codecs.keys.map { it.id }
    /**
     * A repeated id fails here with IllegalStateException; Fabric API throws
     * IllegalArgumentException.
     */
    fun <T : class_8710> register(id: class_8710.class_9154<T>, codec: class_9139<in B, T>) = codec.also { check(codecs.putIfAbsent(id, it) == null) }

    @Suppress("UNCHECKED_CAST")
    internal fun <T : class_8710> passThrough(payload: T, buf: B): T {
        val codec = codecs[payload.method_56479()] as class_9139<B, T>
        codec.encode(buf, payload)
        return codec.decode(buf)
    }

    companion object {
        private val playS2C = PayloadTypeRegistry<class_9129>()
        @JvmStatic fun playS2C() = playS2C
    }
}

class PacketSender {
    @JvmField var disconnectReason: class_2561? = null
    fun disconnect(reason: class_2561) { disconnectReason = reason }
}

object ServerPlayNetworking {
    @JvmStatic fun send(player: class_3222, payload: class_8710) {
        // Ignores the player and hands the encoded-then-decoded payload straight to the local
        // client's receiver.
        val received = PayloadTypeRegistry.playS2C().passThrough(payload, class_9129())
        val client = class_310.method_1551()
        ClientPlayNetworking.receive(received, object : ClientPlayNetworking.Context {
            override fun client() = client
            override fun player() = client.field_1724!!
            override fun responseSender() = PacketSender()
        })
    }

    interface Context {
        fun player(): class_3222
        fun server(): MinecraftServer
        fun responseSender(): PacketSender
    }
}
