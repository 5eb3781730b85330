// Stand-in for the Bukkit API: a YAML map read by dotted paths, in the file's order.
package org.bukkit.configuration;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection{
	private Map<?, ?> map;

	public ConfigurationSection(Map<?, ?> map){
		this.map = map;
	}

	public Object get(String path){
		Object o = map;
		for(String key : path.split("\\.")){
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		}
		return o;
	}

	/**
	 * Ignores deep: only top-level keys, where Bukkit also lists nested paths when deep is true.
	 */
	public Set<String> getKeys(boolean deep){
		Set<String> keys = new LinkedHashSet<String>();
		for(Object key : map.keySet()){
			keys.add(String.valueOf(key));
		}
		return keys;
	}

	public boolean isConfigurationSection(String path){
		return get(path) instanceof Map;
	}

	public ConfigurationSection getConfigurationSection(String path){
		return isConfigurationSection(path) ? new ConfigurationSection((Map<?, ?>) get(path)) : null;
	}

	public String getString(String path){
		Object o = get(path);
		return o == null ? null : o.toString();
	}
}
