// Stand-in for Minecraft 1.21.1: the client, its screens and render layers; nothing is drawn.
package net.minecraft

class class_310 private constructor() : class_1255() {
    @JvmField var field_1687: class_638? = null
    @JvmField var field_1724: class_1657? = null
    @JvmField var field_1755: class_437? = null

    companion object {
        private val instance = class_310()
        @JvmStatic fun method_1551() = instance
    }
}

open class class_437(title: class_2561)

interface class_3936<T : class_1703> { fun method_17577(): T }

abstract class class_465<T : class_1703>(@JvmField protected val field_2797: T, inventory: class_1661, title: class_2561) : class_437(title), class_3936<T> {
    /**
     * Both offsets stay 0 here, as nothing sets them, unlike Minecraft, which centres them from
     * the screen and background sizes in init.
     */
    @JvmField protected var field_2776 = 0
    @JvmField protected var field_2800 = 0
    override fun method_17577() = field_2797
    protected abstract fun method_2389(context: class_332, delta: Float, mouseX: Int, mouseY: Int)
}

class class_332 {
    fun method_25302(texture: class_2960, x: Int, y: Int, u: Int, v: Int, width: Int, height: Int) {}
}

object class_3929 {
    private val providers = HashMap<class_3917<*>, class_3930<*, *>>()

    @JvmStatic fun <M : class_1703, U> method_17542(type: class_3917<out M>, provider: class_3930<M, U>) where U : class_437, U : class_3936<M> { providers[type] = provider }

    @Suppress("UNCHECKED_CAST")
    internal fun <M : class_1703> open(menu: M, inventory: class_1661, title: class_2561) = (providers[menu.method_17358()] as class_3930<M, *>?)?.create(menu, inventory, title) as class_437?

    fun interface class_3930<T : class_1703, U> where U : class_437, U : class_3936<T> { fun create(handler: T, inventory: class_1661, title: class_2561): U }
}

class class_1921 private constructor() {
    companion object {
        private val cutout = class_1921()
        @JvmStatic fun method_23581() = cutout
    }
}

interface class_5614<T : class_2586>
