/*
 * Registers the mod's blocks, pot item, block entity type and menu type under the
 * bettercampfirepot namespace, and keeps each as a handler that supplies its registry holder.
 * Static fields initialize top to bottom, so their order is a rule: the pot item and the block
 * entity type read the blocks above them through get, which needs those blocks registered first.
 * onInitialize registers the ValidItemSyncPacket codec for server-to-client play and puts the pot
 * item into the functional blocks item group.
 */
package com.velvoria.bettercampfirepot;

import com.velvoria.bettercampfirepot.block.BetterCampfireBlock;
import com.velvoria.bettercampfirepot.block.BetterCampfirePotBlock;
import com.velvoria.bettercampfirepot.block.entity.BetterCampfireBlockEntity;
import com.velvoria.bettercampfirepot.item.BetterCampfirePotItem;
import com.velvoria.bettercampfirepot.menu.BetterCampfireMenu;
import com.velvoria.bettercampfirepot.network.ValidItemSyncPacket;
import com.velvoria.bettercampfirepot.platform.util.BlockEntityTypeFactory;
import com.velvoria.bettercampfirepot.platform.util.CreativeTabOutput;
import com.velvoria.bettercampfirepot.platform.util.MenuFactory;
import com.velvoria.bettercampfirepot.platform.util.RegistryHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.*;

// Blocks, item, block entity and menu types register as the class loads; the payload and tab entry in onInitialize.
public class BetterCampfirePot implements ModInitializer {
    public static final String MOD_ID = "bettercampfirepot";

    /**
     * The boolean is the isSoul flag, which the test shows the block codec keeps. The ::holder
     * reference re-wraps the plain handler from register as a RegistryHandler.Blocks.
     */
    public static final RegistryHandler.Blocks<BetterCampfireBlock> BETTER_CAMPFIRE = register(class_7923.field_41175, "better_campfire", new BetterCampfireBlock(class_4970.class_2251.method_9637(), false))::holder;
    public static final RegistryHandler.Blocks<BetterCampfireBlock> SOUL_BETTER_CAMPFIRE = register(class_7923.field_41175, "soul_better_campfire", new BetterCampfireBlock(class_4970.class_2251.method_9637(), true))::holder;
    public static final RegistryHandler.Blocks<BetterCampfirePotBlock> CAMPFIRE_POT = register(class_7923.field_41175, "campfire_pot", new BetterCampfirePotBlock(class_4970.class_2251.method_9637()))::holder;
    public static final RegistryHandler.Items<BetterCampfirePotItem> CAMPFIRE_POT_ITEM = register(class_7923.field_41178, "campfire_pot", new BetterCampfirePotItem(CAMPFIRE_POT.get(), new class_1792.class_1793()))::holder;
    public static final RegistryHandler<class_2591<?>, class_2591<BetterCampfireBlockEntity>> BETTER_CAMPFIRE_BE = register(class_7923.field_41181, "better_campfire",
            blockEntityType(BetterCampfireBlockEntity::new, BETTER_CAMPFIRE.get(), SOUL_BETTER_CAMPFIRE.get()));
    public static final MenuFactory<BetterCampfireMenu> BETTER_CAMPFIRE_MENU_FACTORY = BetterCampfireMenu::new;
    /**
     * Fabric codes the extra opening data, a position, with class_2338.field_48404. On the client
     * it passes that position to the factory's create, which resolves to the BetterCampfireMenu
     * constructor that takes a position.
     */
    public static final RegistryHandler<class_3917<?>, ExtendedScreenHandlerType<BetterCampfireMenu, class_2338>> BETTER_CAMPFIRE_MENU = register(class_7923.field_41187, "better_campfire",
            new ExtendedScreenHandlerType<>(BETTER_CAMPFIRE_MENU_FACTORY::create, class_2338.field_48404));

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playS2C().register(ValidItemSyncPacket.TYPE, ValidItemSyncPacket.STREAM_CODEC);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> ((CreativeTabOutput) entries::method_45420).accept(CAMPFIRE_POT_ITEM));
    }

    private static <R, T extends R> RegistryHandler<R, T> register(class_2378<R> registry, String name, T value) {
        // The id is MOD_ID plus name, so the block and the item can both be called campfire_pot
        // because they sit in different registries.
        class_6880<R> holder = class_2378.method_47985(registry, class_2960.method_60655(MOD_ID, name), value);
        return () -> holder;
    }

    private static <T extends class_2586> class_2591<T> blockEntityType(BlockEntityTypeFactory<T> factory, class_2248... blocks) {
        return class_2591.class_2592.method_20528(factory::create, blocks).method_11034(null);
    }
}
