/*
 * Loads the config, registers the listener and the /menu executor, and keeps one map entry per
 * player, where null means no menu is open. switchMenu toggles a player's sidebar menu on or off.
 */
package me.alvarez.admingui;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AdminGUI extends JavaPlugin{
	public static AdminGUI plugin;
	public Object[] body;
	public HashMap<Player, Menu> menu = new HashMap<Player, Menu>(); 
	
	public void onEnable(){
		saveDefaultConfig();
		getBody();
		plugin = this;
		plugin.getServer().getPluginManager().registerEvents(new EventListener(this), this);
		plugin.getCommand("menu").setExecutor(new MenuCmd(this));
		System.out.println("<<Admin Menu>> by Quillmaker is now Enabled");
	}
	
	public void onDisable(){
		System.out.println("<<Admin Menu>> by Quillmaker is now Disabled");
	}
	
	public void getBody(){
		// Only the top-level keys, read once at enable, become the entries of the main menu.
		body = getConfig().getKeys(false).toArray();
	}
	
	public void switchMenu(Player p){
		//On, Off
		if(menu.get(p) == null){
			Menu m = new Menu(p);
			m.constructMenu();
			menu.put(p, m);
		}else{
			menu.get(p).quit();
		}
	}
	
}
