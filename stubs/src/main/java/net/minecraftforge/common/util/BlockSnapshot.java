// Stand-in for Forge: the position of a block about to change.
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public final class BlockSnapshot {
    public final BlockPos pos;

    private BlockSnapshot(BlockPos pos) {
        this.pos = pos;
    }

    public static BlockSnapshot create(ResourceLocation dimension, ServerLevel level, BlockPos pos) {
        return new BlockSnapshot(pos.m_7949_());
    }
}
