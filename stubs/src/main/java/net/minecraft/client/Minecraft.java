// Stand-in for Minecraft 1.12.2 net.minecraft.client.Minecraft: the client with its world and its queue of scheduled tasks.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.client.multiplayer.WorldClient;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public WorldClient field_71441_e;
	private final Queue<ListenableFutureTask<Object>> scheduledTasks = new ArrayDeque<ListenableFutureTask<Object>>();

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	public ListenableFuture<Object> func_152344_a(Runnable task) {
		ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
		this.scheduledTasks.add(future);
		return future;
	}

	/** The client tick's first step: runs the tasks scheduled so far. */
	public void runScheduledTasks() {
		while (!this.scheduledTasks.isEmpty()) this.scheduledTasks.poll().run();
	}
}
