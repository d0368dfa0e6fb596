// Stand-in for Forge: the block at a position before a change.
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockSnapshot {
    public final ResourceLocation dimension;
    public final BlockPos pos;
    public final BlockState replaced;

    private BlockSnapshot(ResourceLocation dimension, BlockPos pos, BlockState replaced) {
        this.dimension = dimension;
        this.pos = pos;
        this.replaced = replaced;
    }

    public static BlockSnapshot create(ResourceLocation dimension, ServerLevel level, BlockPos pos) {
        return new BlockSnapshot(dimension, pos.m_7949_(), level.m_8055_(pos));
    }
}
