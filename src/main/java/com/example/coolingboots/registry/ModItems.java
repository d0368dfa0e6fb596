/*
 * Declares the mod's item register in the coolingboots namespace with one entry, the cooling
 * boots. That entry resolves only after register has attached ITEMS to the mod event bus.
 */
package com.example.coolingboots.registry;

import com.example.coolingboots.item.CoolingBootsItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    private ModItems() {
    }

    /**
     * Must stay above COOLING_BOOTS, because static fields initialize in order and that entry is
     * added to ITEMS.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "coolingboots");

    public static final RegistryObject<Item> COOLING_BOOTS = ITEMS.register("cooling_boots",
            () -> new CoolingBootsItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41486_()
                    .m_41497_(Rarity.RARE)));

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
