// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public class Score{
	private Objective objective;
	private OfflinePlayer entry;

	Score(Objective objective, OfflinePlayer entry){
		this.objective = objective;
		this.entry = entry;
	}

	public void setScore(int score){
		// Never throws for an unregistered objective, unlike Bukkit.
		objective.scores.put(entry, score);
	}
}
