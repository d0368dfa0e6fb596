// Stand-in for Minecraft: who runs a command, at which permission level; its replies are kept for the host.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final int permissionLevel;
    public final List<Component> replies = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server, int permissionLevel) {
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public ServerLevel m_81372_() {
        return server.overworld();
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    /**
     * Stores the message and ignores broadcastToOps, unlike Minecraft, which sends it to the
     * source and may tell operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        replies.add(message.get());
    }
}
