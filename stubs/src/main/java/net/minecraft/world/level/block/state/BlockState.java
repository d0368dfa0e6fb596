// Stand-in for Minecraft: the state of a block at a position.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;
    private final FluidState fluid;

    public BlockState(Block block, Fluid fluid) {
        this.block = block;
        this.fluid = new FluidState(fluid);
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public Block m_60734_() {
        return block;
    }

    public FluidState m_60819_() {
        return fluid;
    }

    @Override
    public String toString() {
        // Minecraft prints Block{namespace:name} and any property values.
        return block.toString();
    }
}
