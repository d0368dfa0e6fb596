package com.example.coolingboots.client;

import net.minecraft.network.chat.Component;

/**
 * Client-only helper that is loaded only on the client side via DistExecutor.safeRunForDist.
 */
public final class ClientAccess {

    private ClientAccess() {
    }

    public static Component toggleKey() {
        // TOGGLE_MODE stays null until the key mapping registration event has run, so fall back to
        // the default key.
        if (ClientKeyMappings.TOGGLE_MODE == null) {
            return Component.m_237113_("V");
        }
        return ClientKeyMappings.TOGGLE_MODE.m_90863_();
    }
}
