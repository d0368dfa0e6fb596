// Stand-in for Minecraft: tells a client an entity's new motion.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientboundSetEntityMotionPacket {
    public final Vec3 motion;

    public ClientboundSetEntityMotionPacket(Entity entity) {
        // Keeps the motion unclamped; Minecraft clamps each axis to ±3.9.
        this.motion = entity.m_20184_();
    }
}
