// Stand-in for the Bukkit API's HandlerList, with the host's part: the handlers of one event class,
// kept by priority and called in that order.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class HandlerList {
  private static final List<HandlerList> all = new ArrayList<>();
  private final List<Handler> handlers = new ArrayList<>();

  public HandlerList() {
    all.add(this);
  }

  public static void unregisterAll(Listener listener) {
    for (HandlerList list : all) list.handlers.removeIf(handler -> handler.listener == listener);
  }

  /** After the handlers of the same or a lower priority, so one priority keeps the order given. */
  public void register(Listener listener, Method method) {
    Handler handler = new Handler(listener, method);
    int at = handlers.size();
    while (at > 0 && handlers.get(at - 1).info.priority().compareTo(handler.info.priority()) > 0) at--;
    handlers.add(at, handler);
  }

  /** A handler's exception is printed and the others still run. */
  public void call(Event event) {
    for (Handler handler : new ArrayList<>(handlers)) {
      if (handler.info.ignoreCancelled()
          && event instanceof Cancellable
          && ((Cancellable) event).isCancelled()) continue;
      try {
        handler.method.invoke(handler.listener, event);
      } catch (InvocationTargetException e) {
        e.getCause().printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }
  }

  private static class Handler {
    final Listener listener;
    final Method method;
    final EventHandler info;

    Handler(Listener listener, Method method) {
      this.listener = listener;
      this.method = method;
      this.info = method.getAnnotation(EventHandler.class);
      method.setAccessible(true);
    }
  }
}
