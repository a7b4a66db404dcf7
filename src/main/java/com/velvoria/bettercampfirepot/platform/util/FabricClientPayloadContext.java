/*
 * Adapts a Fabric client networking context to PayloadContext. The player and disconnect calls
 * forward to the context, level reads the client's field_1687, and execute hands the runnable to
 * the client's own execute method.
 */
package com.velvoria.bettercampfirepot.platform.util;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public record FabricClientPayloadContext(ClientPlayNetworking.Context context) implements PayloadContext {
    @Override
    public class_1657 player() {
        return this.context.player();
    }

    @Override
    public class_1937 level() {
        return this.context.client().field_1687;
    }

    @Override
    public void execute(Runnable runnable) {
        this.context.client().execute(runnable);
    }

    @Override
    public void disconnect(class_2561 reason) {
        this.context.responseSender().disconnect(reason);
    }
}
