// Stand-in for Brigadier: holds the command tree and runs typed commands word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S>> candidates = roots;
        ArgumentBuilder<S> node = null;
        for (String word : input.trim().split(" +")) {
            node = null;
            // The first argument-typed child takes any word and ends the search, even if a later
            // literal matches; real Brigadier prefers a matching literal.
            for (ArgumentBuilder<S> child : candidates) {
                if (child.type != null) {
                    arguments.put(child.name, child.type.parse(word));
                    node = child;
                } else if (child.name.equals(word)) {
                    node = child;
                }
                if (node != null) {
                    break;
                }
            }
            if (node == null || !node.requirement.test(source)) {
                throw new CommandSyntaxException("Unknown command at '" + word + "'");
            }
            candidates = node.children;
        }
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
