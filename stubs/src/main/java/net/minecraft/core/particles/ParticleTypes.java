// Stand-in for Minecraft: the particle type the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final Object f_123796_ = new Object();

    private ParticleTypes() {
    }
}
