/*
 * Drives each admin-menu button end to end through the Server the tests start, and checks what
 * players heard and what config.yml holds afterwards. Broadcast, global mute, player mute,
 * settings and reset each have a test. The last two stop the server so the values that onDisable
 * writes can be read back.
 */
package de.Dalrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.junit.Test;

public class AdminMenusTest extends ServerTestBase {

	/** Admin opens the admin menu through the main menu and clicks SLOT. */
	private void admin(int slot) {
		// Op status is what lets Admin past the admin check in Gui.onClick, since no Dalrozo.admin
		// node is granted.
		run("op Admin", "join Admin", "chat Admin /chat", "click Admin 6", "click Admin " + slot);
	}

	@Test
	public void broadcastGoesToEveryoneOrIsCancelled() {
		run("join Bob");
		admin(0);
		run("chat Admin &lHello");
		// &l reaches Bob as §l after colour translation.
		assertTrue(heard("Bob", "§8[§cServername without colors§8] §f§lHello"));
		admin(0);
		run("chat Admin Cancel");
		assertTrue(heard("Admin", "§cBroadcast cancelled."));
		// The capitalised Cancel still matches, because the word check ignores case.
		assertFalse(heard("Bob", "Cancel"));
	}

	@Test
	public void chatMuteSilencesAllButBypass() {
		run("join Bob", "join Carl", "perm Carl dalrozo.bypass");
		admin(2);
		assertTrue(heard("Bob", "§cChat is muted!"));
		run("chat Bob hi", "chat Carl still here");
		assertFalse(heard("Admin", "hi"));
		assertTrue(heard("Bob", "Carl §7> still here"));
		admin(2);
		run("chat Bob back");
		assertTrue(heard("Bob", "§aChat is unmuted!"));
		assertTrue(heard("Admin", "Bob §7> back"));
	}

	@Test
	public void muteMenuTogglesPlayerMute() {
		run("join Bob");
		admin(4);
		// Bob is the only other online player, so his head sits in slot 0.
		run("click Admin 0", "chat Bob hi");
		assertTrue(heard("Admin", "§eBob §cis muted."));
		assertTrue(heard("Bob", "§cYou are muted!"));
		assertFalse(heard("Admin", "hi"));
		admin(4);
		run("click Admin 0", "chat Bob back");
		assertTrue(heard("Admin", "§eBob §ais no longer muted."));
		assertTrue(heard("Admin", "Bob §7> back"));
	}

	@Test
	public void settingsChangeNextJoinAndAreSaved() {
		admin(6);
		run("click Admin 5", "chat Admin 999");
		assertTrue(heard("Admin", "§cNo item with that ID."));
		admin(6);
		// 345 is COMPASS in Material, so Carl, who joins with Dalrozo.use after the change, gets a
		// compass in slot 8.
		run("click Admin 5", "chat Admin 345", "perm Carl Dalrozo.use", "join Carl");
		assertTrue(heard("Admin", "§aItem ID set to §e345"));
		assertEquals(Material.COMPASS, Bukkit.getPlayer("Carl").getInventory().getItem(8).getType());
		admin(6);
		run("click Admin 1", "perm Dave Dalrozo.use", "join Dave");
		assertTrue(heard("Admin", "§7Item on join: §efalse"));
		assertNull(Bukkit.getPlayer("Dave").getInventory().getItem(8));
		run("stop");
		assertFalse(config().getBoolean("Chat+.Item.ItemonJoin"));
		assertEquals(345, config().getInt("Chat+.Item.ItemID"));
	}

	@Test
	public void resetMenuRestoresDefaultsOnStop() throws Exception {
		restart("config.yml", "Chat+.General.Prefix", "&bMine");
		admin(8);
		// Cancel is clicked first, to show that the Reset key survives it.
		run("click Admin 5");
		assertTrue(config().contains("Chat+.Reset"));
		admin(8);
		run("click Admin 3");
		assertTrue(heard("Admin", "§cThe config is reset when the server stops."));
		run("stop");
		assertEquals("&aChat+ &7|", config().getString("Chat+.General.Prefix"));
	}
}
