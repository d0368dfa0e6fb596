// Stand-in for Minecraft: an integrated server with one level, its game rules, commands and players, ticked and stopped by the host.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.network.simple.SimpleChannel;

public class MinecraftServer {
    public final GameRules gameRules = new GameRules();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this, new ResourceLocation("minecraft", "overworld"));

    public MinecraftServer() {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    /**
     * Only the overworld, where Minecraft also has the nether and the end.
     */
    public Iterable<ServerLevel> m_129785_() {
        return List.of(overworld);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public ServerPlayer joinLocalPlayer() {
        ServerPlayer player = new ServerPlayer(overworld);
        playerList.m_11314_().add(player);
        SimpleChannel.localPlayer = player;
        return player;
    }

    /**
     * Only fires the tick events, advances game time and ticks players, with none of Minecraft's
     * other world ticking.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.gameTime++;
        for (ServerPlayer player : List.copyOf(playerList.m_11314_())) {
            player.tick();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public void stop() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
    }
}
