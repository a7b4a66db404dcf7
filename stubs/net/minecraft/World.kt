// Stand-in for Minecraft 1.21.1: levels keeping blocks, block entities, entities, sounds and ticks; entities.
package net.minecraft

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType
import net.minecraft.server.MinecraftServer
import java.util.OptionalInt
import java.util.concurrent.Executor

interface class_1922 {
    fun method_8321(pos: class_2338): class_2586?
    fun method_8320(pos: class_2338): class_2680
    fun method_8316(pos: class_2338): class_3610
}

interface class_4538 : class_1922 { fun method_8608(): Boolean }

interface class_1936 : class_4538 { fun method_39281(pos: class_2338, fluid: class_3611, delay: Int) }

abstract class class_1937(@JvmField val field_9236: Boolean) : class_1936 {
    private val blocks = HashMap<class_2338, class_2680>()
    private val blockEntities = LinkedHashMap<class_2338, class_2586>()
    private val recipeManager = class_1863()
    private var time = 0L
    @JvmField val entities = mutableListOf<class_1297>()
    @JvmField val sounds = mutableListOf<class_3414>()
    @JvmField val particles = mutableListOf<Any>()
    @JvmField val scheduledTicks = mutableListOf<Pair<class_2338, class_3611>>()
    @JvmField val poweredPositions = HashSet<class_2338>()

    override fun method_8608() = field_9236
    override fun method_8321(pos: class_2338) = blockEntities[pos]
    override fun method_8320(pos: class_2338) = blocks[pos] ?: class_2246.field_10124.method_9564()
    override fun method_8316(pos: class_2338) = method_8320(pos).method_26227()
    override fun method_39281(pos: class_2338, fluid: class_3611, delay: Int) { scheduledTicks += pos to fluid }

    /**
     * Ignores the flags, always returns true and updates no neighbours, unlike Minecraft, which
     * returns false when nothing changed.
     */
    fun method_8652(pos: class_2338, state: class_2680, flags: Int): Boolean {
        val old = method_8320(pos)
        blocks[pos] = state
        old.method_26197(this, pos, state)
        if (pos !in blockEntities) (state.method_26204() as? class_2343)?.method_10123(pos, state)?.let { it.method_31662(this); blockEntities[pos] = it }
        return true
    }

    fun method_8501(pos: class_2338, state: class_2680) = method_8652(pos, state, class_2248.field_31036)
    fun method_8544(pos: class_2338) { blockEntities.remove(pos)?.method_11012() }
    fun method_8649(entity: class_1297) = entities.add(entity)
    fun method_8486(x: Double, y: Double, z: Double, sound: class_3414, category: class_3419, volume: Float, pitch: Float, useDistance: Boolean) { sounds += sound }
    /** Comparators read the container when asked: nothing to refresh. */
    fun method_8455(pos: class_2338, block: class_2248) {}
    fun method_49803(pos: class_2338) = pos in poweredPositions
    fun method_8433() = recipeManager
    fun method_8510() = time

    fun tick() {
        time++
        for (blockEntity in blockEntities.values.toList()) {
            val pos = blockEntity.method_11016()
            val state = method_8320(pos)
            @Suppress("UNCHECKED_CAST")
            (state.method_26204() as? class_2343)?.method_31645(this, state, blockEntity.method_11017() as class_2591<class_2586>)?.tick(this, pos, state, blockEntity)
        }
    }
}

class class_3218 : class_1937(false) {
    private val server = MinecraftServer()
    fun method_8503() = server
}

class class_638 : class_1937(true)

open class class_1255 : Executor {
    private val tasks = ArrayDeque<Runnable>()
    /**
     * Always queues the task, unlike Minecraft, whose executor runs it at once when called on its
     * own thread.
     */
    override fun execute(task: Runnable) { tasks += task }
    fun method_5383() { while (tasks.isNotEmpty()) tasks.removeFirst().run() }
}

open class class_1297(private val world: class_1937) {
    @JvmField var sneaking = false
    protected var pos = class_243.field_1353
    fun method_37908() = world
    fun method_18276() = sneaking
    fun method_19538() = pos
}

class class_1542(world: class_1937, x: Double, y: Double, z: Double, private val stack: class_1799) : class_1297(world) {
    init { pos = class_243(x, y, z) }
    fun method_6983() = stack
    fun method_6988() {}
}

open class class_1309(world: class_1937) : class_1297(world) {
    private val hands = arrayOf(class_1799.field_8037, class_1799.field_8037)
    fun method_5998(hand: class_1268) = hands[hand.ordinal]
    fun method_6122(hand: class_1268, stack: class_1799) { hands[hand.ordinal] = stack }
}

open class class_1657(world: class_1937) : class_1309(world) {
    private val inventory = class_1661(this)
    private var lastSyncId = 0
    @JvmField var creative = false
    /** Where the player looks, nearest direction first. */
    @JvmField var lookDirections = class_2350.entries.toTypedArray()
    @JvmField var field_7512: class_1703? = null

    fun method_7337() = creative
    fun method_31548() = inventory
    /**
     * Opens the menu for any player, unlike Minecraft, where the base player returns empty and
     * only the server player opens menus.
     */
    open fun method_17355(factory: class_3908?): OptionalInt {
        val menu = factory?.createMenu(++lastSyncId, inventory, this) ?: return OptionalInt.empty()
        field_7512 = menu
        return OptionalInt.of(menu.field_7763)
    }
}

class class_3222(world: class_3218) : class_1657(world) {
    @JvmField val field_13995 = world.method_8503()

    override fun method_17355(factory: class_3908?) = super.method_17355(factory).also {
        val type = field_7512?.method_17358()
        if (it.isPresent && factory is ExtendedScreenHandlerFactory<*> && type is ExtendedScreenHandlerType<*, *>)
            type.openOnClient(it.asInt, factory.getScreenOpeningData(this), factory.method_5476())
    }
}

object class_1264 {
    @JvmStatic fun method_5451(world: class_1937, pos: class_2338, inventory: class_1263) {
        for (slot in 0 until inventory.method_5439()) {
            val stack = inventory.method_5438(slot)
            // One item entity per stack at the block centre, unlike Minecraft, which splits stacks
            // into small random counts at random offsets.
            if (!stack.method_7960()) world.method_8649(class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack.method_7972()))
        }
    }
}
