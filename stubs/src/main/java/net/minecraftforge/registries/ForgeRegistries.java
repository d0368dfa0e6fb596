// Stand-in for Forge: the game registries, looked up by name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final Map<ResourceLocation, Item> ITEMS = new HashMap<>();
    public static final Map<ResourceLocation, SoundEvent> SOUND_EVENTS = new HashMap<>();

    private ForgeRegistries() {
    }
}
