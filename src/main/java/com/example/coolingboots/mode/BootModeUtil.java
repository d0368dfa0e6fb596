/*
 * Stores a boot stack's mode in the stack's tag as the enum constant's name under one string key,
 * so getMode and setMode round-trip through name() and valueOf.
 */
package com.example.coolingboots.mode;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class BootModeUtil {

    public static final String NBT_KEY_MODE = "coolingboots_mode";

    private BootModeUtil() {
    }

    public static BootEffectMode getMode(ItemStack boots) {
        if (boots == null || boots.m_41619_()) {
            return BootEffectMode.MELT;
        }
        CompoundTag tag = boots.m_41783_();
        if (tag == null || !tag.m_128441_(NBT_KEY_MODE)) {
            return BootEffectMode.MELT;
        }
        String name = tag.m_128461_(NBT_KEY_MODE);
        // A stored name that matches no constant makes valueOf throw, so unknown values fall back
        // to MELT just as missing ones do.
        try {
            return BootEffectMode.valueOf(name);
        } catch (Exception ignored) {
            return BootEffectMode.MELT;
        }
    }

    public static void setMode(ItemStack boots, BootEffectMode mode) {
        if (boots == null || boots.m_41619_()) {
            return;
        }
        CompoundTag tag = boots.m_41784_();
        tag.m_128359_(NBT_KEY_MODE, mode.name());
    }
}
