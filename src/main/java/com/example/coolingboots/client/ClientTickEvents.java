package com.example.coolingboots.client;

import com.example.coolingboots.network.ModNetworking;
import com.example.coolingboots.network.packet.ToggleModeC2SPacket;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This class is subscribed only for the client dist, so a server-only load never reaches
 * ClientKeyMappings.
 */
@Mod.EventBusSubscriber(modid = "coolingboots", value = Dist.CLIENT)
public final class ClientTickEvents {

    private ClientTickEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // TOGGLE_MODE stays null until the key mapping registration event has run.
        if (event.phase != TickEvent.Phase.END || ClientKeyMappings.TOGGLE_MODE == null) {
            return;
        }
        // One packet per consumed click; the server picks the next mode.
        while (ClientKeyMappings.TOGGLE_MODE.m_90859_()) {
            ModNetworking.CHANNEL.sendToServer(new ToggleModeC2SPacket());
        }
    }
}
