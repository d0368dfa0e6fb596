// Stand-in for Forge: posted on the game bus before an entity places a block; cancelling it keeps the old block.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.eventbus.api.Event;

public class BlockPlaceEvent extends Event {
    public final Entity entity;
    public final BlockSnapshot snapshot;

    public BlockPlaceEvent(Entity entity, BlockSnapshot snapshot) {
        this.entity = entity;
        this.snapshot = snapshot;
    }
}
