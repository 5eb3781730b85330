// Stand-in for a Bukkit server: loads a plug-in's jar, then takes typed lines for the console and
// for players (see README) and prints each player's sidebar after each of that player's lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.yaml.snakeyaml.Yaml;

public class Server{
	public Map<String, Command> commands = new HashMap<String, Command>();
	private Map<String, Player> players = new LinkedHashMap<String, Player>();
	private List<Listener> listeners = new ArrayList<Listener>();
	public JavaPlugin plugin;

	public static void main(String[] args) throws Exception{
		Server server = new Server();
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine()){
			try{
				server.type(line);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}

	public void load(File jar) throws Exception{
		Bukkit.server = this;
		ClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader());
		PluginDescriptionFile desc = new PluginDescriptionFile(new Yaml().load(loader.getResourceAsStream("plugin.yml")));
		for(String name : desc.getConfigurationSection("commands").getKeys(false)){
			commands.put(name, new Command());
		}
		plugin = (JavaPlugin) loader.loadClass(desc.getString("main")).getConstructor().newInstance();
		plugin.server = this;
		plugin.description = desc;
		plugin.onEnable();
	}

	public Collection<Player> getOnlinePlayers(){
		return players.values();
	}

	/**
	 * Returns the server itself, where Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager(){
		return this;
	}

	/**
	 * The plugin argument is ignored; Bukkit records it as the listener's owner.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}

	public boolean dispatch(CommandSender sender, String line){
		String[] words = line.split(" ");
		Command cmd = commands.get(words[0]);
		if(cmd == null){
			System.out.println(sender.getName() + " issued server command: /" + line);
			return false;
		}
		// A false from the executor is returned as is; Bukkit would also send the command's usage
		// message.
		return cmd.executor.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private void fire(Object event) throws Exception{
		for(Listener listener : listeners){
			for(Method m : listener.getClass().getMethods()){
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)){
					m.invoke(listener, event);
				}
			}
		}
	}

	public void type(String line) throws Exception{
		if(line.startsWith("/")){
			dispatch(() -> "CONSOLE", line.substring(1));
			return;
		}
		String[] w = line.split(" ");
		Player p = players.get(w[0]);
		if(w[0].equals("join")){
			p = new Player(w[1], Arrays.asList(w).subList(2, w.length));
			players.put(w[1], p);
			fire(new PlayerJoinEvent(p));
		}else if(w[0].equals("quit") && players.containsKey(w[1])){
			fire(new PlayerQuitEvent(players.remove(w[1])));
			return;
		}else if(p == null){
			System.out.println("Not a player or a command: " + line);
			return;
		}else if(w[1].startsWith("/")){
			p.performCommand(line.substring(line.indexOf('/') + 1));
		}else if(w[1].equals("slot")){
			fire(new PlayerItemHeldEvent(p, p.slot, p.slot = Integer.parseInt(w[2])));
		}else if(w[1].equals("click")){
			PlayerInteractEvent e = new PlayerInteractEvent(p, w[2].equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR);
			fire(e);
			if(e.isCancelled()){
				System.out.println("(the click was cancelled)");
			}
		}
		for(Objective o : p.getScoreboard().objectives){
			if(o.slot == DisplaySlot.SIDEBAR && !o.scores.isEmpty()){
				System.out.println(plain(o.displayName).stripTrailing());
				o.scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
					String name = e.getKey().getName();
					System.out.println((name.startsWith(ChatColor.RED.toString()) ? "> " : "  ") + plain(name));
				});
			}
		}
	}

	public static String plain(String text){
		return text.replaceAll("\u00a7.", "");
	}
}
