// Stand-in for Minecraft: the blocks the mod and its example use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = new Block("air", Fluids.EMPTY);
    public static final Block STONE = new Block("stone", Fluids.EMPTY);
    public static final Block f_49990_ = new Block("water", Fluids.WATER);
    public static final Block f_49991_ = new Block("lava", Fluids.f_76195_);
    public static final Block f_50080_ = new Block("obsidian", Fluids.EMPTY);
    public static final Block f_50568_ = new Block("blue_ice", Fluids.EMPTY);

    private Blocks() {
    }
}
