/*
 * Sends payloads through Fabric networking, either from the server to one player or from the
 * client to the server.
 */
package com.velvoria.bettercampfirepot.platform;

import com.velvoria.bettercampfirepot.platform.services.INetworkHelper;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

public class FabricNetworkHelper implements INetworkHelper {
    @Override
    public <T extends class_8710> void sendToPlayer(class_3222 serverPlayer, T message) {
        ServerPlayNetworking.send(serverPlayer, message);
    }

    @Override
    public <T extends class_8710> void sendToServer(T message) {
        // ClientPlayNetworking sends over the client's own connection, so this is for client-side
        // code only.
        ClientPlayNetworking.send(message);
    }
}
