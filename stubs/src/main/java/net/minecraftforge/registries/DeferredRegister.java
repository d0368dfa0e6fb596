// Stand-in for Forge: collects a mod's entries and creates them when its mod bus posts the registry event.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public final class DeferredRegister<T> {
    private final Map<ResourceLocation, T> registry;
    private final String modid;
    private final Map<String, RegistryObject<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Map<ResourceLocation, T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> entry = new RegistryObject<>(factory);
        // A repeated name replaces the earlier entry here; Forge throws on a duplicate
        // registration.
        entries.put(name, entry);
        return entry;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class,
                event -> entries.forEach((name, entry) -> registry.put(new ResourceLocation(modid, name), entry.create())));
    }
}
