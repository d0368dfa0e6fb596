// Stand-in for Minecraft: armor that gives its material's armor, toughness and knockback resistance in its own slot.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorItem extends Item {
    private final ArmorMaterials material;
    private final Type type;

    public ArmorItem(ArmorMaterials material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != type.slot) {
            return super.m_7167_(slot);
        }
        // Made-up UUID, where Minecraft uses a fixed UUID of its own for each armor type.
        UUID id = new UUID(0L, type.ordinal());
        // Knockback resistance is always added, where Minecraft adds it only when the material has
        // some.
        return ImmutableMultimap.of(
                Attributes.ARMOR, new AttributeModifier(id, "Armor modifier", material.defense[type.ordinal()], AttributeModifier.Operation.ADDITION),
                Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id, "Armor toughness", material.toughness, AttributeModifier.Operation.ADDITION),
                Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id, "Armor knockback resistance", material.knockbackResistance, AttributeModifier.Operation.ADDITION));
    }

    public enum Type {
        BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }
    }
}
