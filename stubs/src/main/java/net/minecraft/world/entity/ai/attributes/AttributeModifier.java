// Stand-in for Minecraft: a change to an attribute's value.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    public final double amount;
    public final Operation operation;

    /**
     * Id and name are dropped here; Minecraft keeps both on the modifier.
     */
    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.amount = amount;
        this.operation = operation;
    }

    public enum Operation {
        ADDITION,
        MULTIPLY_TOTAL
    }
}
