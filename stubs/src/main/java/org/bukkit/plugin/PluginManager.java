// Stand-in for Spigot 1.8.8: hands each event to every @EventHandler whose type fits.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.*;

public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new Object[] {listener, method});
			}
		}
	}

	/** Stand-in for HandlerList.unregisterAll. */
	public void unregister(Listener listener) {
		handlers.removeIf(handler -> handler[0] == listener);
	}

	/** An exception in a handler is logged and the next handler still runs. */
	public <T extends Event> T callEvent(T event) {
		for (Object[] handler : new ArrayList<>(handlers)) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				method.invoke(handler[0], event);
			} catch (InvocationTargetException e) {
				Bukkit.getServer().error("Could not pass event " + event.getClass().getSimpleName() + " to " + method, e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return event;
	}
}
