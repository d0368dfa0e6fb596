// Stand-in for Forge: runs the code of the side the game runs as.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {
    private DistExecutor() {
    }

    public static <T> T safeRunForDist(Supplier<Supplier<T>> client, Supplier<Supplier<T>> server) {
        return (ModLoader.dist == Dist.CLIENT ? client : server).get().get();
    }
}
