/*
 * Carries the valid input and seasoning lists to the client, where handle stores them in the
 * player's open BetterCampfireMenu.
 */
package com.velvoria.bettercampfirepot.network;

import com.velvoria.bettercampfirepot.BetterCampfirePot;
import com.velvoria.bettercampfirepot.menu.BetterCampfireMenu;
import com.velvoria.bettercampfirepot.platform.util.PayloadContext;

import java.util.List;

import net.minecraft.*;

public record ValidItemSyncPacket(List<class_1799> validInputItem, List<class_1799> validSeasoningItem) implements HandledCustomPacketPayload {
    public static final class_8710.class_9154<ValidItemSyncPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655(BetterCampfirePot.MOD_ID, "valid_item_sync"));
    /**
     * Encodes the input list and then the seasoning list, each with field_49269, and decodes them
     * in that order through the constructor.
     */
    public static final class_9139<class_9129, ValidItemSyncPacket> STREAM_CODEC = class_9139.method_56435(
            class_1799.field_49269, ValidItemSyncPacket::validInputItem,
            class_1799.field_49269, ValidItemSyncPacket::validSeasoningItem,
            ValidItemSyncPacket::new);

    @Override
    public class_8710.class_9154<ValidItemSyncPacket> method_56479() {
        return TYPE;
    }

    @Override
    public void handle(PayloadContext context) {
        // execute queues the task instead of running it at once, as the context test shows.
        context.execute(() -> {
            // If another menu is open by the time the task runs, the lists are dropped.
            if (context.player().field_7512 instanceof BetterCampfireMenu menu) {
                menu.setValidItems(this.validInputItem, this.validSeasoningItem);
            }
        });
    }
}
