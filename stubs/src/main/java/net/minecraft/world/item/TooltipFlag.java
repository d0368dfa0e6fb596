// Stand-in for Minecraft: whether a tooltip is shown in its advanced form.
package net.minecraft.world.item;

public interface TooltipFlag {
}
