// Stand-in for Minecraft: the game rules; rules registered before a server starts exist on it with their defaults.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    private static final Map<Key<?>, Type<?>> REGISTERED = new LinkedHashMap<>();
    private final Map<Key<?>, Object> values = new HashMap<>();

    public GameRules() {
        REGISTERED.forEach((key, type) -> values.put(key, type.get()));
    }

    /**
     * Repeated names make separate keys, where Minecraft throws on a duplicate registration.
     */
    public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name);
        REGISTERED.put(key, type);
        return key;
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).value;
    }

    @SuppressWarnings("unchecked")
    public <T> T m_46170_(Key<T> key) {
        return (T) values.get(key);
    }

    public static final class Key<T> {
        public final String name;

        private Key(String name) {
            this.name = name;
        }
    }

    public interface Type<T> extends Supplier<T> {
    }

    public enum Category {
        PLAYER
    }

    public static class BooleanValue {
        private boolean value;

        public static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return () -> {
                BooleanValue rule = new BooleanValue();
                rule.value = defaultValue;
                return rule;
            };
        }

        /**
         * Ignores server and runs no change callback, unlike Minecraft.
         */
        public void m_46246_(boolean value, MinecraftServer server) {
            this.value = value;
        }
    }
}
