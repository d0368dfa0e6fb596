/*
 * Registers two sound events, bubble and icecrack, in the coolingboots namespace through a
 * deferred register that register(IEventBus) attaches to the mod bus.
 */
package com.example.coolingboots.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {

    private ModSounds() {
    }

    /**
     * Declared before BUBBLE and ICECRACK because their static initializers call register(String),
     * which uses this field.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "coolingboots");

    public static final RegistryObject<SoundEvent> BUBBLE = register("bubble");
    public static final RegistryObject<SoundEvent> ICECRACK = register("icecrack");

    private static RegistryObject<SoundEvent> register(String name) {
        // Each sound's id is coolingboots:<name>, so "bubble" becomes coolingboots:bubble.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("coolingboots", name)));
    }

    public static void register(IEventBus bus) {
        SOUND_EVENTS.register(bus);
    }
}
