/*
 * Creates the mod's one network channel and registers the mode-toggle packet on it. Call register
 * once during setup, before any packet is sent.
 */
package com.example.coolingboots.network;

import com.example.coolingboots.network.packet.ToggleModeC2SPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetworking {

    private static final String PROTOCOL_VERSION = "1";

    private ModNetworking() {
    }

    /**
     * Both predicates accept only the exact string "1", so client and server connect on this
     * channel only when their versions match.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("coolingboots", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Each registration takes the next id, so message ids follow the order of the calls.
     */
    private static int packetId = 0;

    public static void register() {
        CHANNEL.registerMessage(
                packetId++,
                ToggleModeC2SPacket.class,
                ToggleModeC2SPacket::encode,
                ToggleModeC2SPacket::decode,
                ToggleModeC2SPacket::handle
        );
    }
}
