// Stand-in for Minecraft 1.12.2 net.minecraft.util.NonNullList: a fixed-size list whose empty places hold a default value.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> delegate;

	private NonNullList(List<E> delegate) {
		this.delegate = delegate;
	}

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> func_191197_a(int size, E fill) {
		// A null fill passes here; Minecraft throws NullPointerException.
		Object[] values = new Object[size];
		Arrays.fill(values, fill);
		return new NonNullList<E>(Arrays.asList((E[]) values));
	}

	@Override
	public E get(int index) {
		return this.delegate.get(index);
	}

	@Override
	public E set(int index, E element) {
		if (element == null) throw new NullPointerException();
		return this.delegate.set(index, element);
	}

	@Override
	public int size() {
		return this.delegate.size();
	}
}
