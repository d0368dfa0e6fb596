// Stand-in for Minecraft: the buffer a packet is written to; the mod's only packet carries no data.
package net.minecraft.network;

public class FriendlyByteBuf {
}
