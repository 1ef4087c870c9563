package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Stand-in for Bukkit's PluginManager: registers @EventHandler methods and calls those that take an event. */
public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
				handlers.add(new Object[] { listener, m });
			}
		}
	}

	public void callEvent(Event e) {
		for (Object[] handler : handlers) {
			Method m = (Method) handler[1];
			if (m.getParameterTypes()[0].isInstance(e)) {
				try {
					m.invoke(handler[0], e);
				} catch (ReflectiveOperationException ex) {
					// Bukkit logs a failing handler and goes on; here the exception stops the
					// remaining handlers.
					throw new RuntimeException("Could not pass " + e.getClass().getSimpleName() + " to " + m, ex);
				}
			}
		}
	}
}
