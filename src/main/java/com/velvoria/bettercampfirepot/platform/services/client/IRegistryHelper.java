/*
 * Contract for client registrations in two steps: register calls record entries, and each apply
 * call hands the recorded entries to a registrar callback. In the test, the Fabric helper replays
 * them in recording order on every apply, so applying twice registers everything twice.
 */
package com.velvoria.bettercampfirepot.platform.services.client;

import com.velvoria.bettercampfirepot.network.HandledCustomPacketPayload;

import java.util.function.Supplier;

import net.minecraft.*;

public interface IRegistryHelper {
    <T extends class_2586> void registerBlockEntityRenderer(class_2591<? extends T> blockEntityType, class_5614<T> provider);

    <M extends class_1703, U extends class_437 & class_3936<M>> void registerMenuScreen(class_3917<? extends M> menuType, class_3929.class_3930<M, U> screenConstructor);

    /**
     * Takes a Supplier so the RegistryHandler fields can be passed in as they are.
     */
    void registerBlockRenderType(Supplier<? extends class_2248> block, class_1921 renderType);

    <T extends HandledCustomPacketPayload> void registerClientPayloadReceiver(class_8710.class_9154<T> type);

    void applyBlockEntityRendererRegistrations(BlockEntityRendererRegistrar registrar);

    void applyMenuScreenRegistrations(MenuScreenRegistrar registrar);

    void applyBlockRenderTypeRegistrations(BlockRenderTypeRegistrar registrar);

    void applyClientPayloadReceiverRegistrations(ClientPayloadReceiverRegistrar registrar);

    interface BlockEntityRendererRegistrar {
        <T extends class_2586> void register(class_2591<? extends T> blockEntityType, class_5614<T> provider);
    }

    /**
     * The method is generic, so Java allows a method reference here but not a lambda, as with
     * class_3929::method_17542 in the client entrypoint.
     */
    interface MenuScreenRegistrar {
        <M extends class_1703, U extends class_437 & class_3936<M>> void register(class_3917<? extends M> menuType, class_3929.class_3930<M, U> screenConstructor);
    }

    interface BlockRenderTypeRegistrar {
        void register(class_2248 block, class_1921 renderType);
    }

    interface ClientPayloadReceiverRegistrar {
        <T extends HandledCustomPacketPayload> void register(class_8710.class_9154<T> type);
    }
}
