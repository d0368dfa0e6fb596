// Stand-in for Minecraft: the creative tabs and the items put in each while the game loads.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    public static final ResourceLocation BUILDING_BLOCKS = new ResourceLocation("minecraft", "building_blocks");
    public static final ResourceLocation TOOLS_AND_UTILITIES = new ResourceLocation("minecraft", "tools_and_utilities");
    public static final ResourceLocation f_256797_ = new ResourceLocation("minecraft", "combat");
    public static final Map<ResourceLocation, List<Item>> CONTENTS = Map.of(
            BUILDING_BLOCKS, new ArrayList<>(), TOOLS_AND_UTILITIES, new ArrayList<>(), f_256797_, new ArrayList<>());

    private CreativeModeTabs() {
    }
}
