// Stand-in for the Bukkit API: its config.yml lives in plugins/<name>/ under the server's folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
	public Server server;
	public PluginDescriptionFile description;
	private ConfigurationSection config;

	public void onEnable(){
	}

	public void onDisable(){
	}

	public Server getServer(){
		return server;
	}

	public PluginDescriptionFile getDescription(){
		return description;
	}

	public Command getCommand(String name){
		return server.commands.get(name);
	}

	private File configFile(){
		return new File("plugins/" + description.getString("name"), "config.yml");
	}

	public void saveDefaultConfig(){
		File f = configFile();
		try{
			if(!f.exists()){
				f.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), f.toPath());
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public ConfigurationSection getConfig(){
		if(config == null){
			// A missing file throws here, where Bukkit gives a config backed by the jar's
			// defaults.
			try(FileInputStream in = new FileInputStream(configFile())){
				config = new ConfigurationSection(new Yaml().load(in));
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
