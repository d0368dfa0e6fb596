/*
 * Checks what happens to a block after the boots convert it: in MELT mode the f_50080_ block shows
 * crack progress, plays BUBBLE once near the end, and turns back to f_49991_ 300 ticks later. The
 * restore waits while a non-spectator player stands on the block; a block replaced by something
 * else is forgotten; and the server stopping restores the block at once. PERMANENT blocks are
 * never restored. Each test first converts the block at LAVA through convert, then moves the game
 * clock with tickUntil.
 */
package com.example.coolingboots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.example.coolingboots.mode.BootEffectMode;
import com.example.coolingboots.registry.ModSounds;
import java.util.Collections;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class MeltTest extends LoadedModTest {

    /**
     * At y 64, under feet placed at y 65.
     */
    private static final BlockPos LAVA = new BlockPos(0, 64, 0);

    /** Converts the lava under the player in the given mode, steps off it, and returns the tick of the conversion. */
    private long convert(BootEffectMode mode) {
        wearBoots(mode);
        level.m_46597_(LAVA, Blocks.f_49991_.m_49966_());
        player.setPos(0.5, 65, 0.5);
        player.onGround = true;
        server.tick();
        // Moving away right after the conversion keeps the player from holding off the restore.
        player.setPos(10.5, 65, 10.5);
        // The returned time is the start the later checks count from.
        return level.m_46467_();
    }

    /**
     * Ticks until game time reaches gameTime, and does nothing if that time has already passed.
     */
    private void tickUntil(long gameTime) {
        while (level.m_46467_() < gameTime) {
            server.tick();
        }
    }

    private Block lavaSpot() {
        return level.m_8055_(LAVA).m_60734_();
    }

    private int bubbles() {
        return Collections.frequency(level.sounds, ModSounds.BUBBLE.get());
    }

    @Test
    void meltCracksBubblesOnceAndRestoresAfter300Ticks() {
        long start = convert(BootEffectMode.MELT);
        tickUntil(start + 150);
        // Halfway through the 300 ticks, the crack progress reads 4.
        assertEquals(4, level.crackProgress.get(LAVA));
        tickUntil(start + 279);
        // No BUBBLE by tick 279 but one by tick 299, so the sound plays within the last twenty
        // ticks before the restore, and only once.
        assertEquals(0, bubbles());
        tickUntil(start + 299);
        assertEquals(1, bubbles());
        assertEquals(Blocks.f_50080_, lavaSpot());
        tickUntil(start + 300);
        // At tick 300 the block is f_49991_ again and its crack entry is gone.
        assertEquals(Blocks.f_49991_, lavaSpot());
        assertNull(level.crackProgress.get(LAVA));
    }

    @Test
    void meltWaitsWhileAPlayerStandsOnTheBlockButNotASpectator() {
        long start = convert(BootEffectMode.MELT);
        player.setPos(0.5, 65, 0.5);
        // With the player back on the block, tick 319 still shows f_50080_, 19 ticks past the
        // usual restore.
        tickUntil(start + 319);
        assertEquals(Blocks.f_50080_, lavaSpot());
        // A spectator does not hold off the restore, which then happens on the next tick.
        player.spectator = true;
        tickUntil(start + 320);
        assertEquals(Blocks.f_49991_, lavaSpot());
    }

    @Test
    void replacedBlocksAreDroppedAndPermanentBlocksStay() {
        long start = convert(BootEffectMode.MELT);
        // STONE replaces the converted block before it melts; afterwards the STONE stays and the
        // crack entry is dropped.
        level.m_46597_(LAVA, Blocks.STONE.m_49966_());
        tickUntil(start + 400);
        assertEquals(Blocks.STONE, lavaSpot());
        assertNull(level.crackProgress.get(LAVA));

        // A second conversion at the same spot in PERMANENT mode stays f_50080_ at tick 400 and
        // never gets a crack entry.
        start = convert(BootEffectMode.PERMANENT);
        tickUntil(start + 400);
        assertEquals(Blocks.f_50080_, lavaSpot());
        assertNull(level.crackProgress.get(LAVA));
    }

    @Test
    void meltingBlocksAreRestoredWhenTheServerStops() {
        long start = convert(BootEffectMode.MELT);
        tickUntil(start + 100);
        // Stopping at tick 100, mid-melt, restores the block and clears its entry without more
        // ticks.
        server.stop();
        assertEquals(Blocks.f_49991_, lavaSpot());
        assertNull(level.crackProgress.get(LAVA));
    }
}
