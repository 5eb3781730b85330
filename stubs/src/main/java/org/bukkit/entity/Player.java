// Stand-in for the Bukkit API: an online player with the permissions it joined with.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends OfflinePlayer implements CommandSender{
	private List<String> perms;
	private Scoreboard board = new Scoreboard();
	public int slot;

	public Player(String name, List<String> perms){
		super(name);
		this.perms = perms;
	}

	public boolean hasPermission(String perm){
		// Only exact names given at join count; Bukkit also applies permission defaults and
		// operator status.
		return perms.contains(perm);
	}

	public boolean isOnline(){
		return true;
	}

	public Scoreboard getScoreboard(){
		return board;
	}

	public void setScoreboard(Scoreboard board){
		this.board = board;
	}

	public boolean performCommand(String line){
		return Bukkit.getServer().dispatch(this, line);
	}
}
