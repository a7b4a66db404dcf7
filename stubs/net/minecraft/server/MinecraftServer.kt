// Stand-in for Minecraft 1.21.1's server: only its task queue.
package net.minecraft.server

import net.minecraft.class_1255

class MinecraftServer : class_1255()
