/*
 * Client entrypoint that records the menu screen, a render type for both campfire blocks and the
 * ValidItemSyncPacket receiver in a FabricRegistryHelper. It then replays each kind into the
 * matching Fabric or game call. The apply calls come after all the register calls, because apply
 * hands over the entries already recorded.
 */
package com.velvoria.bettercampfirepot.client;

import com.velvoria.bettercampfirepot.BetterCampfirePot;
import com.velvoria.bettercampfirepot.network.HandledCustomPacketPayload;
import com.velvoria.bettercampfirepot.network.ValidItemSyncPacket;
import com.velvoria.bettercampfirepot.platform.client.FabricRegistryHelper;
import com.velvoria.bettercampfirepot.platform.util.FabricClientPayloadContext;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public class BetterCampfirePotClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        FabricRegistryHelper registryHelper = new FabricRegistryHelper();
        registryHelper.registerMenuScreen(BetterCampfirePot.BETTER_CAMPFIRE_MENU.get(), BetterCampfireScreen::new);
        registryHelper.registerBlockRenderType(BetterCampfirePot.BETTER_CAMPFIRE, class_1921.method_23581());
        registryHelper.registerBlockRenderType(BetterCampfirePot.SOUL_BETTER_CAMPFIRE, class_1921.method_23581());
        registryHelper.registerClientPayloadReceiver(ValidItemSyncPacket.TYPE);

        registryHelper.applyMenuScreenRegistrations(class_3929::method_17542);
        registryHelper.applyBlockRenderTypeRegistrations(BlockRenderLayerMap.INSTANCE::putBlock);
        registryHelper.applyClientPayloadReceiverRegistrations(BetterCampfirePotClient::registerReceiver);
    }

    private static <T extends HandledCustomPacketPayload> void registerReceiver(class_8710.class_9154<T> type) {
        // Each received payload runs its own handle with the Fabric context wrapped. The wrapper's
        // execute defers that work to the client, as the payload context test shows.
        ClientPlayNetworking.registerGlobalReceiver(type, (payload, context) -> payload.handle(new FabricClientPayloadContext(context)));
    }
}
