// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.eventhandler.EventBus: dispatches each posted event to the
// @SubscribeEvent methods whose parameter type matches (static methods for a registered class, instance methods for an object).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target) {
		boolean isClass = target instanceof Class;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		for (Method method : type.getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1
					&& Modifier.isStatic(method.getModifiers()) == isClass) {
				this.listeners.add(new Object[] {isClass ? null : target, method});
			}
		}
	}

	public boolean post(Event event) {
		// Listeners run in registration order with no priorities; Forge sorts them by
		// EventPriority first.
		for (Object[] listener : new ArrayList<Object[]>(this.listeners)) {
			Method method = (Method) listener[1];
			if (!method.getParameterTypes()[0].isInstance(event) || !matchesGeneric(method, event)) continue;
			if (event.isCanceled() && !method.getAnnotation(SubscribeEvent.class).receiveCanceled()) continue;
			try {
				method.invoke(listener[0], event);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}

	private static boolean matchesGeneric(Method method, Event event) {
		Type param = method.getGenericParameterTypes()[0];
		if (!(event instanceof GenericEvent) || !(param instanceof ParameterizedType)) return true;
		return ((ParameterizedType) param).getActualTypeArguments()[0].equals(((GenericEvent<?>) event).getGenericType());
	}
}
