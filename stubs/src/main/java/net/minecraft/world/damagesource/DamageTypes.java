// Stand-in for Minecraft: the damage types, by name.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;

public final class DamageTypes {
    public static final ResourceLocation f_268546_ = new ResourceLocation("minecraft", "lava");
    public static final ResourceLocation f_268434_ = new ResourceLocation("minecraft", "hot_floor");
    public static final ResourceLocation f_268631_ = new ResourceLocation("minecraft", "in_fire");
    public static final ResourceLocation f_268468_ = new ResourceLocation("minecraft", "on_fire");
    public static final ResourceLocation FALL = new ResourceLocation("minecraft", "fall");

    private DamageTypes() {
    }
}
