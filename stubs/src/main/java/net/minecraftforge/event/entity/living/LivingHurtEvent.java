// Stand-in for Forge: posted before a living entity takes damage; cancelling it prevents the damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/**
 * Lacks Forge's damage amount.
 */
public class LivingHurtEvent extends LivingEvent {
    private final DamageSource source;

    public LivingHurtEvent(Entity entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }
}
