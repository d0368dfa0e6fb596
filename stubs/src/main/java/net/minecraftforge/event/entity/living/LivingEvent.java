// Stand-in for Forge: events about a living entity.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class LivingEvent extends Event {
    private final Entity entity;

    public LivingEvent(Entity entity) {
        this.entity = entity;
    }

    /**
     * Returns an Entity here, where Forge's LivingEvent returns a LivingEntity.
     */
    public Entity getEntity() {
        return entity;
    }

    public static class LivingJumpEvent extends LivingEvent {
        public LivingJumpEvent(Entity entity) {
            super(entity);
        }
    }
}
