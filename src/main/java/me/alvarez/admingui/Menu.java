/*
 * Draws a per-player sidebar scoreboard that walks the plugin config as a tree: sections list
 * their keys, and a leaf string becomes a command whose <...> words are filled by picking options.
 * constructMenu redraws everything from dir, sel and the command state after each scroll, click or
 * typed input. Once every word is set, the player runs the command and the menu returns to the
 * main list.
 */
package me.alvarez.admingui;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Menu {
	private Player p;
	private ScoreboardManager mng;
	private Scoreboard board;
	private String mainHead = "Admin Menu";
	/**
	 * Stack of headings; index 0 is mainHead, and the rest joined with dots form the config path,
	 * e.g. "Admin Menu", "Players", "Kick" gives "Players.Kick".
	 */
	private List<String> dir = new ArrayList<String>();
	/**
	 * Index into the reversed list that is drawn; -1 asks the next redraw to highlight the top
	 * row.
	 */
	private int sel = -1;
	private Objective obj;
	private boolean inCommand;
	private String[] command;
	private int ticker;
	private int pageTick;
	private boolean awaiting;
	
	public Menu(Player p){
		this.p = p;
		mng = Bukkit.getScoreboardManager();
		board = mng.getNewScoreboard();
		obj = board.registerNewObjective("test", "dummy");
		inCommand = false;
		ticker = 0;
		awaiting = false;
		pageTick = 0;
		dir.add(mainHead);
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
	}
	
	public boolean isAwaiting(){
		return awaiting;
	}
	
	public void sendInput(String in){
		awaiting = false;
		addToCMD(in);
		// Goes on with the next slot, as a click does.
		sel = -1;
		constructMenu();
	}
	
	@SuppressWarnings("deprecation")
	public void constructMenu(){
		resetScores();
		obj.setDisplayName(colorSpaceTxt(dir.get(dir.size()-1), ChatColor.DARK_RED));
		List<String> toMenu = new ArrayList<String>();
		String header = dir.get(dir.size()-1);
		if(header == mainHead){
			for(Object x : AdminGUI.plugin.body){
				toMenu.add((String) x);
			}
		}else{
			if(inCommand == false){
				String path = dir.get(1);
				for(int i=2;i<dir.size();i++){
					path += "." + dir.get(i);
				}
				if(AdminGUI.plugin.getConfig().isConfigurationSection(path)){
					for(String s : AdminGUI.plugin.getConfig().getConfigurationSection(path).getKeys(false)){
						toMenu.add(s);
					}
					toMenu.add("Back");
				}else{
					// The leaf value is split on spaces, and the recursive calls below walk it
					// word by word, skipping words without angle brackets.
					command = AdminGUI.plugin.getConfig().getString(path).split(" ");
					inCommand = true;
					ticker = 0;
					constructMenu();
					return;
				}
			}else{
				if(ticker == command.length){
					String res = command[0];
					for(int i=1;i<command.length;i++){
						res += " " + command[i];
					}
					ticker = 0;
					inCommand = false;
					p.performCommand(res);
					dir.clear();
					dir.add(mainHead);
					sel = -1;
					constructMenu();
					return;
				}else{
					String current = command[ticker];
					if(current.contains("<") && (current.contains(">"))){
						toMenu = keyOptions(current);
					}else{
						ticker++;
						constructMenu();
						return;
					}
				}
			}
		}
		// Lists over 13 entries are paged from pageTick, 13 a page. The loop also looks at index
		// pageTick+13: a missing index marks the last page, else that entry is dropped.
		if(toMenu.size() > 13){//Converting array to page form
			List<String> copy = toMenu;
			toMenu = new ArrayList<String>();
			boolean last = false;
			for(int i = pageTick;i <= 13+pageTick;i++){
				try{
					toMenu.add(copy.get(i));
				}catch(Exception x){
					last = true;
				}
			}
			// With 20 entries, page 0 takes indices 0 to 13 and drops the 14th; page 13 takes 13
			// to 19, hits missing indices and so is treated as the last page.
			if(last == false){
				toMenu.remove(13);
			}
			if(pageTick == 0){//first page
				toMenu.add("Next Page");
			}else if(last == true){//last page
				toMenu.add("Prev Page");
			}else{//middle page
				toMenu.add("Next Page");
				toMenu.add("Prev Page");
			}
		}
		
		// Going below index 0, the bottom row, wraps to the top row, and going past the top wraps
		// to the bottom.
		if(sel < 0){
			sel = toMenu.size()-1;
		}else if(sel > toMenu.size()-1){
			sel = 0;
		}
		toMenu = reverseList(toMenu);//Reverse scoreboard since it displays backwards
		for(int i=0;i<toMenu.size();i++){
			ChatColor color = ChatColor.WHITE;
			if(i == sel){
				color = ChatColor.RED;
			}
			// Each row is a score entry named by its colored text; higher scores show higher, so
			// after reversing, the first entry sits on top.
			obj.getScore(Bukkit.getOfflinePlayer(color + toMenu.get(i))).setScore(i+1);
		}
		if(p.isOnline()){
			p.setScoreboard(board);
		}
	}
	
	@SuppressWarnings("deprecation")
	private List<String> keyOptions(String key){
		List<String> list = new ArrayList<String>();
		// <quit> closes the menu; it and any unknown placeholder give an empty list.
		if(key.equalsIgnoreCase("<playerlist>")){
			for(Player p : Bukkit.getServer().getOnlinePlayers()){
				list.add(p.getName());
			}
		}else if(key.equalsIgnoreCase("<input>")){
			awaiting = true;
			list.add("Input example:");
			list.add("/menu Player");
			list.add("Exit");
		}else if(key.equalsIgnoreCase("<quit>")){
			quit();
		}
		return list;
	}
	
	private String colorSpaceTxt(String txt, ChatColor c){
		String s = c+txt;
		int len = s.length();
		if(len % 2 !=0){
			len = len+1;
		}
		// Centers the title in about 32 characters: "Admin Menu" plus a 2-character color code is
		// 12 long, giving 10 spaces on each side.
		int i = (32-len)/2;
		String spaces = "";
		for(int j=0;j<i;j++){
			spaces+=" ";
		}
		return spaces+s+spaces;
	}
	
	private void resetScores(){
		for(OfflinePlayer p : obj.getScoreboard().getPlayers()){
			board.resetScores(p);
		}
	}
		
	private List<String> reverseList(List<String> list){
		List<String> original = list;
		list = new ArrayList<String>();
		for(int i = original.size()-1;i>=0;i--){
			list.add(original.get(i));
		}
		return list;
	}
	
	public void clickEvent(){
		String s = getSelect();
		
		if(s.equalsIgnoreCase("Back")){
			dir.remove(dir.size()-1);
			pageTick = 0;
		}else if(s.equalsIgnoreCase("Next Page")){
			pageTick+=13;
		}else if(s.equalsIgnoreCase("Prev Page")){
			pageTick-=13;
		}else{
			pageTick = 0;
			// While text input is awaited, only Exit does anything; any other row leaves the state
			// and the display as they are.
			if(awaiting){
				if(s.equalsIgnoreCase("Exit")){
					ticker = 0;
					inCommand = false;
					dir.clear();
					dir.add(mainHead);
					awaiting = false;
				}else{
					return;
				}
			}else{
				if(inCommand){
					addToCMD(s);
				}else{
					dir.add(s);
				}
			}
		}
		sel = -1;
		constructMenu();
	}
	
	@SuppressWarnings("deprecation")
	private String getSelect(){
		// The highlighted row is the one whose name holds the red code; when none is found, an
		// empty string is returned.
		String s = "";
		for(OfflinePlayer p : obj.getScoreboard().getPlayers()){
			if(p.getName().contains(ChatColor.RED.toString())){
				s = p.getName().replace(ChatColor.RED.toString(), "");
			}
		}
		return s;
	}
	
	public void dSelect(int change){
		sel+=change;
		constructMenu();
	}
	
	private void addToCMD(String in){
		// Fills the current placeholder; when it was the last word, the joined command runs and
		// the menu goes back to main, otherwise the caller redraws.
		command[ticker] = in;
		ticker++;
		if(ticker == command.length){
			String res = command[0];
			for(int i=1;i<command.length;i++){
				res += " " + command[i];
			}
			ticker = 0;
			inCommand = false;
			p.performCommand(res);
			dir.clear();
			dir.add(mainHead);
			constructMenu();
			return;
		}
	}
	
	public void quit(){
		// A fresh empty scoreboard hides the sidebar, and the null entry lets switchMenu build a
		// new Menu next time.
		p.setScoreboard(mng.getNewScoreboard());
		AdminGUI.plugin.menu.put(p, null);
	}
	
}
