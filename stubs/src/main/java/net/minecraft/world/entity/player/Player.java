// Stand-in for Minecraft: a player with equipment, effects, build permission and the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final InventoryMenu f_36095_ = new InventoryMenu();
    public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    public final List<Component> actionBar = new ArrayList<>();
    public final List<Component> chat = new ArrayList<>();
    public boolean spectator;
    public boolean mayBuild = true;

    public Player(Level level) {
        super(level);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /**
     * Always stores the effect and returns true, where Minecraft may refuse it or merge it with an
     * active one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean m_5833_() {
        return spectator;
    }

    /**
     * Minecraft also checks the stack's adventure-mode place tag here.
     */
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) {
        return mayBuild;
    }

    public void m_5661_(Component message, boolean onActionBar) {
        (onActionBar ? actionBar : chat).add(message);
    }
}
