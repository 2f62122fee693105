/*
 * Checks the plugin's core jobs on a freshly started Server: defaults written on enable, channel
 * switching and its permissions, /msg private chats, the chat format with filter and channels,
 * join and leave handling, and saving or resetting the config on disable. Every test starts from
 * an empty plugins folder, so the first enable has just written the defaults the assertions
 * compare against.
 */
package de.Dalrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.Dalrozo.Main.Main;
import de.Dalrozo.Util.FileConfig;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

public class CoreJobsTest extends ServerTestBase {

	@Test
	public void enableWritesDefaultsAndLoadsThem() {
		assertTrue(heard("console", "§7[§aChat+§7] §6Enabled!"));
		assertEquals("&aChat+ &7|", config().getString("Chat+.General.Prefix"));
		assertEquals(Arrays.asList("g", "gl"), new FileConfig("DalroZo", "channels.yml").getStringList("global.aliases"));
		// The prefix is stored with & codes and held translated: &aChat+ &7| becomes §aChat+ §7|.
		assertEquals("§aChat+ §7|", Main.prefix);
	}

	@Test
	public void channelSwitchNeedsItsPermission() throws Exception {
		restart("channels.yml", "team.prefix", "&bTeam");
		// Bob has no channel node yet and is refused, while Carl's DalroZo.channel.* lets him in.
		run("join Bob", "join Carl", "perm Carl DalroZo.channel.*", "chat Bob /channel team", "chat Carl /channel team");
		assertTrue(heard("Bob", "§cYou have no permission for this."));
		assertTrue(heard("Carl", "You are now chatting in §6team"));
		// Both the node and the channel name ignore case, so dalrozo.channel.TEAM and /channel
		// TEAM reach team; an unknown name and a bare /channel each get their own reply.
		run("perm Bob dalrozo.channel.TEAM", "chat Bob /channel TEAM", "chat Bob /channel nope", "chat Bob /channel");
		assertTrue(heard("Bob", "You are now chatting in §6team"));
		assertTrue(heard("Bob", "The channel §6nope §cdoesnt exists."));
		assertTrue(heard("Bob", "§e/channel §7<channel>"));
		// Clearing the log lets the next check see only the switch made through the gl alias.
		server.log.clear();
		run("chat Carl /channel gl");
		assertTrue(heard("Carl", "You are now chatting in §6global"));
	}

	@Test
	public void msgOpensAndClosesPrivateChat() {
		// /msg with just a name opens a private chat, so Bob's next line reaches Carl alone; the
		// lowercase carl still finds Carl.
		run("join Bob", "join Carl", "join Dave", "chat Bob /msg carl", "chat Bob psst");
		assertTrue(heard("Carl", "§7Msg from §aBob §f| §7psst"));
		assertFalse(heard("Dave", "psst"));
		// A second /msg to the same player closes the chat and makes the next line public.
		run("chat Bob /msg Carl", "chat Bob open again");
		assertTrue(heard("Dave", "open again"));
		// When the partner quits, Bob's next line is held back with a notice and the chat ends, so
		// the line after it is public again.
		run("chat Bob /msg Carl", "quit Carl", "chat Bob hello?");
		assertTrue(heard("Bob", "§cCanceling chat with §eCarl"));
		assertFalse(heard("Dave", "hello?"));
		run("chat Bob back");
		assertTrue(heard("Dave", "back"));
	}

	@Test
	public void msgWithTextSendsOneMessage() {
		run("join Bob", "join Carl", "chat Bob /msg Carl hi there", "chat Bob /msg Nobody hi", "chat Bob /msg", "chat console /msg Bob hi");
		assertTrue(heard("Carl", "§7Msg from §aBob §f| §7hi there "));
		assertTrue(heard("Bob", "§7Msg to §aCarl §f| §7hi there "));
		assertTrue(heard("Bob", "§cPlayer not online."));
		assertTrue(heard("Bob", "§e/msg <player> <message>"));
		assertTrue(heard("console", "/msg <player> [message]"));
	}

	@Test
	public void chatIsPrefixedFilteredAndRoutedByChannel() throws Exception {
		// The filter list is offered in config.yml under the name that is read.
		assertTrue(config().contains("ChatFilter"));
		edit("channels.yml", "team.prefix", "&bTeam");
		restart("config.yml", "ChatFilter", Arrays.asList("badword"));
		// Without Dalrozo.color, Bob's &a stays raw; the line shows the channel prefix, the Vault
		// prefix and the name before the text.
		run("prefix Bob &c[VIP]", "join Bob", "join Carl", "chat Bob hi &aall", "chat Bob a badword here");
		assertTrue(heard("Carl", "§aGlobal §c[VIP] Bob §7> hi &aall"));
		assertFalse(heard("Carl", "badword"));
		run("perm Bob Dalrozo.color", "perm Bob DalroZo.channel.team", "chat Bob /channel team", "chat Bob &ateam only");
		assertTrue(heard("Bob", "§bTeam §c[VIP] Bob §7> §ateam only"));
		assertFalse(heard("Carl", "team only"));
	}

	@Test
	public void joinGivesItemAndAnnounces() {
		run("perm Bob Dalrozo.use", "join Bob", "join Carl");
		ItemStack item = Bukkit.getPlayer("Bob").getInventory().getItem(8);
		assertEquals(Material.WATCH, item.getType());
		assertEquals(Main.chatgui, item.getItemMeta().getDisplayName());
		assertNull(Bukkit.getPlayer("Carl").getInventory().getItem(8));
		assertTrue(heard("Bob", "§eCarl §aplays for the first time!"));
		assertEquals(2, Main.players);
		assertEquals("global", Main.getCm().getChannel(Bukkit.getPlayer("Carl")).getName());
		// With usehead on, the item given on rejoin is a head owned by Bob.
		Main.usehead = true;
		run("quit Bob", "join Bob");
		assertTrue(heard("Carl", "§aChat+ §7| Bob §ajoined the game."));
		assertEquals("Bob", ((SkullMeta) Bukkit.getPlayer("Bob").getInventory().getItem(8).getItemMeta()).getOwner());
	}

	@Test
	public void leaveAnnounces() {
		run("join Bob", "join Carl", "quit Bob");
		assertTrue(heard("Carl", "§aChat+ §7| Bob §cleft the game."));
	}

	@Test
	public void disableSavesSettingsAndResetsWithoutResetKey() throws Exception {
		Main.itemid = 345;
		restart("config.yml", "Chat+.General.Prefix", "&bMine");
		assertEquals(345, Main.itemid);
		assertEquals("§bMine", Main.prefix);
		// Without the Reset key the stop restores the defaults: the custom prefix is replaced and
		// the item ID falls back to 347, which is WATCH in Material.
		edit("config.yml", "Chat+.Reset", null);
		run("stop");
		assertEquals("&aChat+ &7|", config().getString("Chat+.General.Prefix"));
		assertEquals(347, config().getInt("Chat+.Item.ItemID"));
	}
}
