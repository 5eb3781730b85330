// Stand-in for the Bukkit API.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender{
	String getName();

	default void sendMessage(String text){
		System.out.println("[to " + getName() + "] " + Server.plain(text));
	}
}
