/*
 * Checks the boots item's fixed data: the attribute modifiers it gives per equipment slot, its
 * armor texture path, its tooltip lines, and that each sound it registers and each texture its
 * JSON names exists as a classpath resource. Each test reads the registered item through boots(),
 * and equips a stack in a chosen mode through wearBoots where a stack is needed. The resource
 * checks read JSON through readJson and assertResource, which fail the test with the path as the
 * message when a resource is absent.
 */
package com.example.coolingboots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.coolingboots.mode.BootEffectMode;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multimap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class BootsItemTest extends LoadedModTest {

    @Test
    void feetSlotGivesNetheriteBootArmorPlusSpeedAndOtherSlotsNothing() {
        // Four entries for FEET means each of the four attributes checked below appears exactly
        // once; getOnlyElement would also throw on an attribute with no modifier or with two.
        Multimap<Attribute, AttributeModifier> feet = boots().m_7167_(EquipmentSlot.FEET);
        assertEquals(4, feet.size());
        assertEquals(3, Iterables.getOnlyElement(feet.get(Attributes.ARMOR)).amount);
        assertEquals(3, Iterables.getOnlyElement(feet.get(Attributes.ARMOR_TOUGHNESS)).amount);
        assertEquals(0.1, Iterables.getOnlyElement(feet.get(Attributes.KNOCKBACK_RESISTANCE)).amount);
        AttributeModifier speed = Iterables.getOnlyElement(feet.get(Attributes.f_22279_));
        assertEquals(0.33, speed.amount);
        // MULTIPLY_TOTAL applies 0.33 as a factor of 1.33 on the final value, so this f_22279_
        // bonus scales the value rather than adding to it.
        assertEquals(AttributeModifier.Operation.MULTIPLY_TOTAL, speed.operation);
        // Every slot but FEET must give an empty multimap; the slot name is the failure message,
        // so a failing slot is named.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            assertTrue(slot == EquipmentSlot.FEET || boots().m_7167_(slot).isEmpty(), slot.name());
        }
        // This exact path is also asserted to exist as a resource in
        // everyRegisteredSoundHasItsDefinitionAndFileAndTheArtExists.
        assertEquals("coolingboots:textures/models/armor/cooling_boots_layer_1.png",
                boots().getArmorTexture(wearBoots(BootEffectMode.MELT), player, EquipmentSlot.FEET, null));
    }

    @Test
    void tooltipReadsAsTextWithTheBoundKeyAndTheStackMode() {
        List<Component> tooltip = new ArrayList<>();
        // PERMANENT is chosen so the last line shows a mode other than MELT, which is what a stack
        // with no mode set reads as.
        boots().m_7373_(wearBoots(BootEffectMode.PERMANENT), level, tooltip, null);
        // The third line names the key bound to mode toggling, which LoadingTest checks is
        // GLFW_KEY_V by default.
        assertEquals(List.of(
                "Grants fire resistance",
                "Turns lava into obsidian and water into blue ice underfoot",
                "Switch mode with V",
                "Mode: Permanent"), tooltip.stream().map(Component::getString).toList());
    }

    @Test
    void everyRegisteredSoundHasItsDefinitionAndFileAndTheArtExists() {
        JsonObject sounds = readJson("assets/coolingboots/sounds.json").getAsJsonObject();
        // Only sound events in the coolingboots namespace are checked, and each one's name minus
        // its prefix is its key in sounds.json, so "coolingboots:bubble" is looked up as "bubble".
        ForgeRegistries.SOUND_EVENTS.values().stream().map(sound -> sound.location.toString())
                .filter(name -> name.startsWith("coolingboots:")).forEach(name -> {
                    // A registered sound with no entry in sounds.json makes getAsJsonObject return
                    // null, and the test fails with a NullPointerException rather than an
                    // assertion message.
                    for (JsonElement file : sounds.getAsJsonObject(name.substring("coolingboots:".length())).getAsJsonArray("sounds")) {
                        // A file entry "coolingboots:x" must exist as
                        // assets/coolingboots/sounds/x.ogg.
                        assertResource("assets/coolingboots/sounds/" + file.getAsString().substring("coolingboots:".length()) + ".ogg");
                    }
                });
        String itemTexture = readJson("assets/coolingboots/models/item/cooling_boots.json").getAsJsonObject()
                .getAsJsonObject("textures").get("layer0").getAsString();
        // A layer0 value "coolingboots:item/x" must exist as
        // assets/coolingboots/textures/item/x.png.
        assertResource("assets/coolingboots/textures/" + itemTexture.substring("coolingboots:".length()) + ".png");
        assertResource("assets/coolingboots/textures/models/armor/cooling_boots_layer_1.png");
    }

    /**
     * Parses the resource as UTF-8 JSON; a missing resource fails inside assertResource before
     * parsing starts.
     */
    private static JsonElement readJson(String path) {
        return JsonParser.parseReader(new InputStreamReader(assertResource(path), StandardCharsets.UTF_8));
    }

    /**
     * Returns the open stream so readJson can parse it, and fails with the path as the message
     * instead of handing null on.
     */
    private static InputStream assertResource(String path) {
        InputStream in = BootsItemTest.class.getClassLoader().getResourceAsStream(path);
        assertNotNull(in, path);
        return in;
    }
}
