// Stand-in for DataFixerUpper's codecs: values written as plain maps, strings and booleans, and read back.
package com.mojang.serialization

import com.mojang.serialization.codecs.RecordCodecBuilder
import java.util.function.Function

interface Codec<A> {
    fun encode(value: A): Any?
    fun decode(data: Any?): A
    fun fieldOf(name: String) = MapCodec<A>({ mapOf(name to encode(it)) }, { decode(it[name]) })

    companion object {
        @JvmField val BOOL: Codec<Boolean> = object : Codec<Boolean> {
            override fun encode(value: Boolean) = value
            // Decoding anything but a Boolean throws here, whereas DataFixerUpper returns an error
            // result.
            override fun decode(data: Any?) = data as Boolean
        }
    }
}

class MapCodec<A>(private val encoder: (A) -> Map<String, Any?>, private val decoder: (Map<String, Any?>) -> A) {
    fun encode(value: A) = encoder(value)
    fun decode(fields: Map<String, Any?>) = decoder(fields)
    fun <O> forGetter(getter: Function<O, A>) = RecordCodecBuilder(this, getter)
}
