// Stand-in for the Bukkit API: the plug-in's plugin.yml.
package org.bukkit.plugin;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class PluginDescriptionFile extends ConfigurationSection{
	public PluginDescriptionFile(Map<?, ?> yml){
		super(yml);
	}

	public String getVersion(){
		return getString("version");
	}
}
