// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.eventhandler.Event: an event that may be cancelled.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	private boolean isCanceled;

	public boolean isCancelable() {
		return getClass().isAnnotationPresent(Cancelable.class);
	}

	public boolean isCanceled() {
		return this.isCanceled;
	}

	public void setCanceled(boolean cancel) {
		if (!isCancelable()) throw new UnsupportedOperationException("Attempted to cancel an uncancelable event " + getClass().getName());
		this.isCanceled = cancel;
	}
}
