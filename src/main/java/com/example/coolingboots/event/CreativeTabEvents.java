/*
 * Adds the cooling boots item to one vanilla creative tab while tab contents are built, listening
 * on the mod event bus.
 */
package com.example.coolingboots.event;

import com.example.coolingboots.registry.ModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "coolingboots", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class CreativeTabEvents {

    private CreativeTabEvents() {
    }

    @SubscribeEvent
    public static void onBuildCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        // Put the item into the "Combat" creative tab.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            // Runs only for the matching tab key; every other tab's contents pass through
            // untouched, so the item appears in exactly one tab.
            event.m_246326_(ModItems.COOLING_BOOTS.get());
        }
    }
}
