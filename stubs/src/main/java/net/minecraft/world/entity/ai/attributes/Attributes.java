// Stand-in for Minecraft: the attributes that armor and the mod change.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute ARMOR = new Attribute("generic.armor");
    public static final Attribute ARMOR_TOUGHNESS = new Attribute("generic.armor_toughness");
    public static final Attribute KNOCKBACK_RESISTANCE = new Attribute("generic.knockback_resistance");
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed");

    private Attributes() {
    }
}
