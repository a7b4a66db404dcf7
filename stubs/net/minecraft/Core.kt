// Stand-in for Minecraft 1.21.1: ids, registries, directions, positions, text and sounds.
package net.minecraft

import com.mojang.serialization.Codec
import java.util.Optional
import java.util.function.Supplier

data class class_2960(val namespace: String, val path: String) : Comparable<class_2960> {
    /**
     * Orders by the whole namespace:path text, unlike Minecraft, which compares paths first and
     * namespaces only on a tie.
     */
    override fun compareTo(other: class_2960) = toString().compareTo(other.toString())
    override fun toString() = "$namespace:$path"

    companion object {
        @JvmStatic fun method_60655(namespace: String, path: String) = class_2960(namespace, path)
        /**
         * Checks no characters and drops any text past a second colon, unlike Minecraft, which
         * throws on an id that is not valid.
         */
        @JvmStatic fun method_60654(id: String) = id.split(":").let { if (it.size == 1) class_2960("minecraft", id) else class_2960(it[0], it[1]) }
    }
}

data class class_5321<T>(val registry: class_2960, private val value: class_2960) {
    fun method_29177() = value
}

interface class_6880<T> {
    fun method_40230(): Optional<class_5321<T>>
    fun comp_349(): T

    class class_6883<T>(private val key: class_5321<T>, private val value: T) : class_6880<T> {
        override fun method_40230() = Optional.of(key)
        override fun comp_349() = value
    }
}

open class class_2378<T>(@JvmField val name: String) {
    internal val entries = LinkedHashMap<class_2960, class_6880.class_6883<T>>()

    fun ids() = entries.keys
    fun method_10221(value: T): class_2960? = entries.entries.firstOrNull { it.value.comp_349() === value }?.key
    fun method_10223(id: class_2960): T? = entries[id]?.comp_349()

    companion object {
        @JvmStatic fun <T> method_47985(registry: class_2378<T>, id: class_2960, value: T): class_6880.class_6883<T> {
            val holder = class_6880.class_6883(class_5321(class_2960.method_60654(registry.name), id), value)
            check(registry.entries.putIfAbsent(id, holder) == null) { "$id registered twice" }
            return holder
        }
    }
}

object class_7923 {
    @JvmField val field_41175 = class_2378<class_2248>("block")
    @JvmField val field_41178 = class_2378<class_1792>("item")
    @JvmField val field_41181 = class_2378<class_2591<*>>("block_entity_type")
    @JvmField val field_41187 = class_2378<class_3917<*>>("menu")
    @JvmField val all = listOf(field_41175, field_41178, field_41181, field_41187)
}

enum class class_2350(private val x: Int, private val y: Int, private val z: Int) {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    enum class class_2351 { X, Y, Z; fun method_10179() = this != Y }

    fun method_10148() = x
    fun method_10164() = y
    fun method_10165() = z
    fun method_10166() = if (x != 0) class_2351.X else if (y != 0) class_2351.Y else class_2351.Z
    fun method_10153() = entries[ordinal xor 1]
}

data class class_2338(private val x: Int, private val y: Int, private val z: Int) {
    fun method_10263() = x
    fun method_10264() = y
    fun method_10260() = z
    fun method_10093(direction: class_2350) = class_2338(x + direction.method_10148(), y + direction.method_10164(), z + direction.method_10165())
    fun method_46558() = class_243(x + 0.5, y + 0.5, z + 0.5)
    fun method_61082() = class_243(x + 0.5, y.toDouble(), z + 0.5)

    companion object {
        @JvmField val field_48404: class_9139<class_9129, class_2338> = class_9139.of({ buf, pos -> buf.write(pos.x, pos.y, pos.z) }, { class_2338(it.read(), it.read(), it.read()) })
    }
}

data class class_243(@JvmField val field_1352: Double, @JvmField val field_1351: Double, @JvmField val field_1350: Double) {
    companion object { @JvmField val field_1353 = class_243(0.0, 0.0, 0.0) }
}

open class class_2561(private val text: String) {
    fun getString() = text

    companion object {
        @JvmStatic fun method_43470(text: String) = class_5250(text)
        /**
         * Keeps the key as the text, so getString gives the key itself, unlike Minecraft, which
         * looks it up in the current language.
         */
        @JvmStatic fun method_43471(key: String) = class_5250(key)
    }
}

class class_5250(text: String) : class_2561(text)

data class class_3414(val id: class_2960)

object class_3417 {
    @JvmField val field_15222 = class_3414(class_2960.method_60654("block.fire.extinguish"))
    @JvmField val field_17483 = class_3414(class_2960.method_60654("block.campfire.crackle"))
}

enum class class_3419 { field_15245, field_15254 }

enum class class_1268 { field_5808, field_5810 }

enum class class_1269 { field_5812, field_5811 }

interface class_5819 {
    fun method_43048(bound: Int): Int
    fun method_43057(): Float
}

interface class_3542 {
    fun method_15434(): String

    class class_7292<E>(private val values: Supplier<Array<E>>) : Codec<E> where E : Enum<E>, E : class_3542 {
        override fun encode(value: E): Any? = value.method_15434()
        override fun decode(data: Any?): E = values.get().first { it.method_15434() == data }
    }

    companion object {
        @JvmStatic fun <E> method_28140(values: Supplier<Array<E>>): class_7292<E> where E : Enum<E>, E : class_3542 = class_7292(values)
    }
}
