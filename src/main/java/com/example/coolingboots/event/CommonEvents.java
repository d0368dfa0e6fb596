/*
 * Forge event handlers that give players wearing ModItems.COOLING_BOOTS their effects on the
 * server. On each END-phase player tick, the handler records height and ground state in UUID-keyed
 * maps and re-applies a short MobEffects.f_19607_ effect. It also multiplies upward motion on a
 * ground-to-air change and replaces Blocks.f_49991_ and Blocks.f_49990_ under and ahead of the
 * player, scanning several layers down while falling. In MELT mode, conversions are handed to
 * MeltManager, which the server tick and stopping handlers drive, and LAST_JUMP_BOOST_TICK links
 * the jump event and the tick handler so a jump is not multiplied twice in one tick. Separate
 * reflection helpers look up attribute, modifier, identifier and walk-speed members under several
 * candidate names and fall back quietly when none match.
 */
package com.example.coolingboots.event;

import com.example.coolingboots.gamerule.ModGameRules;
import com.example.coolingboots.melt.MeltManager;
import com.example.coolingboots.mode.BootEffectMode;
import com.example.coolingboots.mode.BootModeUtil;
import com.example.coolingboots.registry.ModItems;
import com.example.coolingboots.registry.ModSounds;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus for mod id coolingboots; every handler and helper is static,
 * and per-player state lives in the UUID-keyed maps below.
 */
@Mod.EventBusSubscriber(modid = "coolingboots")
public final class CommonEvents {
    private CommonEvents() {}

    private static final float DEFAULT_WALK_SPEED = 0.10f;
    /**
     * 0.133 equals 0.10 × 1.33, the same factor used for the jump and base-value boosts.
     */
    private static final float BOOTS_WALK_SPEED = 0.133f;
    /**
     * Used with the operation from findMultiplyTotalOperation, so 0.33 adds a third on top: a
     * speed of 0.10 becomes 0.10 × (1 + 0.33) = 0.133.
     */
    private static final double BOOTS_SPEED_MULTIPLIER = 0.33;
    /**
     * A fixed UUID lets removeSpeedModifier find and remove a modifier made on an earlier call,
     * because the UUID-taking remove overload is matched by this value alone.
     */
    private static final UUID BOOTS_SPEED_MOD_UUID = UUID.fromString("6d8f4e5a-2cb7-4c6a-8f6e-9c1d2f7b3a10");
    private static final String BOOTS_SPEED_MOD_NAME = "coolingboots_boots_speed";
    /**
     * Holds, per player UUID, the attribute base value read before the first base-value boost; it
     * is filled by putIfAbsent and cleared on reset, so the boost is computed from the unboosted
     * value.
     */
    private static final Map<UUID, Double> ORIGINAL_BASE_MOVE_SPEED = new HashMap<>();
    /**
     * Height from the previous onPlayerTick, used to detect falling and to bound the downward
     * scan; it is updated on every server tick whether or not boots are worn.
     */
    private static final Map<UUID, Double> PREV_Y = new ConcurrentHashMap<>();
    /**
     * Ground state from the previous tick; it is removed when the boots come off, so the first
     * tick after re-equipping uses the current state as the previous one and cannot trigger a jump
     * boost.
     */
    private static final Map<UUID, Boolean> PREV_ON_GROUND = new ConcurrentHashMap<>();
    /**
     * World tick, read through m_46467_, at which a jump was last multiplied; it is written by
     * onLivingJump and maybeBoostJump, and a matching tick makes maybeBoostJump return without
     * boosting again.
     */
    private static final Map<UUID, Long> LAST_JUMP_BOOST_TICK = new ConcurrentHashMap<>();

    /**
     * Tests the stack in EquipmentSlot.FEET with m_41619_ first and then against
     * ModItems.COOLING_BOOTS; onPlayerTick, onLivingJump and onLivingHurt all gate on this check.
     */
    private static boolean isWearingCoolingBoots(Player player) {
        ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
        return !feet.m_41619_() && feet.m_150930_(ModItems.COOLING_BOOTS.get());
    }

    /**
     * Maps v to -1, 0 or 1, treating any magnitude under deadzone as 0; with deadzone 0.3, v=0.17
     * gives 0 and v=-0.71 gives -1.
     */
    private static int signWithDeadzone(double v, double deadzone) {
        if (Math.abs(v) < deadzone) {
            return 0;
        }
        return v > 0 ? 1 : -1;
    }

    /**
     * Converts the m_146908_ angle (degrees) into a one-block horizontal step, with x from -sin
     * and z from cos, each snapped at 0.3. At 0 degrees the step is (0,0,1), at 90 it is (-1,0,0)
     * and at 45 it is the diagonal (-1,0,1). At 10 degrees the x part, sin 10° ≈ 0.17, falls
     * inside the deadzone, leaving (0,0,1).
     */
    private static BlockPos getFrontOffset(Player player) {
        double rad = Math.toRadians(player.m_146908_());
        double xDir = -Math.sin(rad);
        double zDir = Math.cos(rad);
        int ox = signWithDeadzone(xDir, 0.3);
        int oz = signWithDeadzone(zDir, 0.3);
        return new BlockPos(ox, 0, oz);
    }

    /**
     * All three gates must pass before a block is replaced: m_7966_ on the level, m_36204_ on the
     * player for pos facing UP with ItemStack.f_41583_, and last a Forge block-place event.
     */
    private static boolean canTransform(ServerLevel level, Player player, BlockPos pos) {
        if (!level.m_7966_(player, pos)) {
            return false;
        }
        if (!player.m_36204_(pos, Direction.UP, ItemStack.f_41583_)) {
            return false;
        }

        // The snapshot is taken before the block changes, so the posted event carries the current
        // state at pos; ForgeEventFactory.onBlockPlace returns true when a listener cancels, hence
        // the negation.
        BlockSnapshot snap = BlockSnapshot.create(level.m_46472_(), level, pos);
        return !ForgeEventFactory.onBlockPlace(player, snap, Direction.UP);
    }

    /**
     * Returns true only if pos held the matching block, passed canTransform and was replaced with
     * Blocks.f_50080_; a true result makes onPlayerTick reset the fall distance.
     */
    private static boolean tryConvertLavaToObsidian(ServerLevel level, Player player, BlockPos pos, BootEffectMode mode) {
        // The state is read once and kept, so the pre-conversion state can still be passed to
        // MeltManager.schedule after m_46597_ has replaced the block.
        BlockState state = level.m_8055_(pos);
        FluidState fluid = state.m_60819_();

        // Accepts a state that matches Blocks.f_49991_ directly, or one whose fluid type is
        // Fluids.f_76195_ and whose block is Blocks.f_49991_.
        boolean isLava = state.m_60713_(Blocks.f_49991_)
                || (fluid.m_76152_() == Fluids.f_76195_ && state.m_60734_() == Blocks.f_49991_);

        if (!isLava) {
            return false;
        }

        // The block test runs before canTransform, so the permission checks and the Forge event
        // fire only for positions that would actually change.
        if (!canTransform(level, player, pos)) {
            return false;
        }

        // Any mode: convert to obsidian; MELT also schedules re-melt.
        level.m_46597_(pos, Blocks.f_50080_.m_49966_());

        // OFF never reaches this point, because onPlayerTick skips every conversion when
        // allowTransform is false; any mode other than MELT keeps the replacement without a
        // schedule.
        if (mode == BootEffectMode.MELT) {
            // Schedules regeneration.
            MeltManager.schedule(level, pos, state, Blocks.f_50080_.m_49966_(), MeltManager.DEFAULT_DURATION_TICKS);
        }

        // Particle and sound feedback
        level.m_8767_(
                ParticleTypes.f_123796_,
                pos.m_123341_() + 0.5,
                pos.m_123342_() + 1.05,
                pos.m_123343_() + 0.5,
                10,
                0.25,
                0.15,
                0.25,
                0.01
        );

        // The particle burst above is centred on the block and placed 1.05 up, just over its top
        // face; this sound, at the block centre, plays once for each converted block.
        level.m_6263_(
                null,
                pos.m_123341_() + 0.5,
                pos.m_123342_() + 0.5,
                pos.m_123343_() + 0.5,
                SoundEvents.f_12031_,
                SoundSource.BLOCKS,
                0.6f,
                1.2f
        );

        return true;
    }

    /**
     * Follows the same pattern as tryConvertLavaToObsidian but has no particles or sound here;
     * onPlayerTick plays ModSounds.ICECRACK once per tick when any of these calls succeeded.
     */
    private static boolean tryConvertWaterToBlueIce(ServerLevel level, Player player, BlockPos pos, BootEffectMode mode) {
        BlockState state = level.m_8055_(pos);

        // Only water blocks are converted; waterlogged blocks are not handled.
        if (!state.m_60713_(Blocks.f_49990_)) {
            return false;
        }

        if (!canTransform(level, player, pos)) {
            return false;
        }

        level.m_46597_(pos, Blocks.f_50568_.m_49966_());

        // As in the other conversion, the state read before m_46597_ is handed to
        // MeltManager.schedule together with the newly placed state.
        if (mode == BootEffectMode.MELT) {
            MeltManager.schedule(level, pos, state, Blocks.f_50568_.m_49966_(), MeltManager.DEFAULT_DURATION_TICKS);
        }
        return true;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase runs, so the position and ground state read below are those left
        // after this tick's movement.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Player player = event.player;
        Level worldLevel = player.m_9236_();
        // The f_46443_ check and the ServerLevel pattern keep the work on the server level, which
        // the conversions, the Forge events and MeltManager.schedule all require.
        if (worldLevel.f_46443_) {
            return;
        }

        if (!(worldLevel instanceof ServerLevel level)) {
            return;
        }

        UUID id = player.m_20148_();
        // A player with no stored height gets prevY equal to curY, so their first tick never
        // counts as falling.
        double prevY = PREV_Y.getOrDefault(id, player.m_20186_());
        double curY = player.m_20186_();
        // The height is stored before the boots check so it stays current while the boots are off;
        // otherwise the first tick after equipping could see a drop that happened while
        // unequipped.
        PREV_Y.put(id, curY);

        // Without boots, the ground and jump-tick entries are dropped so re-equipping starts
        // fresh; PREV_Y is kept.
        if (!isWearingCoolingBoots(player)) {
            resetMovementBonus(player);
            PREV_ON_GROUND.remove(id);
            LAST_JUMP_BOOST_TICK.remove(id);
            return;
        }

        ItemStack bootsStack = player.m_6844_(EquipmentSlot.FEET);
        BootEffectMode mode = BootModeUtil.getMode(bootsStack);

        // The rule is read on every tick, so switching ModGameRules.PERMANENT_ALLOWED off affects
        // each player on their next tick.
        boolean permanentAllowed = level.m_46469_().m_46207_(ModGameRules.PERMANENT_ALLOWED);
        if (mode == BootEffectMode.PERMANENT && !permanentAllowed) {
            // Server disabled persistent changes; force MELT.
            mode = BootEffectMode.MELT;
            // The mode is rewritten on the stack itself, not just in the local variable, so the
            // downgrade outlives this tick; the m_150429_ call on f_36095_ follows the write, and
            // the message is sent with true.
            BootModeUtil.setMode(bootsStack, BootEffectMode.MELT);
            player.f_36095_.m_150429_();
            player.m_5661_(Component.m_237113_("Cooling Boots: Permanent mode is disabled on this server."), true);
        }

        applyMovementBonus(player);
        applyFireImmunity(player);

        // Boost jump height slightly on any ground->air transition.
        boolean wasOnGround = PREV_ON_GROUND.getOrDefault(id, player.m_20096_());
        boolean onGroundNow = player.m_20096_();
        PREV_ON_GROUND.put(id, onGroundNow);
        // Walking off an edge is also a ground-to-air change; maybeBoostJump then does nothing
        // unless the f_82480_ motion component is above 0.01.
        if (!onGroundNow && wasOnGround) {
            maybeBoostJump(player, level.m_46467_());
        }

        boolean convertedSomething = false;
        boolean convertedBlueIce = false;
        // In OFF mode the tick still applies the fire effect and jump boost and updates the
        // tracking maps; only block conversion is skipped.
        boolean allowTransform = mode != BootEffectMode.OFF;

        // Falling needs both a height drop of more than 0.0001 and a negative f_82480_ motion; any
        // other tick takes the branch below, which looks only one layer under the feet.
        boolean falling = (curY < prevY - 0.0001D) && (player.m_20184_().f_82480_ < 0);
        if (falling) {
            int from = (int) Math.floor(prevY);
            int to = (int) Math.floor(curY);
            // The sweep covers at most five floor levels from the old height. For example, prevY
            // 70.6 and curY 64.2 give from 70 and to 64, which is clamped to 66. The scan then
            // covers y 70 down to 66, each with the block beneath, reaching y 65.
            int minTo = from - 4;
            if (to < minTo) {
                to = minTo;
            }

            // The columns use the current position from m_20183_, not the position at prevY.
            BlockPos frontOffset = getFrontOffset(player);
            int bx = player.m_20183_().m_123341_();
            int bz = player.m_20183_().m_123343_();

            if (allowTransform) {
                // Both block kinds are converted in the column under the player, but the front
                // column is passed waterOnly true, so while falling only water ahead is replaced.
                ConversionResult sameColumn = sweepFirstFluidLayer(level, player, bx, bz, from, to, false, mode);
                convertedSomething |= sameColumn != ConversionResult.NONE;
                convertedBlueIce |= (sameColumn == ConversionResult.WATER);

                // Guards against a zero offset, which would make the front column identical to the
                // one under the player.
                if ((frontOffset.m_123341_() != 0) || (frontOffset.m_123343_() != 0)) {
                    ConversionResult frontColumn = sweepFirstFluidLayer(
                            level, player,
                            bx + frontOffset.m_123341_(), bz + frontOffset.m_123343_(),
                            from, to, true, mode
                    );
                    convertedSomething |= frontColumn != ConversionResult.NONE;
                    convertedBlueIce |= (frontColumn == ConversionResult.WATER);
                }
            }
        } else {
            // When not falling, only the block under m_20183_ and the block ahead of it at the
            // same height are checked, one layer deep.
            BlockPos below = player.m_20183_().m_7495_();
            BlockPos frontOffset = getFrontOffset(player);
            BlockPos belowFront = below.m_7918_(frontOffset.m_123341_(), 0, frontOffset.m_123343_());
            if (allowTransform) {
                // Lava is tried on both positions before water, and a position already replaced no
                // longer matches the water test, so one position is never converted twice in a
                // tick.
                convertedSomething |= tryConvertLavaToObsidian(level, player, below, mode);
                if ((frontOffset.m_123341_() != 0) || (frontOffset.m_123343_() != 0)) {
                    convertedSomething |= tryConvertLavaToObsidian(level, player, belowFront, mode);
                }

                boolean didBlueIce = tryConvertWaterToBlueIce(level, player, below, mode);
                convertedSomething |= didBlueIce;
                convertedBlueIce |= didBlueIce;
                if ((frontOffset.m_123341_() != 0) || (frontOffset.m_123343_() != 0)) {
                    boolean didBlueIceFront = tryConvertWaterToBlueIce(level, player, belowFront, mode);
                    convertedSomething |= didBlueIceFront;
                    convertedBlueIce |= didBlueIceFront;
                }
            }
        }

        // One ICECRACK sound plays at the player's position per tick, however many water blocks
        // were converted.
        if (convertedBlueIce) {
            level.m_5594_(null, player.m_20183_(), ModSounds.ICECRACK.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        }

        if (convertedSomething) {
            // Prevent fall damage when we touch/convert lava/water.
            player.f_19789_ = 0.0F;
        }
    }

    /**
     * Tells the sweep's caller which conversion succeeded: WATER comes from
     * tryConvertWaterToBlueIce and LAVA from tryConvertLavaToObsidian; onPlayerTick singles out
     * WATER only to choose the sound.
     */
    private enum ConversionResult {
        NONE,
        WATER,
        LAVA,
    }

    /** Scans top-down and only handles the first fluid layer found in the column. */
    private static ConversionResult sweepFirstFluidLayer(
            ServerLevel level,
            Player player,
            int x,
            int z,
            int fromY,
            int toY,
            boolean waterOnly,
            BootEffectMode mode
    ) {
        // Each step tests y and then y-1 and returns on the first success, so a call converts at
        // most one block, and the lowest position examined is toY-1; the y-1 of one step is the y
        // of the next.
        for (int yScan = fromY; yScan >= toY; yScan--) {
            BlockPos inPos = new BlockPos(x, yScan, z);
            ConversionResult result = tryConvertFluidAt(level, player, inPos, waterOnly, mode);
            if (result != ConversionResult.NONE) {
                return result;
            }

            BlockPos belowPos = inPos.m_7495_();
            result = tryConvertFluidAt(level, player, belowPos, waterOnly, mode);
            if (result != ConversionResult.NONE) {
                return result;
            }
        }

        return ConversionResult.NONE;
    }

    private static ConversionResult tryConvertFluidAt(
            ServerLevel level,
            Player player,
            BlockPos pos,
            boolean waterOnly,
            BootEffectMode mode
    ) {
        // waterOnly short-circuits before the lava attempt, and water is tried whenever lava did
        // not convert.
        if (!waterOnly && tryConvertLavaToObsidian(level, player, pos, mode)) {
            return ConversionResult.LAVA;
        }

        if (tryConvertWaterToBlueIce(level, player, pos, mode)) {
            return ConversionResult.WATER;
        }

        return ConversionResult.NONE;
    }

    private static void maybeBoostJump(Player player, long worldTick) {
        try {
            Long lastTick = LAST_JUMP_BOOST_TICK.get(player.m_20148_());
            // The stored Long is unboxed for the comparison, so an entry from this same tick, such
            // as one written by onLivingJump, skips the boost.
            if (lastTick != null && lastTick == worldTick) {
                return;
            }

            Vec3 v = player.m_20184_();
            // Only upward motion is multiplied, leaving the horizontal parts as they are; for
            // example, 0.42 becomes about 0.559, and the tick is recorded only when a boost
            // happens.
            if (v.f_82480_ > 0.01D) {
                player.m_20334_(v.f_82479_, v.f_82480_ * 1.33D, v.f_82481_);
                LAST_JUMP_BOOST_TICK.put(player.m_20148_(), worldTick);
            }
        } catch (Throwable ignored) {
            // Never crash the server due to a movement tweak.
        }
    }

    private static void applyMovementBonus(Player player) {
    }

    private static void resetMovementBonus(Player player) {
    }

    /**
     * Prefers adding an attribute modifier and falls back to overwriting the base value; each
     * lookup that fails just makes this return false.
     */
    private static boolean tryApplyAttributeMovementBonus(Object player) {
        Object instance = getMovementAttributeInstance(player);
        if (instance == null) {
            return false;
        }

        Object modifier = createSpeedModifier();
        if (modifier != null) {
            // The old modifier is removed first so a repeated call replaces it rather than leaving
            // an earlier one alongside; invokeFirst then tries the add names in the listed order.
            removeSpeedModifier(instance, modifier);
            if (invokeFirst(instance, new String[] {
                    "addOrUpdateTransientModifier",
                    "addTransientModifier",
                    "addTemporaryModifier",
                    "addPermanentModifier",
                    "addPersistentModifier"
            }, modifier)) {
                return true;
            }
        }

        return tryApplyBaseValueMovementBonus(player, instance);
    }

    private static boolean tryResetAttributeMovementBonus(Object player) {
        Object instance = getMovementAttributeInstance(player);
        if (instance == null) {
            return false;
        }

        // No modifier object is passed, so removal works by UUID or id only; the base-value reset
        // still runs when removal succeeded, and the result is true if either step changed
        // something.
        boolean changed = removeSpeedModifier(instance, null);
        return tryResetBaseValueMovementBonus(player, instance) || changed;
    }

    /**
     * Gets the key from getMovementAttributeKey, then scans public one-argument getAttribute and
     * then getAttributeInstance methods whose parameter accepts that key; the first call that does
     * not throw returns, and its result may itself be null.
     */
    private static Object getMovementAttributeInstance(Object player) {
        Object movementSpeed = getMovementAttributeKey();
        if (movementSpeed == null) {
            return null;
        }

        for (String name : new String[] { "getAttribute", "getAttributeInstance" }) {
            for (Method method : player.getClass().getMethods()) {
                if (!method.getName().equals(name) || method.getParameterCount() != 1) {
                    continue;
                }

                Class<?> paramType = method.getParameterTypes()[0];
                if (!paramType.isInstance(movementSpeed) && !paramType.isAssignableFrom(movementSpeed.getClass())) {
                    continue;
                }

                try {
                    return method.invoke(player, movementSpeed);
                } catch (Throwable ignored) {
                    // Try next candidate.
                }
            }
        }

        return null;
    }

    /**
     * Tries each class name and, within it, each field name, returning the first public static
     * field that can be read; null if no class and field pair works.
     */
    private static Object getMovementAttributeKey() {
        for (String className : new String[] {
                "net.minecraft.world.entity.ai.attributes.Attributes",
                "net.minecraft.entity.attribute.EntityAttributes"
        }) {
            try {
                Class<?> attributes = Class.forName(className);
                for (String fieldName : new String[] { "MOVEMENT_SPEED", "GENERIC_MOVEMENT_SPEED" }) {
                    try {
                        return attributes.getField(fieldName).get(null);
                    } catch (Throwable ignored) {
                        // Try next field name.
                    }
                }
            } catch (Throwable ignored) {
                // Try next mapping.
            }
        }

        return null;
    }

    /**
     * Finds the modifier class, its multiply-total operation and an id, then tests each public
     * constructor against five argument shapes in turn. The shapes are UUID-name-amount-op,
     * UUID-amount-op, name-amount-op, id-amount-op and id-name-amount-op. A constructor that
     * throws moves the search on to the next one.
     */
    private static Object createSpeedModifier() {
        Class<?> modifierClass = null;
        for (String className : new String[] {
                "net.minecraft.world.entity.ai.attributes.AttributeModifier",
                "net.minecraft.entity.attribute.EntityAttributeModifier"
        }) {
            try {
                modifierClass = Class.forName(className);
                break;
            } catch (Throwable ignored) {
                // Try next mapping.
            }
        }

        if (modifierClass == null) {
            return null;
        }

        // Without an operation no constructor shape can match, so it returns before scanning.
        Object operation = findMultiplyTotalOperation(modifierClass);
        if (operation == null) {
            return null;
        }

        // Built once before the loop; the two id-based shapes are skipped when it is null.
        Object modifierId = createModifierId();
        for (Constructor<?> constructor : modifierClass.getConstructors()) {
            Class<?>[] paramTypes = constructor.getParameterTypes();
            try {
                if (paramTypes.length == 4
                        && paramTypes[0] == UUID.class
                        && paramTypes[1] == String.class
                        && (paramTypes[2] == double.class || paramTypes[2] == Double.class)
                        && paramTypes[3].isInstance(operation)) {
                    return constructor.newInstance(BOOTS_SPEED_MOD_UUID, BOOTS_SPEED_MOD_NAME, BOOTS_SPEED_MULTIPLIER, operation);
                }

                if (paramTypes.length == 3
                        && paramTypes[0] == UUID.class
                        && (paramTypes[1] == double.class || paramTypes[1] == Double.class)
                        && paramTypes[2].isInstance(operation)) {
                    return constructor.newInstance(BOOTS_SPEED_MOD_UUID, BOOTS_SPEED_MULTIPLIER, operation);
                }

                if (paramTypes.length == 3
                        && paramTypes[0] == String.class
                        && (paramTypes[1] == double.class || paramTypes[1] == Double.class)
                        && paramTypes[2].isInstance(operation)) {
                    return constructor.newInstance(BOOTS_SPEED_MOD_NAME, BOOTS_SPEED_MULTIPLIER, operation);
                }

                if (paramTypes.length == 3
                        && modifierId != null
                        && paramTypes[0].isInstance(modifierId)
                        && (paramTypes[1] == double.class || paramTypes[1] == Double.class)
                        && paramTypes[2].isInstance(operation)) {
                    return constructor.newInstance(modifierId, BOOTS_SPEED_MULTIPLIER, operation);
                }

                if (paramTypes.length == 4
                        && modifierId != null
                        && paramTypes[0].isInstance(modifierId)
                        && paramTypes[1] == String.class
                        && (paramTypes[2] == double.class || paramTypes[2] == Double.class)
                        && paramTypes[3].isInstance(operation)) {
                    return constructor.newInstance(modifierId, BOOTS_SPEED_MOD_NAME, BOOTS_SPEED_MULTIPLIER, operation);
                }
            } catch (Throwable ignored) {
                // Try next constructor.
            }
        }

        return null;
    }

    /**
     * For each candidate class, public two-String methods named of, then fromNamespaceAndPath, are
     * tried before a public (String, String) constructor, always with coolingboots and
     * boots_speed. If a factory throws, the search goes straight to the next class name.
     */
    private static Object createModifierId() {
        for (String className : new String[] {
                "net.minecraft.resources.Identifier",
                "net.minecraft.resources.ResourceLocation",
                "net.minecraft.util.Identifier"
        }) {
            try {
                Class<?> idClass = Class.forName(className);

                for (String factoryName : new String[] { "of", "fromNamespaceAndPath" }) {
                    for (Method method : idClass.getMethods()) {
                        if (!method.getName().equals(factoryName) || method.getParameterCount() != 2) {
                            continue;
                        }
                        Class<?>[] paramTypes = method.getParameterTypes();
                        if (paramTypes[0] == String.class && paramTypes[1] == String.class) {
                            return method.invoke(null, "coolingboots", "boots_speed");
                        }
                    }
                }

                try {
                    Constructor<?> constructor = idClass.getConstructor(String.class, String.class);
                    return constructor.newInstance("coolingboots", "boots_speed");
                } catch (Throwable ignored) {
                    // Try next factory shape.
                }
            } catch (Throwable ignored) {
                // Try next mapping.
            }
        }

        return null;
    }

    /**
     * Walks the enums nested in modifierClass, preferring ADD_MULTIPLIED_TOTAL over MULTIPLY_TOTAL
     * within each; the first enum holding either constant wins.
     */
    private static Object findMultiplyTotalOperation(Class<?> modifierClass) {
        for (Class<?> nested : modifierClass.getDeclaredClasses()) {
            if (!nested.isEnum()) {
                continue;
            }

            Object value = findEnumConstant(nested, "ADD_MULTIPLIED_TOTAL");
            if (value != null) {
                return value;
            }

            value = findEnumConstant(nested, "MULTIPLY_TOTAL");
            if (value != null) {
                return value;
            }
        }

        return null;
    }

    /**
     * Matches on name(), and gives null for a class that is not an enum, since getEnumConstants
     * returns null there.
     */
    private static Object findEnumConstant(Class<?> enumClass, String name) {
        try {
            Object[] constants = enumClass.getEnumConstants();
            if (constants == null) {
                return null;
            }

            for (Object constant : constants) {
                if (constant instanceof Enum<?> enumConstant && enumConstant.name().equals(name)) {
                    return constant;
                }
            }
        } catch (Throwable ignored) {
        }

        return null;
    }

    /**
     * Calls every public one-argument removeModifier or tryRemoveModifier on the instance,
     * choosing the argument by parameter type: the fixed UUID, then the rebuilt id, then the given
     * modifier. removed turns true when any call returns without throwing, whether or not a
     * modifier was present.
     */
    private static boolean removeSpeedModifier(Object instance, Object modifier) {
        Object modifierId = createModifierId();
        boolean removed = false;
        for (Method method : instance.getClass().getMethods()) {
            if ((method.getName().equals("removeModifier") || method.getName().equals("tryRemoveModifier"))
                    && method.getParameterCount() == 1) {
                Class<?> paramType = method.getParameterTypes()[0];
                try {
                    if (paramType == UUID.class) {
                        method.invoke(instance, BOOTS_SPEED_MOD_UUID);
                        removed = true;
                    } else if (modifierId != null && paramType.isInstance(modifierId)) {
                        method.invoke(instance, modifierId);
                        removed = true;
                    } else if (modifier != null && paramType.isInstance(modifier)) {
                        method.invoke(instance, modifier);
                        removed = true;
                    }
                } catch (Throwable ignored) {
                    // Try next remove signature.
                }
            }
        }

        return removed;
    }

    /**
     * putIfAbsent keeps the first value read, so later calls compute from the saved value even
     * though the live one is already boosted; a saved 0.10 gives 0.133 every time, not 0.133 then
     * 0.177. It returns false without writing if the UUID or the base value cannot be read.
     */
    private static boolean tryApplyBaseValueMovementBonus(Object player, Object instance) {
        UUID playerId = getPlayerUuid(player);
        if (playerId == null) {
            return false;
        }

        Double value = readAttributeBaseValue(instance);
        if (value == null) {
            return false;
        }

        ORIGINAL_BASE_MOVE_SPEED.putIfAbsent(playerId, value);
        double baseValue = ORIGINAL_BASE_MOVE_SPEED.getOrDefault(playerId, value);
        double boostedValue = baseValue * 1.33D;
        return writeAttributeBaseValue(instance, boostedValue);
    }

    private static boolean tryResetBaseValueMovementBonus(Object player, Object instance) {
        UUID playerId = getPlayerUuid(player);
        if (playerId == null) {
            return false;
        }

        // The saved value is removed before the write, so a second reset finds nothing and returns
        // false, and the next apply saves a fresh original.
        Double original = ORIGINAL_BASE_MOVE_SPEED.remove(playerId);
        if (original == null) {
            return false;
        }

        return writeAttributeBaseValue(instance, original);
    }

    /**
     * Tries public no-argument getUuid and then getUUID on the runtime class, accepting only a
     * UUID result.
     */
    private static UUID getPlayerUuid(Object player) {
        for (String name : new String[] { "getUuid", "getUUID" }) {
            try {
                Object value = player.getClass().getMethod(name).invoke(player);
                if (value instanceof UUID uuid) {
                    return uuid;
                }
            } catch (Throwable ignored) {
                // Try next name.
            }
        }

        return null;
    }

    /**
     * Any Number result is accepted and widened to double; null when neither name works.
     */
    private static Double readAttributeBaseValue(Object instance) {
        for (String name : new String[] { "getBaseValue", "baseValue" }) {
            try {
                Object value = instance.getClass().getMethod(name).invoke(instance);
                if (value instanceof Number number) {
                    return number.doubleValue();
                }
            } catch (Throwable ignored) {
                // Try next name.
            }
        }

        return null;
    }

    /**
     * Only setBaseValue(double) is tried; true means the call returned normally.
     */
    private static boolean writeAttributeBaseValue(Object instance, double value) {
        for (String name : new String[] { "setBaseValue" }) {
            try {
                Method method = instance.getClass().getMethod(name, double.class);
                method.invoke(instance, value);
                return true;
            } catch (Throwable ignored) {
                // Try next name.
            }
        }

        return false;
    }

    /**
     * Names are tried in array order, and under each name every public one-argument overload whose
     * parameter accepts modifier; the first invoke that returns normally ends the search.
     */
    private static boolean invokeFirst(Object instance, String[] methodNames, Object modifier) {
        for (String methodName : methodNames) {
            for (Method method : instance.getClass().getMethods()) {
                if (!method.getName().equals(methodName) || method.getParameterCount() != 1) {
                    continue;
                }
                Class<?> paramType = method.getParameterTypes()[0];
                if (!paramType.isInstance(modifier)) {
                    continue;
                }
                try {
                    method.invoke(instance, modifier);
                    return true;
                } catch (Throwable ignored) {
                    // Try next signature.
                }
            }
        }

        return false;
    }

    private static void applyFireImmunity(Player player) {
        try {
            // Re-applied on every server tick while the boots are worn, with a 10-tick duration
            // and amplifier 0, so the effect stays active while worn and lapses within 10 ticks of
            // removing them.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 10, 0, false, false, false));

            // When m_6060_ holds, m_20095_ is called in the same tick as the effect is refreshed.
            if (player.m_6060_()) {
                player.m_20095_();
            }
        } catch (Throwable ignored) {
            // Never crash the server due to a potion effect tweak.
        }
    }

    /**
     * Returns the first numeric result of a public no-argument getWalkSpeed or getWalkingSpeed as
     * a float, or null.
     */
    private static Float readWalkSpeed(Object abilities) {
        for (String name : new String[] { "getWalkSpeed", "getWalkingSpeed" }) {
            try {
                Object value = abilities.getClass().getMethod(name).invoke(abilities);
                if (value instanceof Number n) {
                    return n.floatValue();
                }
            } catch (Throwable ignored) {
                // Try next name.
            }
        }
        return null;
    }

    /**
     * Tries setWalkSpeed and then setWalkingSpeed with a float parameter; true on the first call
     * that returns normally.
     */
    private static boolean writeWalkSpeed(Object abilities, float speed) {
        for (String name : new String[] { "setWalkSpeed", "setWalkingSpeed" }) {
            try {
                Method m = abilities.getClass().getMethod(name, float.class);
                m.invoke(abilities, speed);
                return true;
            } catch (Throwable ignored) {
                // Try next name.
            }
        }
        return false;
    }

    private static void syncAbilities(Player player) {
        // Best-effort: invokes the first of these method names that exists.
        for (String name : new String[] { "onUpdateAbilities", "sendAbilitiesUpdate", "sendPlayerAbilities" }) {
            try {
                player.getClass().getMethod(name).invoke(player);
                // The return stops after the first call that does not throw, so at most one of
                // these methods runs.
                return;
            } catch (Throwable ignored) {
                // Try next name.
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase runs, so MeltManager advances once per server tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        MeltManager.onServerTick(event.getServer());
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // Passes server shutdown on to MeltManager.
        MeltManager.onServerStopping();
    }

    @SubscribeEvent
    public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
        // Runs for any Player, on whichever side fires the event; unlike onLivingHurt there is no
        // f_46443_ check.
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        if (!isWearingCoolingBoots(player)) {
            return;
        }

        Vec3 motion = player.m_20184_();

        // Fall back to the default jump velocity if motion is not upward yet.
        double baseJump = (motion.f_82480_ > 0.01D) ? motion.f_82480_ : 0.42D;
        // A normal upward 0.42 becomes 0.5586; a motion at or below 0.01 is replaced by 0.42
        // first, so the result is also 0.5586.
        player.m_20334_(motion.f_82479_, baseJump * 1.33D, motion.f_82481_);
        player.f_19812_ = true;
        player.f_19864_ = true;

        if (player instanceof ServerPlayer serverPlayer) {
            // The motion packet goes to this player's own connection f_8906_, and the tick is
            // stored so that maybeBoostJump leaves the already boosted jump alone for the rest of
            // this tick.
            serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
            LAST_JUMP_BOOST_TICK.put(player.m_20148_(), serverPlayer.m_284548_().m_46467_());
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        // Damage is only cancelled on the server side of the event.
        if (player.m_9236_().f_46443_) {
            return;
        }

        if (!isWearingCoolingBoots(player)) {
            return;
        }

        DamageSource source = event.getSource();
        if (source.m_269533_(DamageTypeTags.f_268745_)
                || source.m_276093_(DamageTypes.f_268546_)
                || source.m_276093_(DamageTypes.f_268434_)
                || source.m_276093_(DamageTypes.f_268631_)
                || source.m_276093_(DamageTypes.f_268468_)) {
            // Cancelling the LivingHurtEvent drops the damage for a source in the
            // DamageTypeTags.f_268745_ tag or of any of the four listed DamageTypes; any other
            // source passes through unchanged.
            event.setCanceled(true);
        }
    }
}
