/*
 * Handles a client-to-server message with no payload that cycles the mode of the cooling boots the
 * sender wears. The handler queues its work and checks that the feet slot holds the registered
 * boots. It then reads the game rule for permanent mode and stores the next mode through
 * BootModeUtil. Finally it resyncs the inventory and shows the player a status message.
 */
package com.example.coolingboots.network.packet;

import com.example.coolingboots.gamerule.ModGameRules;
import com.example.coolingboots.mode.BootEffectMode;
import com.example.coolingboots.mode.BootModeUtil;
import com.example.coolingboots.registry.ModItems;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public final class ToggleModeC2SPacket {

    /**
     * Nothing is written because the message carries no data, and decode simply makes a fresh
     * instance.
     */
    public static void encode(ToggleModeC2SPacket msg, FriendlyByteBuf buf) {
    }

    public static ToggleModeC2SPacket decode(FriendlyByteBuf buf) {
        return new ToggleModeC2SPacket();
    }

    public static void handle(ToggleModeC2SPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Player and world state are touched only inside this queued task, which runs on the main
        // server thread rather than the network thread.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) {
                return;
            }
            ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
            if (boots.m_41619_() || !boots.m_150930_(ModItems.COOLING_BOOTS.get())) {
                return;
            }

            boolean permanentAllowed = player.m_9236_().m_46469_().m_46207_(ModGameRules.PERMANENT_ALLOWED);
            BootEffectMode current = BootModeUtil.getMode(boots);
            BootEffectMode next = nextMode(current, permanentAllowed);
            BootModeUtil.setMode(boots, next);

            // Sync the inventory change to the client
            player.f_36095_.m_150429_();

            Component msgComp;
            if (next == BootEffectMode.OFF) {
                msgComp = Component.m_237113_("Cooling Boots: Mode OFF");
            } else if (next == BootEffectMode.MELT) {
                msgComp = Component.m_237113_("Cooling Boots: Mode MELT");
            } else {
                msgComp = Component.m_237113_("Cooling Boots: Mode PERMANENT");
            }
            player.m_5661_(msgComp, true);
        });
        ctx.setPacketHandled(true);
    }

    /**
     * Cycles OFF to MELT to PERMANENT to OFF, and skips PERMANENT when the rule forbids it. For
     * example, fresh boots read as MELT, so their first toggle gives PERMANENT if allowed and OFF
     * otherwise.
     */
    private static BootEffectMode nextMode(BootEffectMode cur, boolean permanentAllowed) {
        if (cur == BootEffectMode.OFF) {
            return BootEffectMode.MELT;
        }
        if (cur == BootEffectMode.MELT) {
            // Return to OFF if permanent isn't available
            return permanentAllowed ? BootEffectMode.PERMANENT : BootEffectMode.OFF;
        }
        // Only PERMANENT reaches this line, and it also goes to OFF.
        return BootEffectMode.OFF;
    }
}
