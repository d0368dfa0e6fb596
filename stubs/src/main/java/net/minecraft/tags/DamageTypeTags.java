// Stand-in for Minecraft: the fire damage tag.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageTypes;

public final class DamageTypeTags {
    /**
     * Minecraft's fire tag also holds the fireball types.
     */
    public static final Set<ResourceLocation> f_268745_ =
            Set.of(DamageTypes.f_268546_, DamageTypes.f_268434_, DamageTypes.f_268631_, DamageTypes.f_268468_);

    private DamageTypeTags() {
    }
}
