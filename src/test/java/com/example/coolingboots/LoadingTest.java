/*
 * Loads the mod through LoadedModTest and checks that loading left each of its parts in place,
 * reading them back from the registries, the network channel map, the server's game rules and
 * commands, the key mapping list and the creative tab contents. The single test also fixes the
 * defaults other tests rely on: the rule starts true, the toggle key is V, and the channel has one
 * message type.
 */
package com.example.coolingboots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.coolingboots.client.ClientKeyMappings;
import com.example.coolingboots.gamerule.ModGameRules;
import com.example.coolingboots.item.CoolingBootsItem;
import com.example.coolingboots.network.packet.ToggleModeC2SPacket;
import java.util.List;
import java.util.Map;
import net.minecraft.client.KeyMapping;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadingTest extends LoadedModTest {

    @Test
    void loadingRegistersEverythingTheModOffers() throws Exception {
        Item boots = boots();
        assertInstanceOf(CoolingBootsItem.class, boots);
        // Stack size 1, fire resistance and RARE come from the properties the item was built with.
        assertEquals(1, boots.properties.maxStackSize);
        assertTrue(boots.properties.fireResistant);
        assertEquals(Rarity.RARE, boots.properties.rarity);

        assertNotNull(ForgeRegistries.SOUND_EVENTS.get(new ResourceLocation("coolingboots", "bubble")));
        assertNotNull(ForgeRegistries.SOUND_EVENTS.get(new ResourceLocation("coolingboots", "icecrack")));

        assertEquals("coolingbootsPermanentAllowed", ModGameRules.PERMANENT_ALLOWED.name);
        // The rule reads true on a new server, which ToggleModeTest and CommandsTest start from.
        assertTrue(server.gameRules.m_46207_(ModGameRules.PERMANENT_ALLOWED));

        // The coolingboots:main channel maps index 0 to ToggleModeC2SPacket and nothing else, so
        // adding a packet changes this map.
        assertEquals(Map.of(0, ToggleModeC2SPacket.class),
                NetworkRegistry.CHANNELS.get(new ResourceLocation("coolingboots", "main")).messageTypes);

        // execute returns the command's own result, 1 for status.
        assertEquals(1, server.commands.execute("coolingboots permanent status", new CommandSourceStack(server, 2)));

        // TOGGLE_MODE is set during loading under the client dist, and ClientTickEvents reads it.
        KeyMapping key = ClientKeyMappings.TOGGLE_MODE;
        assertTrue(KeyMapping.REGISTERED.contains(key));
        assertEquals("key.coolingboots.toggle_mode", key.name);
        assertEquals(GLFW.GLFW_KEY_V, key.key);

        // The boots are the only entry in the f_256797_ tab and appear in neither of the two tabs
        // checked next.
        assertEquals(List.of(boots), CreativeModeTabs.CONTENTS.get(CreativeModeTabs.f_256797_));
        assertTrue(CreativeModeTabs.CONTENTS.get(CreativeModeTabs.BUILDING_BLOCKS).isEmpty());
        assertTrue(CreativeModeTabs.CONTENTS.get(CreativeModeTabs.TOOLS_AND_UTILITIES).isEmpty());
    }
}
