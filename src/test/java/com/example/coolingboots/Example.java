/*
 * Runs the mod outside the game: it loads the mod, builds a server whose one player wears a new
 * boots stack, lays three f_49991_ blocks and then three f_49990_ blocks along z at y 64, and
 * walks the player over them one block per tick. It then prints each block's start and current
 * state with the sounds the level recorded, prints a status command's reply, and prints the same
 * again after 300 more ticks away from the row, together with the action-bar messages.
 */
package com.example.coolingboots;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Plays the game's part: loads the mod, walks a player in the boots over lava and water, and prints what changed. */
public final class Example {

    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer player = server.joinLocalPlayer();
        // The stack has no mode set, so it reads as MELT, and the converted blocks later turn
        // back.
        player.equipment.put(EquipmentSlot.FEET,
                new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation("coolingboots", "cooling_boots"))));

        for (int z = 0; z < 3; z++) {
            level.m_46597_(new BlockPos(0, 64, z), Blocks.f_49991_.m_49966_());
            level.m_46597_(new BlockPos(0, 64, z + 3), Blocks.f_49990_.m_49966_());
        }
        // Copied before any tick, so the map keeps the starting state of each position for print.
        Map<BlockPos, BlockState> pool = new HashMap<>(level.blocks);

        player.onGround = true;
        // One tick per block with the player on the ground; at z + 0.5 the feet are over block z
        // at y 64.
        for (int z = 0; z < 6; z++) {
            player.setPos(0.5, 65, z + 0.5);
            server.tick();
        }
        System.out.println("After walking north over the pool:");
        print(level, pool);
        System.out.println("Sounds: " + level.sounds);

        CommandSourceStack source = new CommandSourceStack(server, 2);
        server.commands.execute("coolingboots permanent status", source);
        System.out.println("> /coolingboots permanent status: " + source.replies);

        // Moving off the row lets the MELT blocks turn back, since MeltTest shows that a player
        // standing on a block holds it off.
        player.setPos(5.5, 65, 5.5);
        // 300 ticks is more than the 300-tick wait that MeltTest measures from each conversion,
        // and the last conversion happened several ticks earlier.
        for (int tick = 0; tick < 300; tick++) {
            server.tick();
        }
        System.out.println("After the melt, " + level.m_46467_() + " ticks in:");
        print(level, pool);
        System.out.println("Sounds: " + level.sounds);
        System.out.println("Messages: " + player.actionBar);
    }

    private static void print(ServerLevel level, Map<BlockPos, BlockState> pool) {
        // Sorting by m_123343_ fixes the print order, which HashMap iteration alone would not.
        pool.keySet().stream().sorted(Comparator.comparingInt(BlockPos::m_123343_)).forEach(
                pos -> System.out.println("  " + pos + ": " + pool.get(pos) + " -> " + level.m_8055_(pos)));
    }
}
