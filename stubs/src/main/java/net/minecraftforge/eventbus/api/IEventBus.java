// Stand-in for Forge: an event bus that hands each posted event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private record Listener(Class<?> type, Consumer<Object> action) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    public <E extends Event> void addListener(Class<E> type, Consumer<E> listener) {
        listeners.add(new Listener(type, event -> listener.accept(type.cast(event))));
    }

    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }));
            }
        }
    }

    /**
     * Unlike Forge, listeners here still get an event after an earlier listener cancels it, and
     * there are no priorities.
     */
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type().isInstance(event)) {
                listener.action().accept(event);
            }
        }
        return event.isCanceled();
    }
}
