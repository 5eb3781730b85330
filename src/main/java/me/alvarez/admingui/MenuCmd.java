/*
 * Handles /menu: a permitted player with no arguments toggles the menu, and one with an argument
 * while the menu awaits input sends its first word as that input. Other senders get version lines
 * on the console.
 */
package me.alvarez.admingui;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MenuCmd implements CommandExecutor{
	private AdminGUI plugin;
	
	public MenuCmd(AdminGUI adminGUI){
		plugin = adminGUI;
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			// Players lacking the permission get no reply.
			if(p.hasPermission("AdminGUI.use")){
				if(args.length == 0){
					plugin.switchMenu(p);
				}else if(plugin.menu.get(p) != null && plugin.menu.get(p).isAwaiting()){
					plugin.menu.get(p).sendInput(args[0]);
				}else{
					p.sendMessage(ChatColor.GRAY + "<" + ChatColor.RED + "AdminMenu" + ChatColor.GRAY + ">" + ChatColor.WHITE + " To create a menu type /menu");
				}
			}
		}else{
			System.out.println("<<Admin Menu>> This server is running version " + plugin.getDescription().getVersion() + " of Admin Menu by Quillmaker");
			System.out.println("<<Admin Menu>> For more information, visit the Bukkit Dev Page");
		}
		// Returning true keeps the server from printing the command's usage text.
		return true;
	}

}
