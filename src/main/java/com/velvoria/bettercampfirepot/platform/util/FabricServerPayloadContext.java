/*
 * Adapts a Fabric server networking context to PayloadContext. The level comes from the sending
 * player's method_37908, execute hands the runnable to the server's execute method, and disconnect
 * goes through the response sender.
 */
package com.velvoria.bettercampfirepot.platform.util;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public record FabricServerPayloadContext(ServerPlayNetworking.Context context) implements PayloadContext {
    @Override
    public class_1657 player() {
        return this.context.player();
    }

    @Override
    public class_1937 level() {
        return this.context.player().method_37908();
    }

    @Override
    public void execute(Runnable runnable) {
        this.context.server().execute(runnable);
    }

    @Override
    public void disconnect(class_2561 reason) {
        this.context.responseSender().disconnect(reason);
    }
}
