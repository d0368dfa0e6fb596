/*
 * Runs the coolingboots permanent commands through the server's dispatcher, from sources with
 * chosen permission levels, and checks the replies, the PERMANENT_ALLOWED game rule and the effect
 * on a worn stack. The first test depends on the order of its three commands: status before the
 * change, the change, then status again.
 */
package com.example.coolingboots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.coolingboots.gamerule.ModGameRules;
import com.example.coolingboots.mode.BootEffectMode;
import com.example.coolingboots.mode.BootModeUtil;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class CommandsTest extends LoadedModTest {

    @Test
    void statusReportsTheRuleAndAllowedFalseSetsItAndSwitchesWornPermanentBoots() throws Exception {
        ItemStack worn = wearBoots(BootEffectMode.PERMANENT);
        // Level 2 is enough for these commands, while the second test shows that level 1 is
        // refused.
        CommandSourceStack operator = new CommandSourceStack(server, 2);
        server.commands.execute("coolingboots permanent status", operator);
        server.commands.execute("coolingboots permanent allowed false", operator);
        server.commands.execute("coolingboots permanent status", operator);
        // Replies collect in order on the source, one per command run above.
        assertEquals(List.of(
                "Cooling Boots: Permanent mode is ENABLED",
                "Cooling Boots: Permanent mode is now DISABLED",
                "Cooling Boots: Permanent mode is DISABLED"), operator.replies.stream().map(Component::getString).toList());
        // No server tick ran, so the command itself switches the worn PERMANENT stack to MELT and
        // sends the player one action-bar message.
        assertEquals(BootEffectMode.MELT, BootModeUtil.getMode(worn));
        assertEquals("Cooling Boots: Permanent mode is disabled on this server.", player.actionBar.get(0).getString());
    }

    @Test
    void playersBelowOperatorLevelTwoCannotRunThem() {
        CommandSourceStack member = new CommandSourceStack(server, 1);
        // The refused source throws before the rule is touched, so the rule still reads as its
        // default true afterwards.
        assertThrows(CommandSyntaxException.class, () -> server.commands.execute("coolingboots permanent allowed false", member));
        assertTrue(server.gameRules.m_46207_(ModGameRules.PERMANENT_ALLOWED));
    }
}
