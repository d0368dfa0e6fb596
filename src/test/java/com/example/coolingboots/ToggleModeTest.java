/*
 * Drives mode switching end to end: pressToggle presses the client key and posts an END client
 * tick, ClientTickEvents then sends a toggle packet, and the server applies it to the stack on the
 * player's FEET before the test reads that stack's mode. Tests check the OFF, MELT, PERMANENT
 * cycle and its action-bar messages, how the PERMANENT_ALLOWED rule changes the cycle and switches
 * worn stacks, and that stacks not worn or not boots stay untouched.
 */
package com.example.coolingboots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.example.coolingboots.client.ClientKeyMappings;
import com.example.coolingboots.gamerule.ModGameRules;
import com.example.coolingboots.mode.BootEffectMode;
import com.example.coolingboots.mode.BootModeUtil;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class ToggleModeTest extends LoadedModTest {

    /**
     * Each press queues one click, which the END tick consumes into one packet; the mode is read
     * right after, which relies on the packet being handled before post returns.
     */
    private List<BootEffectMode> pressToggle(ItemStack worn, int times) {
        List<BootEffectMode> modes = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            ClientKeyMappings.TOGGLE_MODE.press();
            // Only the END phase sends; a START event would leave the click queued.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            modes.add(BootModeUtil.getMode(worn));
        }
        return modes;
    }

    private List<String> actionBar() {
        return player.actionBar.stream().map(Component::getString).toList();
    }

    @Test
    void keyPressCyclesWornBootsAndTellsThePlayer() {
        ItemStack worn = wearBoots(BootEffectMode.OFF);
        assertEquals(List.of(BootEffectMode.MELT, BootEffectMode.PERMANENT, BootEffectMode.OFF), pressToggle(worn, 3));
        // Each toggle writes one action-bar line naming the new mode.
        assertEquals(List.of("Cooling Boots: Mode MELT", "Cooling Boots: Mode PERMANENT", "Cooling Boots: Mode OFF"), actionBar());
        // Three presses give a count of 3, so each press leads to exactly one send there.
        assertEquals(3, player.f_36095_.timesSent);
    }

    @Test
    void withTheRuleOffMeltGoesBackToOff() {
        // With the rule off, PERMANENT is skipped: MELT goes to OFF and OFF goes to MELT.
        server.gameRules.m_46170_(ModGameRules.PERMANENT_ALLOWED).m_46246_(false, server);
        assertEquals(List.of(BootEffectMode.OFF, BootEffectMode.MELT), pressToggle(wearBoots(BootEffectMode.MELT), 2));
    }

    @Test
    void newBootsReadAsMeltAndBootsNotWornOrAnotherItemAreLeftAlone() {
        // A new stack has no tag and still reads as MELT.
        ItemStack carried = new ItemStack(boots());
        assertEquals(BootEffectMode.MELT, BootModeUtil.getMode(carried));
        // FEET is empty in this test, so pressing changes nothing on a stack that is only carried.
        pressToggle(carried, 1);
        ItemStack other = new ItemStack(new Item(new Item.Properties()));
        // A plain Item on FEET is not toggled either.
        player.equipment.put(EquipmentSlot.FEET, other);
        pressToggle(other, 1);
        // Neither stack gains a tag, and no message is sent for either press.
        assertNull(carried.m_41783_());
        assertNull(other.m_41783_());
        assertEquals(List.of(), actionBar());
    }

    @Test
    void permanentBootsAreSwitchedToMeltOnceWhenTheRuleIsOff() {
        ItemStack worn = wearBoots(BootEffectMode.PERMANENT);
        server.gameRules.m_46170_(ModGameRules.PERMANENT_ALLOWED).m_46246_(false, server);
        // Two ticks yet a single message show that the worn stack is switched once, not on every
        // tick.
        server.tick();
        server.tick();
        assertEquals(BootEffectMode.MELT, BootModeUtil.getMode(worn));
        assertEquals(List.of("Cooling Boots: Permanent mode is disabled on this server."), actionBar());
    }
}
