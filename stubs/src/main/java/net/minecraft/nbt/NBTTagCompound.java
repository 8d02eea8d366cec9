// Stand-in for Minecraft 1.12.2 net.minecraft.nbt.NBTTagCompound: a typed key/value tree; toString() in Minecraft's text form.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class NBTTagCompound extends NBTBase {
	private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
	/**
	 * Keys keep insertion order, so toString lists them in the order they were set, unlike
	 * Minecraft's hash map, where the order follows the key hashes.
	 */
	private final Map<String, Object> tagMap = new LinkedHashMap<String, Object>();

	public void func_74782_a(String key, NBTBase value) {
		this.tagMap.put(key, value);
	}

	public void func_74774_a(String key, byte value) {
		this.tagMap.put(key, value);
	}

	public void func_74777_a(String key, short value) {
		this.tagMap.put(key, value);
	}

	public void func_74768_a(String key, int value) {
		this.tagMap.put(key, value);
	}

	public void func_74772_a(String key, long value) {
		this.tagMap.put(key, value);
	}

	public void func_74776_a(String key, float value) {
		this.tagMap.put(key, value);
	}

	public void func_74780_a(String key, double value) {
		this.tagMap.put(key, value);
	}

	public void func_74778_a(String key, String value) {
		this.tagMap.put(key, value);
	}

	public void func_74757_a(String key, boolean value) {
		func_74774_a(key, (byte) (value ? 1 : 0));
	}

	public boolean func_74764_b(String key) {
		return this.tagMap.containsKey(key);
	}

	private Number number(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof Number ? (Number) value : Integer.valueOf(0);
	}

	public byte func_74771_c(String key) {
		return number(key).byteValue();
	}

	public short func_74765_d(String key) {
		return number(key).shortValue();
	}

	public int func_74762_e(String key) {
		return number(key).intValue();
	}

	public long func_74763_f(String key) {
		return number(key).longValue();
	}

	public float func_74760_g(String key) {
		return number(key).floatValue();
	}

	public double func_74769_h(String key) {
		return number(key).doubleValue();
	}

	public boolean func_74767_n(String key) {
		return func_74771_c(key) != 0;
	}

	public String func_74779_i(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof String ? (String) value : "";
	}

	public NBTTagCompound func_74775_l(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
	}

	/**
	 * Takes no element type, unlike Minecraft's getTagList(key, type), which also gives a new
	 * empty list when the stored list holds another tag type.
	 */
	public NBTTagList func_150295_c(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList();
	}

	public void func_82580_o(String key) {
		this.tagMap.remove(key);
	}

	@Override
	public boolean func_82582_d() {
		return this.tagMap.isEmpty();
	}

	public void func_179237_a(NBTTagCompound other) {
		for (Map.Entry<String, Object> entry : other.tagMap.entrySet()) {
			Object value = entry.getValue();
			Object mine = this.tagMap.get(entry.getKey());
			if (value instanceof NBTTagCompound && mine instanceof NBTTagCompound) {
				((NBTTagCompound) mine).func_179237_a((NBTTagCompound) value);
			} else {
				this.tagMap.put(entry.getKey(), value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value);
			}
		}
	}

	@Override
	public NBTTagCompound func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		copy.func_179237_a(this);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).tagMap.equals(this.tagMap);
	}

	@Override
	public int hashCode() {
		return this.tagMap.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, Object> entry : this.tagMap.entrySet()) {
			if (sb.length() > 1) sb.append(',');
			String key = entry.getKey();
			sb.append(SIMPLE_KEY.matcher(key).matches() ? key : quote(key)).append(':').append(format(entry.getValue()));
		}
		return sb.append('}').toString();
	}

	private static String format(Object value) {
		if (value instanceof Byte) return value + "b";
		if (value instanceof Short) return value + "s";
		if (value instanceof Long) return value + "L";
		if (value instanceof Float) return value + "f";
		if (value instanceof Double) return value + "d";
		if (value instanceof String) return quote((String) value);
		return String.valueOf(value);
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
