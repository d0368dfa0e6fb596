package com.example.coolingboots.gamerule;

import net.minecraft.world.level.GameRules;

/**
 * Mod-specific game rules.
 */
public final class ModGameRules {

    /**
     * The class is never instantiated; its static rule key is its only purpose.
     */
    private ModGameRules() {
    }

    /**
     * If false, PERMANENT mode is disabled server-side.
     */
    public static final GameRules.Key<GameRules.BooleanValue> PERMANENT_ALLOWED =
        GameRules.m_46189_(
            "coolingbootsPermanentAllowed",
            GameRules.Category.PLAYER,
            GameRules.BooleanValue.m_46250_(true)
        );

    /** Calling this loads the class, which registers the game rule. */
    public static void bootstrap() {
        // no-op
    }
}
