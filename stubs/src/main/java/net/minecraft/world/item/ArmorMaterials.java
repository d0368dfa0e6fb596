// Stand-in for Minecraft: armor materials, with their defense by armor type (indexed like ArmorItem.Type).
package net.minecraft.world.item;

public enum ArmorMaterials {
    NETHERITE(new int[] {3}, 3.0, 0.1);

    final int[] defense;
    final double toughness;
    final double knockbackResistance;

    ArmorMaterials(int[] defense, double toughness, double knockbackResistance) {
        this.defense = defense;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }
}
