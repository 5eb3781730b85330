// Stand-in for the Bukkit API.
package org.bukkit;

public class OfflinePlayer{
	private String name;

	public OfflinePlayer(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}
}
