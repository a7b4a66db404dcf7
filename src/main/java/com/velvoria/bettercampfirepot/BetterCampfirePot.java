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
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registers the blocks, the pot item, the block entity type and the menu type when the class loads, and the payload
 * type and the creative tab entry in onInitialize.
 */
public class BetterCampfirePot implements ModInitializer {
    public static final String MOD_ID = "bettercampfirepot";

    public static final RegistryHandler.Blocks<BetterCampfireBlock> BETTER_CAMPFIRE = block("better_campfire", new BetterCampfireBlock(class_4970.class_2251.method_9637(), false));
    public static final RegistryHandler.Blocks<BetterCampfireBlock> SOUL_BETTER_CAMPFIRE = block("soul_better_campfire", new BetterCampfireBlock(class_4970.class_2251.method_9637(), true));
    public static final RegistryHandler.Blocks<BetterCampfirePotBlock> CAMPFIRE_POT = block("campfire_pot", new BetterCampfirePotBlock(class_4970.class_2251.method_9637()));
    public static final RegistryHandler.Items<BetterCampfirePotItem> CAMPFIRE_POT_ITEM = item("campfire_pot", new BetterCampfirePotItem(CAMPFIRE_POT.get(), new class_1792.class_1793()));
    public static final RegistryHandler<class_2591<?>, class_2591<BetterCampfireBlockEntity>> BETTER_CAMPFIRE_BE = register(class_7923.field_41181, "better_campfire",
            blockEntityType(BetterCampfireBlockEntity::new, BETTER_CAMPFIRE.get(), SOUL_BETTER_CAMPFIRE.get()));
    public static final MenuFactory<BetterCampfireMenu> BETTER_CAMPFIRE_MENU_FACTORY = BetterCampfireMenu::new;
    public static final RegistryHandler<class_3917<?>, ExtendedScreenHandlerType<BetterCampfireMenu, class_2338>> BETTER_CAMPFIRE_MENU = register(class_7923.field_41187, "better_campfire",
            new ExtendedScreenHandlerType<>(BETTER_CAMPFIRE_MENU_FACTORY::create, class_2338.field_48404));

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playS2C().register(ValidItemSyncPacket.TYPE, ValidItemSyncPacket.STREAM_CODEC);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> ((CreativeTabOutput) entries::method_45420).accept(CAMPFIRE_POT_ITEM));
    }

    private static <R, T extends R> RegistryHandler<R, T> register(class_2378<R> registry, String name, T value) {
        class_6880<R> holder = class_2378.method_47985(registry, class_2960.method_60655(MOD_ID, name), value);
        return () -> holder;
    }

    private static <B extends class_2248> RegistryHandler.Blocks<B> block(String name, B block) {
        class_6880<class_2248> holder = register(class_7923.field_41175, name, block).holder();
        return () -> holder;
    }

    private static <I extends class_1792> RegistryHandler.Items<I> item(String name, I item) {
        class_6880<class_1792> holder = register(class_7923.field_41178, name, item).holder();
        return () -> holder;
    }

    private static <T extends class_2586> class_2591<T> blockEntityType(BlockEntityTypeFactory<T> factory, class_2248... blocks) {
        return class_2591.class_2592.method_20528(factory::create, blocks).method_11034(null);
    }
}
