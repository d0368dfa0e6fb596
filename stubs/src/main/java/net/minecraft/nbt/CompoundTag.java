// Stand-in for Minecraft: an item's tag of named string values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, String> values = new HashMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public String m_128461_(String key) {
        return values.getOrDefault(key, "");
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }
}
