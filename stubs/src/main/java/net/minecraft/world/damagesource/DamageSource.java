// Stand-in for Minecraft: a hit of one damage type.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class DamageSource {
    private final ResourceLocation type;

    public DamageSource(ResourceLocation type) {
        this.type = type;
    }

    public boolean m_276093_(ResourceLocation other) {
        return type.equals(other);
    }

    public boolean m_269533_(Set<ResourceLocation> tag) {
        return tag.contains(type);
    }
}
