// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.eventhandler.GenericEvent: an event dispatched by its type argument too.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
	private final Class<T> type;

	public GenericEvent(Class<T> type) {
		this.type = type;
	}

	public Type getGenericType() {
		return this.type;
	}
}
