/*
 * Side-neutral view of a received payload's context, implemented by FabricClientPayloadContext and
 * FabricServerPayloadContext.
 */
package com.velvoria.bettercampfirepot.platform.util;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public interface PayloadContext {
    class_1657 player();

    class_1937 level();

    void execute(Runnable runnable);

    void disconnect(class_2561 reason);
}
