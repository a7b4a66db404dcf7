package com.velvoria.bettercampfirepot.platform.services;

import net.minecraft.class_1799;

public interface IPlatformHelper {
    
    /**
     * Gets the name of the current platform
     *
     * @return The name of the current platform.
     */
    String getPlatformName();

    /**
     * Checks if a mod with the given id is loaded.
     *
     * @param modId The mod to check if it is loaded.
     * @return True if the mod is loaded, false otherwise.
     */
    boolean isModLoaded(String modId);

    /**
     * Check if the game is currently in a development environment.
     *
     * @return True if in a development environment, false otherwise.
     */
    boolean isDevelopmentEnvironment();

    /**
     * Gets the name of the environment type as a string.
     *
     * @return The name of the environment type.
     */
    default String getEnvironmentName() {

        // There are only two possible results, and isDevelopmentEnvironment alone picks between
        // them.
        return isDevelopmentEnvironment() ? "development" : "production";
    }
    
    /**
     * Each platform supplies its own way of computing the remaining item for stack.
     */
    class_1799 getCraftingRemainingItem(class_1799 stack);
}
