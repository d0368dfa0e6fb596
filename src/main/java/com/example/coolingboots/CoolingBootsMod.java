package com.example.coolingboots;

import com.example.coolingboots.gamerule.ModGameRules;
import com.example.coolingboots.network.ModNetworking;
import com.example.coolingboots.registry.ModItems;
import com.example.coolingboots.registry.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The id must match the modid in ClientTickEvents and the coolingboots namespace that the tests
 * use for items, sounds, assets and the network channel.
 */
@Mod("coolingboots")
public final class CoolingBootsMod {

    /**
     * The event classes register themselves through their annotations; only the registries, the
     * game rule and the network channel are started here.
     */
    public CoolingBootsMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(bus);
        ModSounds.register(bus);
        ModGameRules.bootstrap();
        ModNetworking.register();
    }
}
