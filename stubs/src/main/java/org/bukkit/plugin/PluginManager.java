// Stand-in for the Bukkit API's PluginManager: registers listeners and calls events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class PluginManager {
  /** Each @EventHandler method goes to the HandlerList of the event class that it takes. */
  public void registerEvents(Listener listener, Plugin plugin) {
    for (Method method : listener.getClass().getMethods()) {
      if (!method.isAnnotationPresent(EventHandler.class)) continue;
      try {
        Method list = method.getParameterTypes()[0].getMethod("getHandlerList");
        ((HandlerList) list.invoke(null)).register(listener, method);
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException(method + " takes no event with a handler list", e);
      }
    }
  }

  public void callEvent(Event event) {
    event.getHandlers().call(event);
  }
}
