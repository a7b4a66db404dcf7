package com.velvoria.bettercampfirepot.client;

import com.velvoria.bettercampfirepot.BetterCampfirePot;
import com.velvoria.bettercampfirepot.network.HandledCustomPacketPayload;
import com.velvoria.bettercampfirepot.network.ValidItemSyncPacket;
import com.velvoria.bettercampfirepot.platform.client.FabricRegistryHelper;
import com.velvoria.bettercampfirepot.platform.util.FabricClientPayloadContext;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1921;
import net.minecraft.class_3929;
import net.minecraft.class_8710;

/**
 * Requests the menu screen, the cutout layer of both campfires and the sync receiver, then applies them to the
 * vanilla and Fabric registration.
 */
public class BetterCampfirePotClient implements ClientModInitializer {
    public static final FabricRegistryHelper REGISTRY_HELPER = new FabricRegistryHelper();

    @Override
    public void onInitializeClient() {
        REGISTRY_HELPER.registerMenuScreen(BetterCampfirePot.BETTER_CAMPFIRE_MENU.get(), BetterCampfireScreen::new);
        REGISTRY_HELPER.registerBlockRenderType(BetterCampfirePot.BETTER_CAMPFIRE, class_1921.method_23581());
        REGISTRY_HELPER.registerBlockRenderType(BetterCampfirePot.SOUL_BETTER_CAMPFIRE, class_1921.method_23581());
        REGISTRY_HELPER.registerClientPayloadReceiver(ValidItemSyncPacket.TYPE);

        REGISTRY_HELPER.applyMenuScreenRegistrations(class_3929::method_17542);
        REGISTRY_HELPER.applyBlockRenderTypeRegistrations(BlockRenderLayerMap.INSTANCE::putBlock);
        REGISTRY_HELPER.applyClientPayloadReceiverRegistrations(BetterCampfirePotClient::registerReceiver);
    }

    private static <T extends HandledCustomPacketPayload> void registerReceiver(class_8710.class_9154<T> type) {
        ClientPlayNetworking.registerGlobalReceiver(type, (payload, context) -> payload.handle(new FabricClientPayloadContext(context)));
    }
}
