/*
 * Handles a player command that moves the sender into one channel, found by name or alias through
 * the shared channel manager. It checks access, moves the player and answers with the configured
 * messages. Console senders get no reply and the command still reports success.
 */
package de.Dalrozo.Channel;

import de.Dalrozo.Main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChannelCommand implements CommandExecutor {

	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if (s instanceof Player) {
			Player p = (Player) s;
			if (args.length == 1) {
				String channel = args[0];
				if (Main.getCm().getChannel(channel) != null) {
					Channel c = Main.getCm().getChannel(channel);
					// Access comes from the channel's own permission node, from the wildcard node
					// checked through Main.perms, or from op status.
					if (p.hasPermission(c.getPermission()) || Main.perms.has(p, "DalroZo.channel.*") || p.isOp()) {
						Main.getCm().addToChannel(p, channel);
						String msg = Main.nowchattingin.replace("%channel", c.getName());
						// A configured message that reads "none" after substitution turns the
						// confirmation off.
						if (!msg.equalsIgnoreCase("none")) {
							p.sendMessage(Main.prefix + " " + msg);
						}
						return true;
					} else {
						// The global channel can be joined without any permission.
						if (c.getName().equalsIgnoreCase("global")) {
							Main.getCm().addToChannel(p, channel);
							String msg = Main.nowchattingin.replace("%channel", c.getName());
							if (!msg.equalsIgnoreCase("none")) {
								p.sendMessage(Main.prefix + " " + msg);
							}
							return true;
						} else {
							p.sendMessage(Main.prefix + " " + Main.noperms);
							return true;
						}
					}
				} else {
					p.sendMessage(Main.prefix + " " + Main.channeldoesntexists.replace("%channel", channel));
					return true;
				}
			} else {
				// Any other argument count shows usage built from the label that was typed, so
				// aliases of the command show their own name.
				p.sendMessage(Main.prefix + " §e/" + label + " §7<channel>");
				return true;
			}
		} else {
			return true;
		}
	}
}
