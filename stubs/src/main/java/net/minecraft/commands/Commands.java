// Stand-in for Minecraft: makes the literal and argument nodes of a command.
package net.minecraft.commands;

import com.mojang.brigadier.ArgumentBuilder;
import com.mojang.brigadier.arguments.ArgumentType;

public final class Commands {
    private Commands() {
    }

    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return new ArgumentBuilder<>(name, null);
    }

    public static <T> ArgumentBuilder<CommandSourceStack> m_82129_(String name, ArgumentType<T> type) {
        return new ArgumentBuilder<>(name, type);
    }
}
