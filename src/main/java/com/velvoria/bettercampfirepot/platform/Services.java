/*
 * Loads one implementation of each helper interface with ServiceLoader when the class is first
 * used, and shares it through the static fields.
 */
package com.velvoria.bettercampfirepot.platform;

import com.velvoria.bettercampfirepot.platform.services.IMenuHelper;
import com.velvoria.bettercampfirepot.platform.services.INetworkHelper;
import com.velvoria.bettercampfirepot.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

public class Services {
    public static final IMenuHelper MENU = load(IMenuHelper.class);
    public static final INetworkHelper NETWORK = load(INetworkHelper.class);
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

    public static <T> T load(Class<T> clazz) {
        // The first provider found wins. If there is none, class setup fails with a
        // NullPointerException naming the interface.
        return ServiceLoader.load(clazz).findFirst().orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
    }
}
