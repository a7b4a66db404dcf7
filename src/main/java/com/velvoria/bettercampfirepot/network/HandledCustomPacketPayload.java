/*
 * A payload that carries its own handler, which the receiving side calls with a PayloadContext.
 */
package com.velvoria.bettercampfirepot.network;

import com.velvoria.bettercampfirepot.platform.util.PayloadContext;

import net.minecraft.class_8710;

public interface HandledCustomPacketPayload extends class_8710 {
    void handle(PayloadContext context);
}
