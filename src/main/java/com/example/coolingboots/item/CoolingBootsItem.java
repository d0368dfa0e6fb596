/*
 * Defines netherite-grade boots that add an extra attribute modifier when worn on the feet, list
 * their effects and current mode in the tooltip, and use one fixed armor texture. The tooltip
 * reads the toggle key through ClientAccess on the client and falls back to a literal V on the
 * other side. The mode shown is read from the stack through BootModeUtil.
 */
package com.example.coolingboots.item;

import com.example.coolingboots.client.ClientAccess;
import com.example.coolingboots.mode.BootModeUtil;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.DistExecutor;

public class CoolingBootsItem extends ArmorItem {

    /**
     * A fixed UUID gives the modifier one identity across every stack and session.
     */
    private static final UUID BOOTS_SPEED_MOD_UUID = UUID.fromString("6d8f4e5a-2cb7-4c6a-8f6e-9c1d2f7b3a10");
    /**
     * MULTIPLY_TOTAL scales the final attribute value by one plus the amount. For example, a value
     * of 0.1 becomes 0.1 × 1.33 = 0.133.
     */
    private static final AttributeModifier BOOTS_SPEED_MODIFIER = new AttributeModifier(
        BOOTS_SPEED_MOD_UUID,
        "coolingboots_boots_speed",
        0.33D,
        AttributeModifier.Operation.MULTIPLY_TOTAL
    );

    public CoolingBootsItem(Properties properties) {
        super(ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS, properties);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Other slots get only the plain armor modifiers, so the bonus applies only when the item
        // is worn as boots.
        if (slot != EquipmentSlot.FEET) {
            return super.m_7167_(slot);
        }
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // The netherite armor modifiers are copied first, so the bonus is added alongside them
        // rather than replacing them.
        builder.putAll(super.m_7167_(slot));
        builder.put(Attributes.f_22279_, BOOTS_SPEED_MODIFIER);
        return builder.build();
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("tooltip.coolingboots.fire_resistance"));
        tooltip.add(Component.m_237115_("tooltip.coolingboots.obsidian_way"));

        // Display which key toggles modes.
        // The key mapping is read through DistExecutor so client-only classes are only touched on the client.
        Component key = DistExecutor.safeRunForDist(
            () -> ClientAccess::toggleKey,
            () -> () -> Component.m_237113_("V")
        );
        // The key is either the bound key name on the client or a literal V elsewhere, and it
        // fills the placeholder of the switch_with line.
        tooltip.add(Component.m_237110_("tooltip.coolingboots.switch_with", key));
        tooltip.add(Component.m_237110_("tooltip.coolingboots.mode", BootModeUtil.getMode(stack).displayName()));
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same texture path is returned for every stack, entity, slot and layer type.
        return "coolingboots:textures/models/armor/cooling_boots_layer_1.png";
    }
}
