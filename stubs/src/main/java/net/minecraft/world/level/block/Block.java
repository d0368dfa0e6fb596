// Stand-in for Minecraft: a block type with its one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class Block {
    private final String name;
    private final BlockState defaultState;

    public Block(String name, Fluid fluid) {
        this.name = name;
        this.defaultState = new BlockState(this, fluid);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    @Override
    public String toString() {
        // Minecraft prints Block{namespace:name} instead.
        return name;
    }
}
