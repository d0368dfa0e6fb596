// Stand-in for Forge: a registry entry that exists once the registry event has run.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    private final Supplier<? extends T> factory;
    private T value;

    RegistryObject(Supplier<? extends T> factory) {
        this.factory = factory;
    }

    T create() {
        value = factory.get();
        return value;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present");
        }
        return value;
    }
}
