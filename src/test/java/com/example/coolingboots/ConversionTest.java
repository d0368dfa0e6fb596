/*
 * Checks how worn boots turn fluid blocks into solid ones as the player moves: put and at write
 * and read single blocks, while walkTo and fall move the player and then run server ticks so the
 * boots' handlers act. Walking converts the block underfoot and the next one in the facing
 * direction; falling converts some of the fluid blocks below. In these tests f_49991_ becomes
 * f_50080_ and f_49990_ becomes f_50568_, and a conversion resets f_19789_ to 0. The OFF mode, a
 * player with mayBuild false, and a cancelled BlockPlaceEvent each leave the fluid in place.
 */
package com.example.coolingboots;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.coolingboots.mode.BootEffectMode;
import com.example.coolingboots.registry.ModSounds;
import java.util.Collections;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BlockPlaceEvent;
import org.junit.jupiter.api.Test;

class ConversionTest extends LoadedModTest {

    private void put(Block block, int x, int y, int z) {
        level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
    }

    private Block at(int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    /**
     * Puts the feet at y 65, just above blocks placed at y 64, on the ground and facing yaw, and
     * then ticks once.
     */
    private void walkTo(double x, double z, float yaw) {
        player.setPos(x, 65, z);
        player.yaw = yaw;
        player.onGround = true;
        server.tick();
    }

    /**
     * One tick at y 70 comes first; the second tick sees the player at 60.2, off the ground and
     * moving down at 3 per tick.
     */
    private void fall(double x, double z) {
        player.setPos(x, 70, z);
        server.tick();
        player.setPos(x, 60.2, z);
        player.onGround = false;
        player.m_20334_(0, -3, 0);
        server.tick();
    }

    @Test
    void walkingConvertsTheBlockUnderfootAndTheOneAhead() {
        wearBoots(BootEffectMode.MELT);
        put(Blocks.f_49991_, 0, 64, 0);
        put(Blocks.f_49991_, 0, 64, 1);
        // Starts f_19789_ above zero so that the check after the walk shows the conversion reset
        // it.
        player.f_19789_ = 3;
        walkTo(0.5, 0.5, 0);
        assertEquals(Blocks.f_50080_, at(0, 64, 0));
        assertEquals(Blocks.f_50080_, at(0, 64, 1));
        assertEquals(0, player.f_19789_);

        put(Blocks.f_49990_, 5, 64, 0);
        put(Blocks.f_49990_, 4, 64, 0);
        // Yaw 90 faces negative x, so the block ahead is at x 4; the first walk used yaw 0, which
        // faces positive z and so gave z 1.
        walkTo(5.5, 0.5, 90);
        assertEquals(Blocks.f_50568_, at(5, 64, 0));
        assertEquals(Blocks.f_50568_, at(4, 64, 0));
        // Only the f_49990_ conversions play ICECRACK, and the two made in one tick give a single
        // sound.
        assertEquals(1, Collections.frequency(level.sounds, ModSounds.ICECRACK.get()));
    }

    @Test
    void offModeNoBuildRightOrACancelledPlaceLeaveTheFluid() {
        wearBoots(BootEffectMode.OFF);
        put(Blocks.f_49991_, 0, 64, 0);
        walkTo(0.5, 0.5, 0);
        assertEquals(Blocks.f_49991_, at(0, 64, 0));

        wearBoots(BootEffectMode.MELT);
        // Same MELT boots over the same block, but with mayBuild false nothing changes.
        player.mayBuild = false;
        walkTo(0.5, 0.5, 0);
        assertEquals(Blocks.f_49991_, at(0, 64, 0));

        player.mayBuild = true;
        // A listener that cancels the BlockPlaceEvent for this player also stops the conversion,
        // so each conversion goes through that event.
        MinecraftForge.EVENT_BUS.addListener(BlockPlaceEvent.class, event -> event.setCanceled(event.entity == player));
        walkTo(0.5, 0.5, 0);
        assertEquals(Blocks.f_49991_, at(0, 64, 0));
    }

    @Test
    void fallingConvertsOnlyTheTopFluidLayerWithinFiveRows() {
        wearBoots(BootEffectMode.MELT);
        put(Blocks.f_49991_, 0, 66, 0);
        put(Blocks.f_49991_, 0, 65, 0);
        put(Blocks.f_49991_, 0, 68, 1);
        put(Blocks.f_49990_, 0, 67, 1);
        put(Blocks.f_49990_, 5, 64, 0);
        player.f_19789_ = 10;
        fall(0.5, 0.5);
        // The column at z 0 converts only the upper of its two stacked f_49991_ blocks; at z 1 the
        // f_49990_ at y 67 converts while the f_49991_ above it at y 68 stays.
        assertEquals(Blocks.f_50080_, at(0, 66, 0));
        assertEquals(Blocks.f_49991_, at(0, 65, 0));
        assertEquals(Blocks.f_49991_, at(0, 68, 1));
        assertEquals(Blocks.f_50568_, at(0, 67, 1));
        assertEquals(0, player.f_19789_);

        // A single f_49990_ at y 64 is not reached by this fall and stays.
        fall(5.5, 0.5);
        assertEquals(Blocks.f_49990_, at(5, 64, 0));
    }
}
