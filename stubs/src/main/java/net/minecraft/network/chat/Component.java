// Stand-in for Minecraft: chat text, literal or translated through the loaded lang files.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Component {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();
    private final String text;
    private final boolean translated;
    private final Object[] args;

    private Component(String text, boolean translated, Object[] args) {
        this.text = text;
        this.translated = translated;
        this.args = args;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false, new Object[0]);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true, new Object[0]);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, true, args);
    }

    @SuppressWarnings("unchecked")
    public static void addTranslations(InputStream json) {
        TRANSLATIONS.putAll(new Gson().fromJson(new InputStreamReader(json, StandardCharsets.UTF_8), Map.class));
    }

    public String getString() {
        if (!translated) {
            return text;
        }
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // Formats with String.format, unlike Minecraft, whose formatter takes only %s and %n$s.
        return String.format(TRANSLATIONS.getOrDefault(text, text), shown);
    }

    @Override
    public String toString() {
        // Minecraft's toString describes the contents rather than giving this text.
        return getString();
    }
}
