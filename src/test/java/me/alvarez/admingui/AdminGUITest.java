package me.alvarez.admingui;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test loads the plug-in into the stand-in server and types lines as a user would.
class AdminGUITest{
	static final String MAIN = "Admin Menu\n> Players\n  Day\n  Close\n";
	static final String CANCELLED = "(the click was cancelled)\n";
	Server server = new Server();

	@BeforeEach
	void enable() throws Exception{
		// Deleting first makes enabling write the default file again, so the existence check in
		// enableWritesConfigAndRegistersMenu shows that this load wrote it.
		new File("plugins/AdminGUI/config.yml").delete();
		server.load(new File("target/classes"));
	}

	/**
	 * Swaps System.out for a buffer while the lines run, and restores it in finally even when a
	 * line throws. It returns everything printed, including the sidebars.
	 */
	String type(String... lines) throws Exception{
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try{
			for(String line : lines){
				server.type(line);
			}
		}finally{
			System.setOut(out);
		}
		return b.toString();
	}

	/**
	 * Checks only the end of the output, because the sidebar is printed after any messages or
	 * notices for that line. The whole output is shown if the check fails.
	 */
	void assertShows(String sidebar, String out){
		assertTrue(out.endsWith(sidebar), out);
	}

	@Test
	void enableWritesConfigAndRegistersMenu() throws Exception{
		assertTrue(new File("plugins/AdminGUI/config.yml").exists());
		assertTrue(server.commands.get("menu").executor instanceof MenuCmd);
		assertTrue(type("/menu").contains("running version 1.0 of"));
	}

	@Test
	void menuCommandTogglesWithPermission() throws Exception{
		type("join Bob AdminGUI.use", "join Eve");
		assertShows(MAIN, type("Bob /menu"));
		// Nothing is printed because the server skips a sidebar with no scores. Bob's second /menu
		// closes his menu, and Eve lacks AdminGUI.use.
		assertEquals("", type("Bob /menu", "Eve /menu"));
		assertEquals("[to Bob] <AdminMenu> To create a menu type /menu\n", type("Bob /menu hi"));
	}

	@Test
	void joinOpensMenuWithPermission() throws Exception{
		assertShows(MAIN, type("join Ann AdminGUI.join"));
		assertEquals("", type("join Eve"));
		type("quit Ann", "quit Eve");
		assertTrue(AdminGUI.plugin.menu.isEmpty());
	}

	@Test
	void hotbarMovesAndWrapsHighlight() throws Exception{
		type("join Ann AdminGUI.join");
		assertShows("  Players\n> Day\n  Close\n", type("Ann slot 1"));
		assertShows(MAIN, type("Ann slot 0"));
		// From slot 0, slot 8 is one step back on the hotbar, so the highlight is expected to wrap
		// from the first row to the last.
		assertShows("  Players\n  Day\n> Close\n", type("Ann slot 8"));
		assertShows(MAIN, type("Ann slot 0"));
	}

	@Test
	void leftClickOpensSectionAndBackReturns() throws Exception{
		type("join Ann AdminGUI.join");
		String out = type("Ann click left");
		assertTrue(out.startsWith(CANCELLED));
		assertShows("Players\n> Kick\n  Ban\n  Give\n  Back\n", out);
		assertShows(MAIN, type("Ann slot 8", "Ann click left"));
		// Comparing the whole output with MAIN also proves that a right click prints no cancel
		// notice.
		assertEquals(MAIN, type("Ann click right").trim() + "\n");
	}

	@Test
	void playerListFillsSlotAndRunsCommand() throws Exception{
		type("join Ann AdminGUI.join", "join Bob", "Ann click left");
		// Players are listed in join order, because the server keeps them in a LinkedHashMap.
		assertShows("Kick\n> Ann\n  Bob\n", type("Ann click left"));
		String out = type("Ann slot 1", "Ann click left");
		assertTrue(out.contains("Ann issued server command: /kick Bob\n"));
		assertShows(MAIN, out);
	}

	@Test
	void inputFillsSlotOrExitAbandons() throws Exception{
		type("join Ann AdminGUI.join AdminGUI.use", "Ann click left", "Ann slot 1", "Ann click left", "Ann click left");
		assertTrue(type("Ann /menu spam").contains("issued server command: /ban Ann spam\n"));
		type("Ann click left", "Ann slot 2", "Ann slot 3", "Ann click left", "Ann click left");
		String out = type("Ann /menu diamond");
		assertTrue(out.contains("issued server command: /give Ann diamond 1\n"));
		assertShows(MAIN, out);
		// Opens a fresh section and moves into it; the next two lines leave it without finishing,
		// so no command may be issued.
		type("Ann click left", "Ann slot 4", "Ann click left", "Ann click left");
		out = type("Ann slot 3", "Ann click left");
		assertFalse(out.contains("issued"));
		assertShows(MAIN, out);
	}

	@Test
	void quitClosesMenu() throws Exception{
		type("join Ann AdminGUI.join AdminGUI.use", "Ann slot 8");
		// Slot 8 highlights Close, so this click prints only the cancel notice and no sidebar.
		assertEquals(CANCELLED, type("Ann click left"));
		assertShows(MAIN, type("Ann /menu"));
	}

	@Test
	void longListIsPagedByThirteen() throws Exception{
		String page = "";
		for(int i = 1; i <= 15; i++){
			type("join P" + i + (i == 1 ? " AdminGUI.join" : ""));
			// Builds the expected first page, P1 to P13 with P1 highlighted; P14 and P15 go to
			// page two.
			page += i > 13 ? "" : (i == 1 ? "> P" : "  P") + i + "\n";
		}
		type("P1 click left");
		assertShows("Kick\n" + page + "  Next Page\n", type("P1 click left"));
		// Slot 8 wraps the highlight to Next Page, and the next page starts with its first player
		// highlighted.
		assertShows("Kick\n> P14\n  P15\n  Prev Page\n", type("P1 slot 8", "P1 click left"));
		assertShows("Kick\n" + page + "  Next Page\n", type("P1 slot 7", "P1 click left"));
	}
}
