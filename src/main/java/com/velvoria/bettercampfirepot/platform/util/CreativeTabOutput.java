/*
 * Sink for item stacks where only accept(class_1799) must be implemented; the defaults wrap an
 * item-like in a new stack or feed each element of a collection to accept in iteration order.
 */
package com.velvoria.bettercampfirepot.platform.util;

import java.util.Collection;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

@FunctionalInterface
public interface CreativeTabOutput {
    void accept(class_1799 stack);

    default void accept(class_1935 itemLike) {
        this.accept(new class_1799(itemLike));
    }

    default void acceptAll(Collection<class_1799> itemStacks) {
        itemStacks.forEach(this::accept);
    }
}
