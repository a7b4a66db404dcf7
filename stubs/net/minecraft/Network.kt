// Stand-in for Minecraft 1.21.1: payloads, and codecs writing values to a buffer in order.
package net.minecraft

import com.mojang.serialization.Codec
import java.util.function.BiFunction
import java.util.function.Function

interface class_8710 {
    fun method_56479(): class_9154<out class_8710>

    @JvmRecord data class class_9154<T : class_8710>(val id: class_2960)
}

class class_9129 {
    private val values = ArrayDeque<Any?>()
    /**
     * Queues the values themselves, not bytes, so a read just casts the next value, unlike
     * Minecraft's byte buffer.
     */
    fun write(vararg added: Any?) { values.addAll(added) }
    @Suppress("UNCHECKED_CAST")
    fun <T> read() = values.removeFirst() as T
}

interface class_9139<B, V> {
    fun encode(buf: B, value: V)
    fun decode(buf: B): V
    fun <O> method_56433(function: class_9140<B, V, O>) = function.apply(this)

    fun interface class_9140<B, S, T> { fun apply(codec: class_9139<B, S>): class_9139<B, T> }

    companion object {
        fun <B, V> of(encoder: (B, V) -> Unit, decoder: (B) -> V) = object : class_9139<B, V> {
            override fun encode(buf: B, value: V) = encoder(buf, value)
            override fun decode(buf: B) = decoder(buf)
        }

        @JvmStatic fun <B, C, T1, T2> method_56435(codec1: class_9139<in B, T1>, getter1: Function<C, T1>, codec2: class_9139<in B, T2>, getter2: Function<C, T2>, factory: BiFunction<T1, T2, C>): class_9139<B, C> =
            of({ buf, value -> codec1.encode(buf, getter1.apply(value)); codec2.encode(buf, getter2.apply(value)) }, { factory.apply(codec1.decode(it), codec2.decode(it)) })
    }
}

object class_9135 {
    @JvmStatic fun <B : class_9129, V> method_56363() = class_9139.class_9140<B, V, List<V>> { codec ->
        class_9139.of({ buf, list -> buf.write(list.size); list.forEach { codec.encode(buf, it) } }, { buf -> List(buf.read<Int>()) { codec.decode(buf) } })
    }

    @JvmStatic fun <T> method_56896(codec: Codec<T>): class_9139<class_9129, T> = class_9139.of({ buf, value -> buf.write(codec.encode(value)) }, { codec.decode(it.read()) })
}
