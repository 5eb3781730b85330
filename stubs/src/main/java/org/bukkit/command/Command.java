// Stand-in for the Bukkit API: a command from plugin.yml and the executor it is handed to.
package org.bukkit.command;

public class Command{
	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
}
