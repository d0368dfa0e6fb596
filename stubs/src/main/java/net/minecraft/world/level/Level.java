// Stand-in for Minecraft: a world; every level here is a server level.
package net.minecraft.world.level;

public abstract class Level {
    public boolean f_46443_;

    public abstract GameRules m_46469_();
}
