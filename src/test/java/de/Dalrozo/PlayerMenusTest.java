/*
 * Walks the player-side menus: /chat and the chat item open the main menu only for Dalrozo.use
 * holders, the admin button refuses a player without admin rights, and the message menu sends one
 * line privately. Menus are checked through the opens lines the Server logs, which list each
 * filled slot.
 */
package de.Dalrozo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.Dalrozo.Main.Main;

import org.junit.Test;

public class PlayerMenusTest extends ServerTestBase {

	@Test
	public void chatCommandOpensMainMenu() {
		run("perm Bob Dalrozo.use", "join Bob", "join Carl", "chat Bob /chat", "chat Carl /chat");
		assertTrue(heard("Bob", "opens " + Main.chatgui + ": 2=SKULL_ITEM §aPlayer, 6=BARRIER §cAdmin"));
		assertTrue(heard("Carl", "§cYou have no permission for this."));
		assertFalse(heard("Carl", "opens"));
	}

	@Test
	public void chatItemOpensMainMenu() {
		// Slot 0 is empty, so the interaction carries no item and no menu opens.
		run("perm Bob Dalrozo.use", "join Bob", "use Bob 0");
		assertFalse(heard("Bob", "opens"));
		run("use Bob 8");
		assertTrue(heard("Bob", "opens " + Main.chatgui));
	}

	@Test
	public void mainMenuOpensPlayerMenuAndRefusesAdmin() {
		run("perm Bob Dalrozo.use", "join Bob", "chat Bob /chat", "click Bob 6");
		assertTrue(heard("Bob", "§cYou have no permission for this."));
		assertFalse(heard("Bob", "opens §cAdmin"));
		run("chat Bob /chat", "click Bob 2");
		assertTrue(heard("Bob", "opens §aPlayer: 4=PAPER §aPrivate message"));
	}

	@Test
	public void messageMenuSendsNextLineToChosenPlayer() {
		run("perm Bob Dalrozo.use", "join Bob", "join Carl", "join Dave", "chat Bob /chat", "click Bob 2", "click Bob 4");
		assertTrue(heard("Bob", "opens §aMessage: 0=SKULL_ITEM Carl, 1=SKULL_ITEM Dave"));
		run("click Bob 0", "chat Bob psst");
		assertTrue(heard("Bob", "§aWrite your Message in chat now."));
		assertTrue(heard("Carl", "§7Msg from §aBob §f| §7psst"));
		assertFalse(heard("Dave", "psst"));
		// The pick is used up, so Bob's next line is public chat.
		run("chat Bob everyone");
		assertTrue(heard("Dave", "Bob §7> everyone"));
	}
}
