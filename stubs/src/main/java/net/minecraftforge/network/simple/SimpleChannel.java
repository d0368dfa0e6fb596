// Stand-in for Forge: a channel that carries a client's packets over the local connection to its integrated server.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public static ServerPlayer localPlayer;
    public final Map<Integer, Class<?>> messageTypes = new HashMap<>();
    private final Map<Class<?>, Consumer<Object>> receivers = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messageTypes.put(id, type);
        receivers.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            NetworkEvent.Context context = new NetworkEvent.Context(localPlayer);
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    /**
     * Unlike Forge, the handler runs at once on this thread with localPlayer as sender, not after
     * crossing a connection.
     */
    public void sendToServer(Object message) {
        receivers.get(message.getClass()).accept(message);
    }
}
