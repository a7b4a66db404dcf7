/*
 * Declares two ways to send a message: to one given server player, or to the server.
 */
package com.velvoria.bettercampfirepot.platform.services;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

public interface INetworkHelper {
    <T extends class_8710> void sendToPlayer(class_3222 serverPlayer, T message);
    
    <T extends class_8710> void sendToServer(T message);
}
