// Stand-in for the Paper API's PluginManager: enables plug-ins and hands events to their listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<Listener, Plugin> listeners = new HashMap<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }

    // Like the host, drops the plug-in's listeners and tasks.
    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
        listeners.values().removeIf(plugin::equals);
        Bukkit.getScheduler().cancelTasks(plugin);
    }

    // Hands the event to each @EventHandler method of the listeners that takes it.
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : List.copyOf(listeners.keySet())) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    // A handler's exception propagates here, wrapped in InvocationTargetException,
                    // while Paper logs it and goes on.
                    method.invoke(listener, event);
                }
            }
        }
    }
}
