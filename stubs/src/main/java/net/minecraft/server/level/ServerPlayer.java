// Stand-in for Minecraft: a player on the server; its tick fires the tick events and a requested jump.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public boolean jumping;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        // Jump speed is fixed at 0.42, without the jump boost or block jump factor that Minecraft
        // applies.
        if (jumping && onGround) {
            m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_);
            onGround = false;
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
        }
        jumping = false;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
