/*
 * Takes over every async chat event and replaces the server's normal chat output, cancelling the
 * event on each path. A sender with an open conversation in Main.msg has the message sent
 * privately to the partner. Otherwise Main.mute, Main.muted and the name lists chat, msgfrom and
 * ItemIDmsg decide whether the message is dropped. Allowed chat is re-sent with the channel
 * prefix, the prefix from Main.chatn and the display name. Muted senders holding the bypass node
 * are broadcast to everyone without the channel prefix or filter.
 */
package de.Dalrozo.Listeners;

import de.Dalrozo.Channel.Channel;
import de.Dalrozo.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatMsg implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onChat(final AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		if (!Main.msg.containsKey(p)) {
			if (!Main.mute.contains(p.getName())) {
				if (!Main.muted) {
					// A sender named in chat, msgfrom or ItemIDmsg has the message cancelled with
					// no reply.
					if (!Main.chat.contains(p.getName())) {
						if (!Main.msgfrom.contains(p.getName())) {
							if (!Main.ItemIDmsg.contains(p.getName())) {
								if (!Main.msg.containsKey(p)) {
									e.setCancelled(true);
									String msg = e.getMessage();
									String prefix = Main.chatn.getPlayerPrefix(p);
									// Colors are translated before filtering, so filter terms are
									// matched against the translated text.
									if (p.hasPermission("Dalrozo.color") || p.isOp()) {
										msg = ChatColor.translateAlternateColorCodes('&', msg);
									}
									// Matching is a case-sensitive substring test, and a match
									// drops the message with no notice, since the event is already
									// cancelled.
									for (String s : Main.chatfilter) {
										if (msg.contains(s)) {
											return;
										}
									}
									// Global chat goes to every online player through
									// broadcastMessage; any other channel reaches only its
									// members, the sender included.
									if (Main.getCm().getChannel(p).getName().equalsIgnoreCase("global")) {
										Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.getCm().getChannel(p).getPrefix()) + " " + ChatColor.translateAlternateColorCodes('&', prefix) + " " + p.getDisplayName() + " §7> " + msg);
									} else {
										Channel c = Main.getCm().getChannel(p);
										for (Player t : c.getPlayers()) {
											t.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getCm().getChannel(p).getPrefix()) + " " + ChatColor.translateAlternateColorCodes('&', prefix) + " " + p.getDisplayName() + " §7> " + msg);
										}
									}
								} else {
									e.setCancelled(true);
								}
							} else {
								e.setCancelled(true);
							}
						} else {
							e.setCancelled(true);
						}
					} else {
						e.setCancelled(true);
					}
				} else {
					// Under global mute, only bypass holders and ops get through, and their text
					// is broadcast to all players with no channel prefix.
					if (!p.hasPermission("dalrozo.bypass") && !p.isOp()) {
						e.setCancelled(true);
						p.sendMessage(Main.prefix + " §cChat is muted!");
						return;
					} else {
						if (!Main.chat.contains(p.getName())) {
							if (!Main.msgfrom.contains(p.getName())) {
								if (!Main.ItemIDmsg.contains(p.getName())) {
									if (!Main.msg.containsKey(p)) {
										e.setCancelled(true);
										String msg = e.getMessage();
										String prefix = Main.chatn.getPlayerPrefix(p);
										if (p.hasPermission("Dalrozo.color") || p.isOp()) {
											msg = ChatColor.translateAlternateColorCodes('&', msg);
										}
										Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix) + " " + p.getDisplayName() + " §7> " + msg);
									} else {
										e.setCancelled(true);
									}
								} else {
									e.setCancelled(true);
								}
							} else {
								e.setCancelled(true);
							}
						} else {
							e.setCancelled(true);
						}
					}
				}
			} else {
				// A personal mute is checked before the global mute, so a muted player sees "You
				// are muted!" even while all chat is muted.
				if (!p.hasPermission("dalrozo.bypass") && !p.isOp()) {
					e.setCancelled(true);
					p.sendMessage(Main.prefix + " §cYou are muted!");
					return;
				} else {
					if (!Main.chat.contains(p.getName())) {
						if (!Main.msgfrom.contains(p.getName())) {
							if (!Main.ItemIDmsg.contains(p.getName())) {
								if (!Main.msg.containsKey(p)) {
									e.setCancelled(true);
									String msg = e.getMessage();
									String prefix = Main.chatn.getPlayerPrefix(p);
									if (p.hasPermission("Dalrozo.color") || p.isOp()) {
										msg = ChatColor.translateAlternateColorCodes('&', msg);
									}
									Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix) + " " + p.getDisplayName() + " §7> " + msg);
								} else {
									e.setCancelled(true);
								}
							} else {
								e.setCancelled(true);
							}
						} else {
							e.setCancelled(true);
						}
					} else {
						e.setCancelled(true);
					}
				}
			}
		} else {
			e.setCancelled(true);
			final Player t = Main.msg.get(p);
			// If the partner has gone offline, the conversation is closed and the message is not
			// delivered.
			if (!t.isOnline()) {
				p.sendMessage("§cPlayer is offline.");
				p.sendMessage("§cCanceling chat with §e" + t.getName());
				Main.msg.remove(p);
			} else {
				final String msg = e.getMessage();
				if (!p.hasPermission("Dalrozo.color") && !p.isOp()) {
					t.sendMessage("§7Msg from §a" + p.getName() + " §f| §7" + msg);
					p.sendMessage("§7Msg to §a" + t.getName() + " §f| §7" + msg);
				} else {
					t.sendMessage("§7Msg from §a" + p.getName() + " §f| §7" + ChatColor.translateAlternateColorCodes('&', msg));
					p.sendMessage("§7Msg to §a" + t.getName() + " §f| §7" + ChatColor.translateAlternateColorCodes('&', msg));
				}
			}
		}
	}
}
