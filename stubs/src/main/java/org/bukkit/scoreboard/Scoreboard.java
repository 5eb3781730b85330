// Stand-in for the Bukkit API: keeps each objective's entries and scores.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.OfflinePlayer;

public class Scoreboard{
	public List<Objective> objectives = new ArrayList<Objective>();

	/**
	 * Name and criteria are ignored; Bukkit throws on a duplicate name.
	 */
	public Objective registerNewObjective(String name, String criteria){
		Objective o = new Objective(this);
		objectives.add(o);
		return o;
	}

	public Set<OfflinePlayer> getPlayers(){
		Set<OfflinePlayer> entries = new LinkedHashSet<OfflinePlayer>();
		for(Objective o : objectives){
			entries.addAll(o.scores.keySet());
		}
		return entries;
	}

	public void resetScores(OfflinePlayer entry){
		for(Objective o : objectives){
			o.scores.remove(entry);
		}
	}
}
