// Stand-in for Forge 1.12.2 net.minecraftforge.common.config.Configuration: a cfg file of categories of typed properties
// (B: boolean, I: int, S: string, kept as L while a list) with comments; read if it exists, values clamped to their range, written back by save().
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
	private final File file;
	private final Map<String, Map<String, String[]>> categories = new LinkedHashMap<String, Map<String, String[]>>();
	private final Map<String, String> categoryComments = new LinkedHashMap<String, String>();

	public Configuration(File file) {
		this.file = file;
		if (file.exists()) load();
	}

	private void load() {
		try {
			List<String> lines = Files.readAllLines(this.file.toPath(), StandardCharsets.UTF_8);
			Map<String, String[]> category = null;
			String listName = null;
			StringBuilder list = null;
			for (String raw : lines) {
				String line = raw.trim();
				if (list != null) {
					if (line.equals(">")) {
						category.put(listName, new String[] {"L", null, list.toString()});
						list = null;
					} else {
						list.append(line).append('\n');
					}
				} else if (line.isEmpty() || line.startsWith("#")) {
					continue;
				} else if (line.endsWith("{")) {
					// A nested block becomes its own top-level category, and its closing brace
					// leaves no category open; Forge nests it under its parent.
					category = category(line.substring(0, line.length() - 1).trim());
				} else if (line.equals("}")) {
					category = null;
				} else if (category != null && line.length() > 2 && line.charAt(1) == ':') {
					boolean isList = line.endsWith("<");
					int split = isList ? line.length() - 1 : line.indexOf('=', line.startsWith("\"", 2) ? line.indexOf('"', 3) : 2);
					String name = unquote(line.substring(2, split).trim());
					if (isList) {
						listName = name;
						list = new StringBuilder();
					} else {
						category.put(name, new String[] {line.substring(0, 1), null, line.substring(split + 1)});
					}
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Can't read " + this.file, e);
		}
	}

	private static String unquote(String name) {
		return name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
	}

	/**
	 * Category names keep their case here; Forge lowercases them unless told otherwise.
	 */
	private Map<String, String[]> category(String name) {
		if (!this.categories.containsKey(name)) this.categories.put(name, new LinkedHashMap<String, String[]>());
		return this.categories.get(name);
	}

	/** The stored text of a property, made from the default when absent; its comment is set. */
	private String property(String name, String category, String type, String defaultValue, String comment) {
		Map<String, String[]> props = category(category);
		String[] prop = props.get(name);
		if (prop == null || !prop[0].equals(type)) prop = new String[] {type, null, defaultValue};
		prop[1] = comment;
		props.put(name, prop);
		return prop[2];
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		String value = property(name, category, "B", String.valueOf(defaultValue), comment + " [default: " + defaultValue + "]");
		return value.trim().equalsIgnoreCase("true") || (!value.trim().equalsIgnoreCase("false") && defaultValue);
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		String value = property(name, category, "I", String.valueOf(defaultValue), comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
		int parsed;
		try {
			parsed = Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			parsed = defaultValue;
		}
		return Math.max(minValue, Math.min(maxValue, parsed));
	}

	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
		String value = property(name, category, "S", String.valueOf(defaultValue), comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
		float parsed;
		try {
			parsed = Float.parseFloat(value.trim());
		} catch (NumberFormatException e) {
			parsed = defaultValue;
		}
		return Math.max(minValue, Math.min(maxValue, parsed));
	}

	public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
		StringBuilder defaults = new StringBuilder();
		for (String value : defaultValues) defaults.append(value).append('\n');
		String value = property(name, category, "L", defaults.toString(), comment + " [default: " + Arrays.toString(defaultValues) + "]");
		List<String> values = new ArrayList<String>();
		for (String line : value.split("\n")) if (!line.isEmpty()) values.add(line);
		return values.toArray(new String[0]);
	}

	public void setCategoryComment(String category, String comment) {
		category(category);
		this.categoryComments.put(category, comment);
	}

	public void save() {
		StringBuilder out = new StringBuilder("# Configuration file\n\n");
		for (Map.Entry<String, Map<String, String[]>> category : this.categories.entrySet()) {
			out.append(category.getKey()).append(" {\n");
			if (this.categoryComments.containsKey(category.getKey())) out.append("    # ").append(this.categoryComments.get(category.getKey())).append("\n\n");
			for (Map.Entry<String, String[]> prop : category.getValue().entrySet()) {
				String[] p = prop.getValue();
				String name = prop.getKey().matches("[A-Za-z0-9._-]+") ? prop.getKey() : "\"" + prop.getKey() + "\"";
				// A comment with line breaks gets "#" only on its first line; Forge prefixes every
				// line.
				if (p[1] != null) out.append("    # ").append(p[1]).append('\n');
				if (p[0].equals("L")) {
					out.append("    S:").append(name).append(" <\n");
					for (String line : p[2].split("\n")) if (!line.isEmpty()) out.append("        ").append(line).append('\n');
					out.append("     >\n\n");
				} else {
					out.append("    ").append(p[0]).append(':').append(name).append('=').append(p[2]).append("\n\n");
				}
			}
			out.append("}\n\n");
		}
		try {
			if (this.file.getParentFile() != null) this.file.getParentFile().mkdirs();
			Files.write(this.file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException("Can't write " + this.file, e);
		}
	}
}
