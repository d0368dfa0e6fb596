// Stand-in for Minecraft: a client key binding; the host presses it.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();
    public final String name;
    public final int key;
    private int clicks;

    /**
     * Here the category is ignored and nothing is registered, unlike Minecraft, whose constructor
     * records each mapping.
     */
    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
    }

    public Component m_90863_() {
        return Component.m_237113_(String.valueOf((char) key));
    }

    public boolean m_90859_() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }

    public void press() {
        clicks++;
    }
}
