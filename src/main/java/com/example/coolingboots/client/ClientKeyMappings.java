/*
 * Creates and registers the client key binding for switching boot modes, defaulting to V in the
 * mod's own key category. Registration runs on the mod event bus, on the client only, and the
 * binding is kept in a static field for other client code to read.
 */
package com.example.coolingboots.client;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "coolingboots", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientKeyMappings {

    public static final String CATEGORY = "key.categories.coolingboots";

    /**
     * Stays null until the registration event fires; ClientAccess checks for null and falls back
     * to a plain V.
     */
    public static KeyMapping TOGGLE_MODE;

    private ClientKeyMappings() {
    }

    public static void register() {
        // Registration happens via RegisterKeyMappingsEvent.
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        TOGGLE_MODE = new KeyMapping(
            "key.coolingboots.toggle_mode",
            GLFW.GLFW_KEY_V,
            CATEGORY
        );
        event.register(TOGGLE_MODE);
    }
}
