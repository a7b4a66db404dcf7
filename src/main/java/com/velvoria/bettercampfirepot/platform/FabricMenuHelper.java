/*
 * Opens a menu for a server player through Fabric's extended factory, taking the title and the
 * menu from the given provider.
 */
package com.velvoria.bettercampfirepot.platform;

import com.velvoria.bettercampfirepot.platform.services.IMenuHelper;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.*;

public class FabricMenuHelper implements IMenuHelper {
    // The position is the extended data that the client's menu is built from.
    @Override
    public void openMenu(class_3222 player, class_3908 menu, class_2338 pos) {
        // A new factory is made on each call, holding on to pos and menu.
        player.method_17355(new ExtendedScreenHandlerFactory<class_2338>() {
            @Override
            public class_2338 getScreenOpeningData(class_3222 serverPlayer) {
                return pos;
            }

            @Override
            public class_2561 method_5476() {
                return menu.method_5476();
            }

            @Override
            public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 menuPlayer) {
                // The provider builds the server-side menu; the client builds its own from the
                // position.
                return menu.createMenu(containerId, inventory, menuPlayer);
            }
        });
    }
}
