/*
 * Names the six sides of a block relative to its facing and converts world directions into them;
 * CODEC and STREAM_CODEC are built from the enum's values and its method_15434 string.
 */
package com.velvoria.bettercampfirepot.util;

import net.minecraft.class_2350;
import net.minecraft.class_3542;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public enum Side implements class_3542 {
    LEFT, RIGHT, TOP, BOTTOM, FRONT, BACK;

    public static final class_3542.class_7292<Side> CODEC = class_3542.method_28140(Side::values);
    public static final class_9139<class_9129, Side> STREAM_CODEC = class_9135.method_56896(CODEC);

    public String getName() {
        return this.method_15434();
    }

    /**
     * Returns the constant's name, such as FRONT, which getName also returns.
     */
    public String method_15434() {
        return this.name();
    }

    // Maps a world direction to the block-relative side, given the block's facing
    public static Side fromDirection(class_2350 worldSide, class_2350 facing) {
        return switch (worldSide) {
            // Example: world field_11043 with facing field_11034 gives LEFT; any facing that none
            // of the first three tests match, vertical ones included, gives RIGHT.
            case field_11043 -> facing == class_2350.field_11043 ? FRONT : facing == class_2350.field_11035 ? BACK : facing == class_2350.field_11034 ? LEFT : RIGHT;
            case field_11035 -> facing == class_2350.field_11043 ? BACK : facing == class_2350.field_11035 ? FRONT : facing == class_2350.field_11034 ? RIGHT : LEFT;
            case field_11039 -> facing == class_2350.field_11043 ? LEFT : facing == class_2350.field_11035 ? RIGHT : facing == class_2350.field_11039 ? FRONT : BACK;
            case field_11034 -> facing == class_2350.field_11043 ? RIGHT : facing == class_2350.field_11035 ? LEFT : facing == class_2350.field_11039 ? BACK : FRONT;
            // field_11036 and field_11033 ignore facing.
            case field_11036 -> TOP;
            case field_11033 -> BOTTOM;
        };
    }
}
