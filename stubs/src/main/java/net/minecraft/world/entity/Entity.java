// Stand-in for Minecraft: an entity whose position, motion, ground and fire state the host sets.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private Vec3 motion = new Vec3(0, 0, 0);
    public double x;
    public double y;
    public double z;
    public float yaw;
    public boolean onGround;
    public boolean onFire;
    public float f_19789_;
    public boolean f_19812_;
    public boolean f_19864_;

    public Entity(Level level) {
        this.level = level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public double m_20186_() {
        return y;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20334_(double x, double y, double z) {
        motion = new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Always floor(y - 0.2), without Minecraft's lookup of the block the entity stands on.
     */
    public BlockPos m_20097_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z));
    }

    public float m_146908_() {
        return yaw;
    }

    public boolean m_6060_() {
        return onFire;
    }

    public void m_20095_() {
        onFire = false;
    }
}
