/*
 * Defines the three boot modes; each constant carries a translation key, and displayName wraps
 * that key in a translatable chat component.
 */
package com.example.coolingboots.mode;

import net.minecraft.network.chat.Component;

public enum BootEffectMode {
    OFF("mode.coolingboots.off"),
    MELT("mode.coolingboots.melt"),
    PERMANENT("mode.coolingboots.permanent");

    private final String translationKey;

    BootEffectMode(String translationKey) {
        this.translationKey = translationKey;
    }

    public Component displayName() {
        return Component.m_237115_(translationKey);
    }
}
