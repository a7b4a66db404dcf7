// Stand-in for DataFixerUpper's record codecs: each field written by its getter, read back for the constructor.
package com.mojang.serialization.codecs

import com.mojang.serialization.MapCodec
import java.util.function.BiFunction
import java.util.function.Function

class RecordCodecBuilder<O, F>(private val codec: MapCodec<F>, private val getter: Function<O, F>) {
    internal fun write(value: O) = codec.encode(getter.apply(value))
    internal fun read(fields: Map<String, Any?>) = codec.decode(fields)

    /**
     * Only groups of one or two fields exist here; DataFixerUpper's instance groups up to sixteen.
     */
    class Instance<O> {
        fun <F1> group(first: RecordCodecBuilder<O, F1>) = P1(first)
        fun <F1, F2> group(first: RecordCodecBuilder<O, F1>, second: RecordCodecBuilder<O, F2>) = P2(first, second)
    }

    class P1<O, F1>(private val first: RecordCodecBuilder<O, F1>) {
        fun apply(instance: Instance<O>, factory: Function<F1, O>) = MapCodec<O>({ first.write(it) }, { factory.apply(first.read(it)) })
    }

    class P2<O, F1, F2>(private val first: RecordCodecBuilder<O, F1>, private val second: RecordCodecBuilder<O, F2>) {
        fun apply(instance: Instance<O>, factory: BiFunction<F1, F2, O>) = MapCodec<O>({ first.write(it) + second.write(it) }, { factory.apply(first.read(it), second.read(it)) })
    }

    companion object {
        @JvmStatic fun <O> mapCodec(builder: Function<Instance<O>, MapCodec<O>>): MapCodec<O> = builder.apply(Instance())
    }
}
