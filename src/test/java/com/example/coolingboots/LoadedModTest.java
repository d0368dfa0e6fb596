/*
 * Gives the mod tests a common start: the static loaded flag keeps ModLoader.load to one call per
 * JVM, although @BeforeAll runs once for each test class. Field initialisers give each test
 * instance its own server, its overworld and a joined player. boots() looks the item up by
 * registry name, and wearBoots equips a stack in a chosen mode.
 */
package com.example.coolingboots;

import com.example.coolingboots.mode.BootEffectMode;
import com.example.coolingboots.mode.BootModeUtil;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;

/** Loads the mod once through the stand-in loader (client dist); each test gets a fresh server, level and local player. */
abstract class LoadedModTest {

    /**
     * Static, so it is shared by all subclasses and outlives a single test class.
     */
    private static boolean loaded;

    /**
     * JUnit by default creates one instance per test method, so these fields give each test a
     * fresh server with no state carried over.
     */
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    final ServerPlayer player = server.joinLocalPlayer();

    @BeforeAll
    static void loadMod() throws Exception {
        if (!loaded) {
            ModLoader.load(Dist.CLIENT);
            loaded = true;
        }
    }

    /**
     * Looks up coolingboots:cooling_boots, so the mod must be loaded first.
     */
    static Item boots() {
        return ForgeRegistries.ITEMS.get(new ResourceLocation("coolingboots", "cooling_boots"));
    }

    /**
     * Sets the mode before the stack goes on FEET and returns the same stack, so tests can read
     * its mode after commands or key presses change it.
     */
    ItemStack wearBoots(BootEffectMode mode) {
        ItemStack stack = new ItemStack(boots());
        BootModeUtil.setMode(stack, mode);
        player.equipment.put(EquipmentSlot.FEET, stack);
        return stack;
    }
}
