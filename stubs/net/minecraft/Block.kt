// Stand-in for Minecraft 1.21.1: blocks, states, shapes, fluids and block entities.
package net.minecraft

import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder

/** The game calls a block through its states, which reach the protected hooks through internal bridges. */
open class class_4970(@JvmField val settings: class_2251) : class_1935 {
    class class_2251 { companion object { @JvmStatic fun method_9637() = class_2251() } }

    internal lateinit var item: class_1792
    /**
     * Throws until an item is set here, whereas Minecraft gives air for a block that has no item.
     */
    override fun method_8389() = item

    protected open fun method_55766(state: class_2680, world: class_1937, pos: class_2338, player: class_1657, hit: class_3965): class_1269 = class_1269.field_5811
    protected open fun method_9612(state: class_2680, world: class_1937, pos: class_2338, block: class_2248, neighborPos: class_2338, moved: Boolean) {}
    protected open fun method_9559(state: class_2680, direction: class_2350, neighborState: class_2680, world: class_1936, pos: class_2338, neighborPos: class_2338) = state
    protected open fun method_9536(state: class_2680, world: class_1937, pos: class_2338, newState: class_2680, moved: Boolean) {
        if (this is class_2343 && !newState.method_27852(this as class_2248)) world.method_8544(pos)
    }
    /**
     * There are no boxes by default here; Minecraft's default outline shape is a full cube.
     */
    open fun method_9530(state: class_2680, world: class_1922?, pos: class_2338?, context: class_3726?) = class_265(listOf())
    protected open fun method_9572(state: class_2680, world: class_1937, pos: class_2338) = 0
    open fun method_9545(state: class_2680) = class_3610(class_3612.field_15906)
    open fun method_9558(state: class_2680, world: class_4538?, pos: class_2338?) = true

    internal fun use(state: class_2680, world: class_1937, pos: class_2338, player: class_1657, hit: class_3965) = method_55766(state, world, pos, player, hit)
    internal fun neighborUpdate(state: class_2680, world: class_1937, pos: class_2338, block: class_2248, neighborPos: class_2338, moved: Boolean) = method_9612(state, world, pos, block, neighborPos, moved)
    internal fun stateForNeighborUpdate(state: class_2680, direction: class_2350, neighborState: class_2680, world: class_1936, pos: class_2338, neighborPos: class_2338) = method_9559(state, direction, neighborState, world, pos, neighborPos)
    /**
     * Always passes false for moved, whereas Minecraft passes the caller's flag through.
     */
    internal fun replaced(state: class_2680, world: class_1937, pos: class_2338, newState: class_2680) = method_9536(state, world, pos, newState, false)
    internal fun comparatorOutput(state: class_2680, world: class_1937, pos: class_2338) = method_9572(state, world, pos)

    companion object {
        @JvmStatic fun <B : class_4970> method_54096(): RecordCodecBuilder<B, class_2251> =
            MapCodec<class_2251>({ mapOf() }, { class_2251() }).forGetter { it.settings }
    }
}

open class class_2248(settings: class_2251) : class_4970(settings) {
    @JvmField val field_10647 = class_2689.class_2690<class_2248, class_2680>(this).also { method_9515(it) }.build()
    private var defaultState = field_10647.method_11664()

    fun method_9564() = defaultState
    protected fun method_9590(state: class_2680) { defaultState = state }
    protected open fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {}
    open fun method_9605(context: class_1750): class_2680? = defaultState
    open fun method_9496(state: class_2680, world: class_1937, pos: class_2338, random: class_5819) {}
    open fun method_9574(world: class_4538, pos: class_2338, state: class_2680) = class_1799(this)
    companion object { const val field_31036 = 3 }
}

interface class_2343 {
    fun method_10123(pos: class_2338, state: class_2680): class_2586?
    fun <T : class_2586> method_31645(world: class_1937, state: class_2680, type: class_2591<T>): class_5558<T>? = null
}

abstract class class_2237(settings: class_2251) : class_2248(settings), class_2343 {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun <E : class_2586, A : class_2586> method_31618(givenType: class_2591<A>, expectedType: class_2591<E>, ticker: class_5558<in E>): class_5558<A>? =
            if (givenType === expectedType) ticker as class_5558<A> else null
    }
}

abstract class class_2383(settings: class_2251) : class_2248(settings) {
    companion object { @JvmField val field_11177 = class_2753("facing", listOf(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034)) }
}

interface class_3737 {
    fun method_10310(player: class_1657?, world: class_1922, pos: class_2338, state: class_2680, fluid: class_3611) = !state.method_11654(class_2741.field_12508) && fluid === class_3612.field_15910
}

interface class_3726

class class_10

enum class class_2464 { field_11458 }

class class_3922(settings: class_2251) : class_2248(settings) {
    init { method_9590(method_9564().method_11657(field_17352, true)) }

    /**
     * There is no signal_fire property here, unlike Minecraft's campfire, which has one.
     */
    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) { builder.method_11667(class_2383.field_11177, field_17352, class_2741.field_12508) }

    companion object {
        @JvmField val field_17352 = class_2746.method_11825("lit")
        /**
         * Records one string and ignores both flags; Minecraft spawns smoke particles whose kind
         * and count depend on them.
         */
        @JvmStatic fun method_17455(world: class_1937, pos: class_2338, isSignal: Boolean, lotsOfSmoke: Boolean) { world.particles += "campfire_smoke" }
    }
}

object class_2246 {
    @JvmField val field_10124 = class_2248(class_4970.class_2251())
    @JvmField val field_10382: class_2248 = object : class_2248(class_4970.class_2251()) {
        override fun method_9545(state: class_2680) = class_3612.field_15910.method_15729(false)
    }
    @JvmField val field_17350 = class_3922(class_4970.class_2251())
    @JvmField val field_23860 = class_3922(class_4970.class_2251())

    init {
        class_1747(field_17350, class_1792.class_1793())
        class_1747(field_23860, class_1792.class_1793())
    }
}

open class class_2769<T : Comparable<T>>(private val name: String, val values: List<T>) {
    override fun toString() = name
}

class class_2746(name: String) : class_2769<Boolean>(name, listOf(false, true)) {
    companion object { @JvmStatic fun method_11825(name: String) = class_2746(name) }
}

class class_2753(name: String, values: List<class_2350>) : class_2769<class_2350>(name, values) {
    companion object { @JvmStatic fun method_35305(name: String) = class_2753(name, class_2350.entries) }
}

object class_2741 {
    @JvmField val field_12484 = class_2746("powered")
    @JvmField val field_12508 = class_2746("waterlogged")
    @JvmField val field_12537 = class_2746("open")
    @JvmField val field_12528 = class_2746("occupied")
}

class class_2689<O, S>(private val owner: O, private val properties: List<class_2769<*>>) {
    @Suppress("UNCHECKED_CAST")
    fun method_11664() = class_2680(owner as class_2248, properties.associateWith { it.values[0] }) as S

    class class_2690<O, S>(private val owner: O) {
        private val properties = mutableListOf<class_2769<*>>()
        fun method_11667(vararg added: class_2769<*>) = apply { properties += added }
        internal fun build() = class_2689<O, S>(owner, properties)
    }
}

data class class_2680(private val block: class_2248, private val values: Map<class_2769<*>, Comparable<*>>) {
    fun method_26204() = block
    fun method_27852(other: class_2248?) = block === other
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> method_11654(property: class_2769<T>) = values[property] as T? ?: throw IllegalArgumentException("$block has no property $property")
    /**
     * Only checks that the property exists; Minecraft also throws when the value is not one of the
     * property's values.
     */
    fun <T : Comparable<T>> method_11657(property: class_2769<T>, value: T): class_2680 = copy(values = values + (property to value)).also { method_11654(property) }
    fun method_26184(world: class_4538?, pos: class_2338?) = block.method_9558(this, world, pos)
    fun method_55781(world: class_1937, player: class_1657, hit: class_3965) = block.use(this, world, hit.method_17777(), player, hit)
    fun method_26181(world: class_1937, pos: class_2338, source: class_2248, sourcePos: class_2338, moved: Boolean) = block.neighborUpdate(this, world, pos, source, sourcePos, moved)
    fun method_26191(direction: class_2350, neighborState: class_2680, world: class_1936, pos: class_2338, neighborPos: class_2338) = block.stateForNeighborUpdate(this, direction, neighborState, world, pos, neighborPos)
    fun method_26197(world: class_1937, pos: class_2338, newState: class_2680) = block.replaced(this, world, pos, newState)
    /**
     * Passes a null context, where Minecraft passes an absent shape context.
     */
    fun method_26218(world: class_1922?, pos: class_2338?) = block.method_9530(this, world, pos, null)
    fun method_26176(world: class_1937, pos: class_2338) = block.comparatorOutput(this, world, pos)
    fun method_26227() = block.method_9545(this)
}

data class class_265(val boxes: List<List<Double>>)

object class_259 {
    @JvmStatic fun method_1081(minX: Double, minY: Double, minZ: Double, maxX: Double, maxY: Double, maxZ: Double) = class_265(listOf(listOf(minX, minY, minZ, maxX, maxY, maxZ)))
    @JvmStatic fun method_17786(first: class_265, vararg others: class_265) = class_265(first.boxes + others.flatMap { it.boxes })
}

open class class_3611 { open fun method_15789(world: class_4538?) = 0 }

class class_3609(private val tickRate: Int) : class_3611() {
    /**
     * The falling flag is ignored here; Minecraft's still state records it.
     */
    fun method_15729(falling: Boolean) = class_3610(this)
    override fun method_15789(world: class_4538?) = tickRate
}

data class class_3610(private val fluid: class_3611) { fun method_15772() = fluid }

object class_3612 {
    @JvmField val field_15906 = class_3611()
    @JvmField val field_15910 = class_3609(5)
}

open class class_2586(private val type: class_2591<*>, @JvmField protected val field_11867: class_2338, state: class_2680) {
    @JvmField protected var field_11863: class_1937? = null

    fun method_11017() = type
    fun method_11016() = field_11867
    fun method_31662(world: class_1937) { field_11863 = world }
    /**
     * Empty here; Minecraft marks the block entity removed.
     */
    fun method_11012() {}
    /**
     * Empty here; in Minecraft, once a level is set, it marks the chunk for saving and updates
     * nearby comparators.
     */
    open fun method_5431() {}
}

/**
 * Neither argument is kept here, unlike Minecraft, where the type creates its block entities and
 * checks supported blocks.
 */
class class_2591<T : class_2586>(factory: class_5559<out T>, blocks: Set<class_2248>) {
    fun interface class_5559<T : class_2586> { fun create(pos: class_2338, state: class_2680): T }

    class class_2592<T : class_2586>(private val factory: class_5559<out T>, private val blocks: Set<class_2248>) {
        fun method_11034(type: Any?) = class_2591(factory, blocks)

        companion object { @JvmStatic fun <T : class_2586> method_20528(factory: class_5559<out T>, vararg blocks: class_2248) = class_2592(factory, blocks.toSet()) }
    }
}

fun interface class_5558<T : class_2586> { fun tick(world: class_1937, pos: class_2338, state: class_2680, blockEntity: T) }
