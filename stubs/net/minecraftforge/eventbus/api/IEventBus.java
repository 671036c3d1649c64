// Stand-in for Forge's IEventBus: registers @SubscribeEvent methods and listeners, and posts
// events to those whose parameter type the event is; post answers whether it was cancelled.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    boolean post(Event event);

    static IEventBus create() {
        return new IEventBus() {
            private final List<Listener> listeners = new CopyOnWriteArrayList<>();

            @Override
            public void register(Object target) {
                boolean statics = target instanceof Class<?>;
                Class<?> type = statics ? (Class<?>) target : target.getClass();
                for (Method m : type.getDeclaredMethods()) {
                    // A marked method with the wrong parameter count is skipped without error
                    // here, while Forge rejects it.
                    if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1
                            || Modifier.isStatic(m.getModifiers()) != statics) continue;
                    m.setAccessible(true);
                    Object instance = statics ? null : target;
                    listeners.add(new Listener(m.getParameterTypes()[0], event -> {
                        try {
                            m.invoke(instance, event);
                        } catch (InvocationTargetException e) {
                            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }));
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
                listeners.add(new Listener(type, event -> listener.accept((T) event)));
            }

            @Override
            public boolean post(Event event) {
                // Listeners run in the order they were added, and all of them run even after one
                // cancels the event; Forge orders listeners by priority and skips a cancelled
                // event for those that do not ask to receive it.
                for (Listener l : listeners) {
                    if (l.type.isInstance(event)) l.handler.accept(event);
                }
                return event.isCanceled();
            }
        };
    }

    record Listener(Class<?> type, Consumer<Event> handler) {
    }
}
