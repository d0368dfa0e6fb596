// Stand-in for Minecraft: the vanilla sound the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_12031_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "block.lava.extinguish"));

    private SoundEvents() {
    }
}
