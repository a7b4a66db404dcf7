// Stand-in for Minecraft 1.21.1: items, stacks, ingredients, recipes, containers and menus.
package net.minecraft

import java.util.function.Predicate

interface class_1935 { fun method_8389(): class_1792 }

open class class_1792(private val settings: class_1793) : class_1935 {
    class class_1793 {
        internal var recipeRemainder: class_1792? = null
        fun method_7896(remainder: class_1792?) = apply { recipeRemainder = remainder }
    }

    override fun method_8389() = this
    fun method_7858() = settings.recipeRemainder
    fun method_7857() = settings.recipeRemainder != null
    open fun method_7876() = "item." + class_7923.field_41178.method_10221(this).toString().replace(':', '.')
    fun method_7864(stack: class_1799): class_2561 = class_2561.method_43471(method_7876())
    fun method_7854() = class_1799(this)
    open fun method_7884(context: class_1838) = class_1269.field_5811
}

open class class_1747(private val block: class_2248, settings: class_1793) : class_1792(settings) {
    init { block.item = this }

    override fun method_7876() = "block." + class_7923.field_41175.method_10221(block).toString().replace(':', '.')
    override fun method_7884(context: class_1838): class_1269 {
        val placement = class_1750(context)
        val state = block.method_9605(placement) ?: return class_1269.field_5811
        // Places without checking that the spot can be replaced and plays no sound, unlike
        // Minecraft, which fails the placement when it cannot.
        context.method_8045().method_8652(placement.method_8037(), state, class_2248.field_31036)
        // Takes one item from a creative player too, unlike Minecraft, which leaves a creative
        // player's stack as it is.
        context.method_8041().method_7934(1)
        return class_1269.field_5812
    }
}

class class_1799(item: class_1935?, private var count: Int) {
    constructor(item: class_1935?) : this(item, 1)

    private val item = item?.method_8389()

    fun method_7909() = item
    fun method_7960() = item == null || count <= 0
    fun method_7947() = count
    fun method_7934(amount: Int) { count -= amount }
    fun method_7933(amount: Int) { count += amount }
    /**
     * Always 64, whatever the item, unlike Minecraft, which takes the limit from the stack's item
     * data.
     */
    fun method_7914() = 64
    fun method_31574(item: class_1792?) = this.item === item
    fun method_46651(count: Int) = class_1799(item, count)
    fun method_7972() = method_46651(count)
    fun method_7971(amount: Int) = method_46651(minOf(amount, count)).also { count -= it.count }
    override fun toString() = "$count ${item?.let { class_7923.field_41178.method_10221(it) }}"

    companion object {
        @JvmField val field_8037 = class_1799(null, 0)
        @JvmStatic fun method_31577(first: class_1799, second: class_1799) = first.item === second.item
        private val OPTIONAL_PACKET_CODEC: class_9139<class_9129, class_1799> = class_9139.of(
            { buf, stack -> buf.write(stack.item?.let { class_7923.field_41178.method_10221(it) }, stack.count) },
            { buf -> class_1799(buf.read<class_2960?>()?.let { class_7923.field_41178.method_10223(it) }, buf.read()) })
        @JvmField val field_49269 = OPTIONAL_PACKET_CODEC.method_56433(class_9135.method_56363())
    }
}

data class class_3965(private val pos: class_243, private val side: class_2350, private val blockPos: class_2338, private val insideBlock: Boolean) {
    fun method_17784() = pos
    fun method_17780() = side
    fun method_17777() = blockPos
    fun method_17781() = insideBlock
}

open class class_1838(private val player: class_1657, private val hand: class_1268, internal val hit: class_3965) {
    fun method_8045() = player.method_37908()
    fun method_8036() = player
    fun method_8041() = player.method_5998(hand)
    open fun method_8037() = hit.method_17777()
    fun method_8038() = hit.method_17780()
    fun method_17698() = hit.method_17784()
    fun method_17699() = hit.method_17781()
}

class class_1750(context: class_1838) : class_1838(context.method_8036(), class_1268.field_5808, context.hit) {
    /**
     * Always the block beside the clicked face, unlike Minecraft, which places into the clicked
     * block when that block can be replaced.
     */
    private val placementPos = context.method_8037().method_10093(context.method_8038())
    override fun method_8037() = placementPos
    fun method_7718() = method_8036().lookDirections
}

class class_1856 private constructor(private val items: List<class_1792>) : Predicate<class_1799?> {
    fun method_8105() = items.map { class_1799(it) }.toTypedArray()
    override fun test(stack: class_1799?) = stack != null && stack.method_7909() in items

    companion object { @JvmStatic fun method_8091(vararg items: class_1935) = class_1856(items.map { it.method_8389() }) }
}

interface class_3956<T>

@JvmRecord data class class_8786<T>(val comp_1932: class_2960, val comp_1933: T)

class class_1863 {
    private val byType = HashMap<class_3956<*>, MutableList<class_8786<*>>>()
    @Suppress("UNCHECKED_CAST")
    fun <T> method_30027(type: class_3956<T>) = byType.getOrPut(type) { mutableListOf() } as MutableList<class_8786<T>>
}

interface class_1263 {
    fun method_5439(): Int
    fun method_5438(slot: Int): class_1799
    fun method_5447(slot: Int, stack: class_1799)
}

class class_1661(player: class_1657) : class_1263 {
    /**
     * Only 36 slots, unlike Minecraft, whose player inventory adds armour and off-hand slots for a
     * size of 41.
     */
    private val main = MutableList(36) { class_1799.field_8037 }
    override fun method_5439() = main.size
    override fun method_5438(slot: Int) = main[slot]
    override fun method_5447(slot: Int, stack: class_1799) { main[slot] = stack }
}

abstract class class_1703(private val type: class_3917<*>?, @JvmField val field_7763: Int) {
    @JvmField val field_7761 = mutableListOf<class_1735>()

    fun method_17358() = type!!
    protected fun method_7621(slot: class_1735) = slot.also { field_7761 += it }
    abstract fun method_7601(player: class_1657, slot: Int): class_1799
    abstract fun method_7597(player: class_1657): Boolean

    companion object {
        @JvmStatic fun method_7608(blockEntity: class_2586?): Int {
            if (blockEntity !is class_1263) return 0
            val fill = (0 until blockEntity.method_5439()).sumOf { blockEntity.method_5438(it).let { stack -> stack.method_7947().toDouble() / stack.method_7914() } } / blockEntity.method_5439()
            return if (fill == 0.0) 0 else 1 + (fill * 14).toInt()
        }
    }
}

open class class_1735(inventory: class_1263, index: Int, x: Int, y: Int) {
    open fun method_7680(stack: class_1799) = true
}

open class class_3917<T : class_1703>

interface class_1270 { fun createMenu(syncId: Int, inventory: class_1661, player: class_1657): class_1703? }

interface class_3908 : class_1270 { fun method_5476(): class_2561 }

class class_1761 {
    interface class_7704 { fun method_45420(stack: class_1799) }
}

object class_7706 {
    @JvmField val field_40197 = class_5321<class_1761>(class_2960.method_60654("item_group"), class_2960.method_60654("functional_blocks"))
}
