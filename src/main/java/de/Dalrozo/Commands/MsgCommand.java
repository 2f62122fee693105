/*
 * Handles the msg command in two modes. A single player name toggles a conversation stored in
 * Main.msg, keyed by the sender. ChatMsg reads that map and routes the sender's ordinary chat to
 * the partner. A name followed by text sends one private message to that player and echoes it back
 * to the sender. Console senders get false back.
 */
package de.Dalrozo.Commands;

import de.Dalrozo.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MsgCommand implements CommandExecutor {
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("msg")) {
			if (!(sender instanceof Player))
				return false;
			Player p = (Player) sender;
			if (args.length == 0) {
				p.sendMessage(Main.prefix + " §e/msg <player> <message> §7- Write a private message.");
				return true;
			} else if (args.length == 1) {
				String target = args[0];
				// Bukkit.getPlayer(String) looks up an online player by name and is the deprecated
				// call the annotation silences.
				if (Bukkit.getPlayer(target) != null) {
					Player t = Bukkit.getPlayer(target);
					// The toggle closes any open conversation, whichever name is given: typing
					// /msg Bob while talking to Alice closes the chat with Alice.
					if (!Main.msg.containsKey(p)) {
						Main.msg.put(p, t);
						p.sendMessage("§7You can now chat with §e" + t.getDisplayName());
						p.sendMessage("§7To cancel retype §e/msg " + t.getName());
						return true;
					} else {
						Player ta = Main.msg.get(p);
						Main.msg.remove(p);
						p.sendMessage("§7Closed chat with §e" + ta.getName());
						return true;
					}
				} else {
					p.sendMessage(Main.prefix + " §cPlayer not online.");
					return true;
				}
			} else if (args.length >= 2) {
				String target = args[0];
				if (Bukkit.getPlayer(target) != null) {
					final Player t = Bukkit.getPlayer(target);
					final StringBuilder builder = new StringBuilder();
					// Words from index 1 on are joined, each followed by a space, so "/msg Bob hi
					// there" yields "hi there " with a trailing space.
					for (int i = 1; i < args.length; i++) {
						builder.append(args[i] + " ");
					}
					// Only holders of Dalrozo.color or ops get & color codes translated.
					if (!p.hasPermission("Dalrozo.color") && !p.isOp()) {
						t.sendMessage("§7Msg from §a" + p.getName() + " §f| §7" + builder.toString());
						p.sendMessage("§7Msg to §a" + t.getName() + " §f| §7" + builder.toString());
						return true;
					} else {
						t.sendMessage("§7Msg from §a" + p.getName() + " §f| §7" + ChatColor.translateAlternateColorCodes('&', builder.toString()));
						p.sendMessage("§7Msg to §a" + t.getName() + " §f| §7" + ChatColor.translateAlternateColorCodes('&', builder.toString()));
						return true;
					}
				} else {
					p.sendMessage(Main.prefix + " §cPlayer not online.");
					return true;
				}
			} else {
				p.sendMessage(Main.prefix + " §e/msg <player> <message> §7- Write a private message.");
				return true;
			}
		}
		return false;
	}
}
