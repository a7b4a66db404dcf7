/*
 * Answers platform questions through Fabric's loader and through items' own remainder data.
 */
package com.velvoria.bettercampfirepot.platform;

import com.velvoria.bettercampfirepot.platform.services.IPlatformHelper;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;

public class FabricPlatformHelper implements IPlatformHelper {
    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }

    @Override
    public class_1799 getCraftingRemainingItem(class_1799 stack) {
        // Returns a new one-count stack of the remainder item whatever the input count, or the
        // default stack if there is none. A milk bucket gives a bucket; a berry gives an empty
        // stack.
        return stack.method_7909().method_7857() ? new class_1799(stack.method_7909().method_7858()) : class_1799.field_8037;
    }
}
