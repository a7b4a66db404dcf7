/*
 * Wraps a holder so a registered value can be passed around as a Supplier; key, id and get all
 * derive from holder(), the one method implementers must supply. Blocks and Items also implement
 * class_1935 and add toStack.
 */
package com.velvoria.bettercampfirepot.platform.util;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

public interface RegistryHandler<R, T extends R> extends Supplier<T> {
    class_6880<R> holder();
    
    default class_5321<R> key() {
        // Yields null if method_40230 gives an empty Optional, and id() calls method_29177 on this
        // result, so it needs a non-null key.
        return this.holder().method_40230().orElse(null);
    }
    
    default class_2960 id() {
        return this.key().method_29177();
    }

    @Override
    default T get() {
        return (T) this.holder().comp_349();
    }

    interface Blocks<B extends class_2248> extends RegistryHandler<class_2248, B>, class_1935 {

        @Override
        default class_1792 method_8389() {
            return this.get().method_8389();
        }

        default class_1799 toStack() {
            return new class_1799(this.method_8389());
        }
    }

    interface Items<I extends class_1792> extends RegistryHandler<class_1792, I>, class_1935 {
        @Override
        default class_1792 method_8389() {
            return this.get();
        }

        default class_1799 toStack() {
            return new class_1799(this.method_8389());
        }
    }
}
