package com.example.coolingboots.melt;

import com.example.coolingboots.registry.ModSounds;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Server-side melting scheduler.
 *
 * <p>Behaviour:
 * - Duration is passed per block; the default is 300 ticks (15 seconds).
 * - When melting completes, the original block state is restored.
 * - Show a "break" crack animation based on elapsed time.
 * - Play a bubble sound once, 1 second before melting completes.
 * - If a player stands on the block when melt completes, postpone for +1 second.
 * - When the server stops, blocks still melting are restored at once.
 */
public final class MeltManager {

    /**
     * 20 ticks per second times 15 seconds gives 300 ticks.
     */
    public static final int DEFAULT_DURATION_TICKS = 20 * 15;

    private MeltManager() {
    }

    /**
     * Entries are keyed per level and by an immutable position, so a mutable BlockPos passed in
     * cannot change the key later.
     */
    private static final Map<ServerLevel, Map<BlockPos, Entry>> ENTRIES_BY_LEVEL = new ConcurrentHashMap<>();

    public static void schedule(ServerLevel level, BlockPos pos, BlockState original, BlockState expectedPlaced, long durationTicks) {
        long now = level.m_46467_();
        // A duration of zero or less is clamped to 1 tick, so the end always comes after the
        // start.
        long end = now + Math.max(1L, durationTicks);
        // Scheduling the same position again replaces the older entry and restarts its timer.
        ENTRIES_BY_LEVEL
            .computeIfAbsent(level, l -> new ConcurrentHashMap<>())
            .put(pos.m_7949_(), new Entry(pos.m_7949_(), original, expectedPlaced, now, end));
    }

    public static void onServerTick(MinecraftServer server) {
        for (ServerLevel level : server.m_129785_()) {
            Map<BlockPos, Entry> map = ENTRIES_BY_LEVEL.get(level);
            if (map == null || map.isEmpty()) {
                continue;
            }

            long now = level.m_46467_();
            Iterator<Map.Entry<BlockPos, Entry>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<BlockPos, Entry> me = it.next();
                Entry e = me.getValue();

                // Entries in unloaded chunks stay frozen; their end tick still passes, so they may
                // complete as soon as the chunk loads again.
                if (!level.m_46805_(e.pos)) {
                    continue;
                }

                BlockState current = level.m_8055_(e.pos);
                // Only the block type is compared, not the full state, so property changes on the
                // placed block do not cancel the melt.
                if (!current.m_60713_(e.expectedPlaced.m_60734_())) {
                    // Something else replaced it; stop managing.
                    level.m_6801_(e.breakerId, e.pos, -1);
                    // Removing through the iterator is required to change the map safely while
                    // looping over it.
                    it.remove();
                    continue;
                }

                int progress = e.progress(now);
                level.m_6801_(e.breakerId, e.pos, progress);

                // Play sound once, 20 ticks (1 second) before the end.
                if (!e.bubblePlayed && now >= e.endTick - 20L) {
                    e.bubblePlayed = true;
                    level.m_5594_(
                        null,
                        e.pos,
                        ModSounds.BUBBLE.get(),
                        SoundSource.BLOCKS,
                        1.0f,
                        1.0f
                    );
                }

                // Progress keeps updating every tick until the end; only then are postponement and
                // restoring considered.
                if (now < e.endTick) {
                    continue;
                }

                // Completion time.
                if (isPlayerStandingOn(level, e.pos)) {
                    // Postpone by 1 second.
                    e.postpone(20L);
                    // Because postpone moves endTick later, progress drops slightly each time and
                    // the cracks may step back a stage.
                    continue;
                }

                // Melt now.
                level.m_6801_(e.breakerId, e.pos, -1);
                // Flag 3 sends a block update and also syncs the change to clients.
                level.m_7731_(e.pos, e.original, 3);
                it.remove();
            }
        }
    }

    public static void onServerStopping() {
        // The schedule lives only in memory, so blocks still melting are restored before the world
        // is saved; otherwise they would stay for good.
        for (Map.Entry<ServerLevel, Map<BlockPos, Entry>> byLevel : ENTRIES_BY_LEVEL.entrySet()) {
            ServerLevel level = byLevel.getKey();
            for (Entry e : byLevel.getValue().values()) {
                if (level.m_8055_(e.pos).m_60713_(e.expectedPlaced.m_60734_())) {
                    level.m_6801_(e.breakerId, e.pos, -1);
                    level.m_7731_(e.pos, e.original, 3);
                }
            }
        }
        ENTRIES_BY_LEVEL.clear();
    }

    private static boolean isPlayerStandingOn(ServerLevel level, BlockPos pos) {
        for (ServerPlayer p : level.m_6907_()) {
            // Spectators do not count, so the block can melt under them.
            if (p.m_5833_()) {
                continue;
            }
            BlockPos on = p.m_20097_();
            if (on != null && on.equals(pos)) {
                return true;
            }
        }
        return false;
    }

    private static final class Entry {
        private final BlockPos pos;
        private final BlockState original;
        private final BlockState expectedPlaced;
        private final long startTick;
        private long endTick;
        private boolean bubblePlayed = false;
        /**
         * Derived from the position hash, so the crack overlay stays the same for a position and
         * is cleared with the same id.
         */
        private final int breakerId;

        private Entry(BlockPos pos, BlockState original, BlockState expectedPlaced, long startTick, long endTick) {
            this.pos = pos;
            this.original = original;
            this.expectedPlaced = expectedPlaced;
            this.startTick = startTick;
            this.endTick = endTick;
            this.breakerId = pos.hashCode();
        }

        private int progress(long now) {
            // For example, 150 of 300 ticks gives t 0.5 and stage 4; 300 or more ticks gives stage
            // 9.
            long dur = Math.max(1L, endTick - startTick);
            long elapsed = Math.max(0L, now - startTick);
            double t = Math.min(1.0D, (double) elapsed / dur);
            // Minecraft crack stages: 0..9
            int p = (int) Math.floor(t * 9.0D);
            // t is already clamped to the range 0 to 1, so these bounds are just a safeguard.
            if (p < 0) {
                p = 0;
            }
            if (p > 9) {
                p = 9;
            }
            return p;
        }

        private void postpone(long extra) {
            // Non-positive extra values are clamped to 1 tick, so the end always moves later.
            endTick += Math.max(1L, extra);
        }
    }
}
