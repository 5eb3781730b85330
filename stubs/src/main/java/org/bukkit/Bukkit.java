// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit{
	static Server server;
	static Map<String, OfflinePlayer> offline = new HashMap<String, OfflinePlayer>();

	public static Server getServer(){
		return server;
	}

	public static ScoreboardManager getScoreboardManager(){
		// A fresh manager each call, unlike Bukkit's shared one.
		return new ScoreboardManager();
	}

	public static OfflinePlayer getOfflinePlayer(String name){
		return offline.computeIfAbsent(name, OfflinePlayer::new);
	}
}
