/*
 * Records client-side registrations in four lists and replays them later onto registrar callbacks.
 * Each register method only appends an entry, and nothing reaches the registrar until the matching
 * apply method runs. That method walks its list in insertion order and forwards every entry.
 * Registrations therefore have to be made before the apply call, and calling an apply method twice
 * forwards each entry twice. Private records keep each entry's type parameters together, so the
 * wildcard-typed lists can still hand matching types to the registrar.
 */
package com.velvoria.bettercampfirepot.platform.client;

import com.velvoria.bettercampfirepot.network.HandledCustomPacketPayload;
import com.velvoria.bettercampfirepot.platform.services.client.IRegistryHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1703;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_3936;
import net.minecraft.class_437;
import net.minecraft.class_5614;
import net.minecraft.class_8710;

public class FabricRegistryHelper implements IRegistryHelper {
    /**
     * These lists are only appended to and never cleared, so their entries last as long as this
     * helper instance.
     */
    private final List<BlockEntityRendererEntry<?>> blockEntityRenderers = new ArrayList<>();
    private final List<MenuScreenEntry<?, ?>> menuScreens = new ArrayList<>();
    private final List<BlockRenderTypeEntry> blockRenderTypes = new ArrayList<>();
    private final List<ClientPayloadReceiverEntry<?>> clientPayloadReceivers = new ArrayList<>();

    @Override
    public <T extends class_2586> void registerBlockEntityRenderer(class_2591<? extends T> blockEntityType, class_5614<T> provider) {
        this.blockEntityRenderers.add(new BlockEntityRendererEntry<>(blockEntityType, provider));
    }

    @Override
    public <M extends class_1703, U extends class_437 & class_3936<M>> void registerMenuScreen(class_3917<? extends M> menuType, class_3929.class_3930<M, U> screenConstructor) {
        this.menuScreens.add(new MenuScreenEntry<>(menuType, screenConstructor));
    }

    @Override
    public void registerBlockRenderType(Supplier<? extends class_2248> block, class_1921 renderType) {
        this.blockRenderTypes.add(new BlockRenderTypeEntry(block, renderType));
    }

    @Override
    public <T extends HandledCustomPacketPayload> void registerClientPayloadReceiver(class_8710.class_9154<T> type) {
        // Only the payload type is stored; how a received payload is handled is left to the
        // registrar.
        this.clientPayloadReceivers.add(new ClientPayloadReceiverEntry<>(type));
    }

    @Override
    public void applyBlockEntityRendererRegistrations(BlockEntityRendererRegistrar registrar) {
        // Entries added after this call are not forwarded unless the method is called again.
        for (BlockEntityRendererEntry<?> entry : this.blockEntityRenderers) {
            entry.register(registrar);
        }
    }

    @Override
    public void applyMenuScreenRegistrations(MenuScreenRegistrar registrar) {
        for (MenuScreenEntry<?, ?> entry : this.menuScreens) {
            entry.register(registrar);
        }
    }

    @Override
    public void applyBlockRenderTypeRegistrations(BlockRenderTypeRegistrar registrar) {
        for (BlockRenderTypeEntry entry : this.blockRenderTypes) {
            entry.register(registrar);
        }
    }

    @Override
    public void applyClientPayloadReceiverRegistrations(ClientPayloadReceiverRegistrar registrar) {
        for (ClientPayloadReceiverEntry<?> entry : this.clientPayloadReceivers) {
            entry.register(registrar);
        }
    }

    /**
     * Binding T on the record ties the type and its provider to the same T, so they still match
     * when passed together to the registrar.
     */
    private record BlockEntityRendererEntry<T extends class_2586>(class_2591<? extends T> blockEntityType, class_5614<T> provider) {
        private void register(BlockEntityRendererRegistrar registrar) {
            registrar.register(this.blockEntityType, this.provider);
        }
    }

    private record MenuScreenEntry<M extends class_1703, U extends class_437 & class_3936<M>>(class_3917<? extends M> menuType, class_3929.class_3930<M, U> screenConstructor) {
        private void register(MenuScreenRegistrar registrar) {
            registrar.register(this.menuType, this.screenConstructor);
        }
    }

    private record BlockRenderTypeEntry(Supplier<? extends class_2248> block, class_1921 renderType) {
        private void register(BlockRenderTypeRegistrar registrar) {
            // The supplier is resolved only here, so the block need not exist when
            // registerBlockRenderType is called, only by the time this apply step runs.
            registrar.register(this.block.get(), this.renderType);
        }
    }

    private record ClientPayloadReceiverEntry<T extends HandledCustomPacketPayload>(class_8710.class_9154<T> type) {
        private void register(ClientPayloadReceiverRegistrar registrar) {
            registrar.register(this.type);
        }
    }
}
