/*
 * Checks the boots' effects on the wearer: an f_19607_ effect that is replaced on each tick, fire
 * put out, some damage types cancelled only while the boots are worn, and a jump that is scaled
 * and also sent to the client as a motion packet. The damage checks post a LivingHurtEvent on the
 * Forge bus and read back whether a listener cancelled it.
 */
package com.example.coolingboots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.coolingboots.mode.BootEffectMode;
import java.util.List;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.Test;

class FireAndJumpTest extends LoadedModTest {

    private boolean hurtIsCancelled(ResourceLocation type) {
        // EVENT_BUS.post returns true when a listener cancelled the event.
        return MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(player, new DamageSource(type)));
    }

    @Test
    void wornBootsRenewFireResistanceEveryTickAndPutOutFire() {
        // OFF mode is used to show that the effect does not depend on the conversion mode.
        wearBoots(BootEffectMode.OFF);
        player.onFire = true;
        server.tick();
        MobEffectInstance first = player.effects.get(MobEffects.f_19607_);
        // A 10-tick duration runs out unless the next tick renews it.
        assertEquals(10, first.duration);
        assertFalse(player.onFire);
        server.tick();
        // assertNotSame shows that a new instance is applied on each tick, rather than the first
        // one being kept.
        assertNotSame(first, player.effects.get(MobEffects.f_19607_));
    }

    @Test
    void fireLavaAndHotFloorDamageIsCancelledOnlyWithTheBootsOn() {
        // Without boots this type is not cancelled, so the cancelling comes from the boots.
        assertFalse(hurtIsCancelled(DamageTypes.f_268546_));
        wearBoots(BootEffectMode.MELT);
        for (ResourceLocation fire : List.of(DamageTypes.f_268546_, DamageTypes.f_268434_, DamageTypes.f_268631_, DamageTypes.f_268468_)) {
            assertTrue(hurtIsCancelled(fire), fire.toString());
        }
        // FALL is not among the cancelled types, even with the boots on.
        assertFalse(hurtIsCancelled(DamageTypes.FALL));
    }

    @Test
    void jumpIsBoostedOnceAndSentToTheClient() {
        wearBoots(BootEffectMode.MELT);
        player.onGround = true;
        server.tick();
        player.jumping = true;
        server.tick();
        // 0.42 is the base jump speed; 0.42 × 1.33 ≈ 0.5586, the same 1.33 factor that the 0.33
        // MULTIPLY_TOTAL modifier in BootsItemTest gives.
        assertEquals(0.42 * 1.33, player.m_20184_().f_82480_, 1e-9);
        // The first packet sent through f_8906_ must be the motion packet carrying the same value,
        // or the client would not see the boosted jump.
        ClientboundSetEntityMotionPacket sent = (ClientboundSetEntityMotionPacket) player.f_8906_.sent.get(0);
        assertEquals(0.42 * 1.33, sent.motion.f_82480_, 1e-9);
    }
}
