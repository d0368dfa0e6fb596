/*
 * Builds the operator-only coolingboots permanent command, which reports or sets the game rule
 * that allows PERMANENT boot mode. Both branches read the rule from the command source's level.
 * Setting the rule to false also walks every online player and moves any worn cooling boots in
 * PERMANENT mode to MELT, so disabling the rule also reaches boots that are already being worn.
 */
package com.example.coolingboots.command;

import com.example.coolingboots.gamerule.ModGameRules;
import com.example.coolingboots.mode.BootEffectMode;
import com.example.coolingboots.mode.BootModeUtil;
import com.example.coolingboots.registry.ModItems;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public final class ModCommands {

    private ModCommands() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("coolingboots")
                .requires(src -> src.m_6761_(2)) // op level 2
                .then(
                    Commands.m_82127_("permanent")
                        .then(
                            Commands.m_82127_("status")
                                .executes(ctx -> {
                                    // The status branch only reads the rule and builds its reply
                                    // through a supplier; it changes nothing.
                                    boolean allowed = ctx.getSource().m_81372_().m_46469_()
                                        .m_46207_(ModGameRules.PERMANENT_ALLOWED);
                                    ctx.getSource().m_288197_(
                                        () -> Component.m_237113_("Cooling Boots: Permanent mode is " + (allowed ? "ENABLED" : "DISABLED")),
                                        false
                                    );
                                    // Brigadier takes this as the success count of the command.
                                    return 1;
                                })
                        )
                        .then(
                            Commands.m_82127_("allowed")
                                .then(
                                    Commands.m_82129_("value", BoolArgumentType.bool())
                                        .executes(ctx -> {
                                            // Example: "coolingboots permanent allowed false"
                                            // stores false, reports DISABLED, then runs the
                                            // worn-boots sweep below. "allowed true" only stores
                                            // the value and reports it.
                                            boolean value = BoolArgumentType.getBool(ctx, "value");
                                            MinecraftServer server = ctx.getSource().m_81377_();
                                            // The rule is set before the sweep, so the new value
                                            // is already stored when boots are switched.
                                            ctx.getSource().m_81372_().m_46469_()
                                                .m_46170_(ModGameRules.PERMANENT_ALLOWED)
                                                .m_46246_(value, server);

                                            ctx.getSource().m_288197_(
                                                () -> Component.m_237113_("Cooling Boots: Permanent mode is now " + (value ? "ENABLED" : "DISABLED")),
                                                true
                                            );

                                            // If permanent mode got disabled, switch worn PERMANENT boots of online players to MELT.
                                            if (!value) {
                                                // Only players on the server's current player list
                                                // are visited, and only their feet slot; boots held
                                                // elsewhere are not changed here.
                                                for (ServerPlayer p : server.m_6846_().m_11314_()) {
                                                    ItemStack boots = p.m_6844_(EquipmentSlot.FEET);
                                                    // The stack is checked against the cooling-boots
                                                    // item first, so the mode is only read and written
                                                    // on the mod's own boots.
                                                    if (!boots.m_41619_() && boots.m_150930_(ModItems.COOLING_BOOTS.get())) {
                                                        if (BootModeUtil.getMode(boots) == BootEffectMode.PERMANENT) {
                                                            // The worn stack itself is changed, and the player
                                                            // is then sent the reason, so the switch to MELT is
                                                            // explained to them.
                                                            BootModeUtil.setMode(boots, BootEffectMode.MELT);
                                                            p.f_36095_.m_150429_();
                                                            p.m_5661_(
                                                                Component.m_237113_("Cooling Boots: Permanent mode is disabled on this server."),
                                                                true
                                                            );
                                                        }
                                                    }
                                                }
                                            }

                                            // Returns 1 whether or not any boots were switched.
                                            return 1;
                                        })
                                )
                        )
                )
        );
    }
}
