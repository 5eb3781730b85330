// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective{
	private Scoreboard board;
	public Map<OfflinePlayer, Integer> scores = new LinkedHashMap<OfflinePlayer, Integer>();
	/**
	 * Starts null; Bukkit defaults it to the objective's name.
	 */
	public String displayName;
	public DisplaySlot slot;

	Objective(Scoreboard board){
		this.board = board;
	}

	public Scoreboard getScoreboard(){
		return board;
	}

	public void setDisplayName(String name){
		displayName = name;
	}

	public void setDisplaySlot(DisplaySlot slot){
		this.slot = slot;
	}

	public Score getScore(OfflinePlayer entry){
		return new Score(this, entry);
	}
}
