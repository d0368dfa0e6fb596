// Stand-in for Minecraft: a server world as a map of block states, with what its clients would see and hear kept for the host.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ResourceLocation dimension;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, Integer> crackProgress = new HashMap<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Object> particles = new ArrayList<>();
    public long gameTime;

    public ServerLevel(MinecraftServer server, ResourceLocation dimension) {
        this.server = server;
        this.dimension = dimension;
    }

    @Override
    public GameRules m_46469_() {
        return server.gameRules;
    }

    public long m_46467_() {
        return gameTime;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /**
     * Ignores flags and always returns true, unlike Minecraft, which updates neighbours and
     * clients as flags say and returns false when nothing changed.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos.m_7949_(), state);
        return true;
    }

    public boolean m_46805_(BlockPos pos) {
        return true;
    }

    public void m_6801_(int breakerId, BlockPos pos, int progress) {
        if (progress < 0) {
            crackProgress.remove(pos);
        } else {
            crackProgress.put(pos, progress);
        }
    }

    /**
     * Only records the sound, where Minecraft sends it to nearby players.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    /**
     * Returns count, where Minecraft returns the number of players that got the particles.
     */
    public int m_8767_(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle);
        return count;
    }

    public boolean m_7966_(Player player, BlockPos pos) {
        return true;
    }

    public ResourceLocation m_46472_() {
        return dimension;
    }

    public List<ServerPlayer> m_6907_() {
        return server.m_6846_().m_11314_().stream().filter(p -> p.m_9236_() == this).toList();
    }
}
