// Stand-in for Minecraft: a status effect given to an entity for a number of ticks.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final MobEffect effect;
    public final int duration;

    /**
     * Amplifier and the flags are dropped here; Minecraft keeps them.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
    }
}
