// Stand-in for the Bukkit 1.12 API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	private final Map<String, Object> map = new LinkedHashMap<>();

	public Set<String> getKeys(boolean deep) {
		// The deep flag is ignored and only this section's own keys come back, while Bukkit with
		// true also lists nested paths.
		return new LinkedHashSet<>(map.keySet());
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object o = path.isEmpty() ? this : get(path);
		return o instanceof ConfigurationSection ? (ConfigurationSection) o : null;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return map.get(path);
		}
		ConfigurationSection s = getConfigurationSection(path.substring(0, dot));
		return s == null ? null : s.get(path.substring(dot + 1));
	}

	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				map.remove(path);
			} else {
				map.put(path, value);
			}
			return;
		}
		ConfigurationSection s = getConfigurationSection(path.substring(0, dot));
		if (s == null) {
			if (value == null) {
				return;
			}
			s = new ConfigurationSection();
			map.put(path.substring(0, dot), s);
		}
		s.set(path.substring(dot + 1), value);
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object o = get(path);
		if (o instanceof List) {
			for (Object e : (List<?>) o) {
				// Converts every element, including null, while Bukkit keeps only strings and
				// primitive wrappers.
				list.add(String.valueOf(e));
			}
		}
		return list;
	}

	protected void read(Map<?, ?> values) {
		for (Map.Entry<?, ?> e : values.entrySet()) {
			Object v = e.getValue();
			if (v instanceof Map) {
				ConfigurationSection s = new ConfigurationSection();
				s.read((Map<?, ?>) v);
				v = s;
			}
			map.put(String.valueOf(e.getKey()), v);
		}
	}

	protected Map<String, Object> write() {
		Map<String, Object> out = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			Object v = e.getValue();
			out.put(e.getKey(), v instanceof ConfigurationSection ? ((ConfigurationSection) v).write() : v);
		}
		return out;
	}
}
