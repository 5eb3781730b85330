/*
 * Routes player events to each player's Menu: joining adds a map entry and may open the menu,
 * quitting drops it, hotbar scrolling moves the highlight, and left clicks pick the highlighted
 * row. Scrolling and clicking do nothing while the player's entry is null.
 */
package me.alvarez.admingui;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EventListener implements Listener{
	public AdminGUI plugin;
	
	public EventListener(AdminGUI adminGUI){
		plugin = adminGUI;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		// The null entry is stored first, so switchMenu sees a closed menu and opens a new one.
		plugin.menu.put(e.getPlayer(), null);
		if(e.getPlayer().hasPermission("AdminGUI.join")){
			plugin.switchMenu(e.getPlayer());
		}
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		plugin.menu.remove(e.getPlayer());
	}
	@EventHandler
	public void onHotbar(PlayerItemHeldEvent e){
		if(plugin.menu.get(e.getPlayer()) != null){
			int change = 0;
			// Wrapping from slot 8 to 0 counts as scrolling forward, so it moves the highlight
			// down the sidebar like any rise in slot number, and 0 to 8 moves it up.
			if(e.getPreviousSlot() == 8 && e.getNewSlot() == 0){//Change hot bar slot
				change = -1;
			}else if(e.getPreviousSlot() == 0 && e.getNewSlot() == 8){//Change hot bar slot
				change = 1;
			}else{
				if(e.getPreviousSlot() < e.getNewSlot()){
					change = -1;
				}else if(e.getPreviousSlot() > e.getNewSlot()){
					change = 1;
				}
			}
			plugin.menu.get(e.getPlayer()).dSelect(change);
		}
	}
	@EventHandler
	public void onClick(PlayerInteractEvent e){
		if(plugin.menu.get(e.getPlayer()) != null){
			if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK){//Left click
				plugin.menu.get(e.getPlayer()).clickEvent();
				// Cancelling keeps the left click from also acting on the block or air.
				e.setCancelled(true);
			}
		}
	}
}
