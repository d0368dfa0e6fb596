// Stand-in for Forge: posts the events that game code fires.
package net.minecraftforge.event;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;

public final class ForgeEventFactory {
    private ForgeEventFactory() {
    }

    /**
     * Ignores direction, which Forge uses.
     */
    public static boolean onBlockPlace(Entity entity, BlockSnapshot snapshot, Direction direction) {
        return MinecraftForge.EVENT_BUS.post(new BlockPlaceEvent(entity, snapshot));
    }
}
