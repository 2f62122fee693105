/*
 * Opens the main chat menu for a player who holds Dalrozo.use or is op, and tells other players
 * they lack permission; a sender that is not a player gets false, which makes Bukkit print the
 * command's usage.
 */
package de.Dalrozo.Commands;

import de.Dalrozo.Gui.Gui;
import de.Dalrozo.Main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player))
			return false;
		Player p = (Player) sender;
		if (p.hasPermission("Dalrozo.use") || p.isOp()) {
			Gui.open(p);
		} else {
			p.sendMessage(Main.prefix + " " + Main.noperms);
		}
		return true;
	}
}
