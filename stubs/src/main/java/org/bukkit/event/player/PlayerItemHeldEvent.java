// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemHeldEvent extends PlayerEvent{
	/**
	 * Unlike Bukkit's, this event cannot be cancelled.
	 */
	private int previous, now;

	public PlayerItemHeldEvent(Player player, int previous, int now){
		super(player);
		this.previous = previous;
		this.now = now;
	}

	public int getPreviousSlot(){
		return previous;
	}

	public int getNewSlot(){
		return now;
	}
}
