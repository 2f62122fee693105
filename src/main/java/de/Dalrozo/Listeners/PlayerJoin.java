/*
 * On join, gives players with Dalrozo.use or op a named item in hotbar slot 8 when the GUI and
 * on-join options are set. It then handles join messages and first-time announcements, counting
 * new players in Main.players. Last, it puts the player into the global channel if they are in no
 * channel yet.
 */
package de.Dalrozo.Listeners;

import de.Dalrozo.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class PlayerJoin implements Listener{
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		if(p.hasPermission("Dalrozo.use") || p.isOp()) {
			if(Main.gui && Main.onjoin){
				if(Main.usehead){
					// Data value 3 selects the player-head form of SKULL_ITEM, and the owner set
					// below makes it show the joining player's head.
					ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
					SkullMeta headm = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
					headm.setOwner(p.getName());
					headm.setDisplayName(Main.chatgui);
					head.setItemMeta(headm);
					// Slot 8 is the last hotbar slot, and whatever item was there is replaced.
					p.getInventory().setItem(8, head);
				}else{
					ItemStack tool = new ItemStack(Material.getMaterial(Main.itemid));
					ItemMeta toolm = tool.getItemMeta();
					toolm.setDisplayName(Main.chatgui);
					tool.setItemMeta(toolm);
					p.getInventory().setItem(8, tool);
				}
			}
		}
		OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(p.getName());
		if(Main.enablejoinleavemsg){
			// Colors are translated before substitution, so & codes inside the prefix or name are
			// not converted.
			String joinmsg = ChatColor.translateAlternateColorCodes('&', Main.JoinMessage);
			joinmsg = joinmsg.replace("%prefix", Main.prefix);
			joinmsg = joinmsg.replace("%name", p.getName());
			// A first-time player gets the broadcast announcement instead of the configured join
			// message, and the join message is set to empty.
			if (!offlinePlayer.hasPlayedBefore()) {
				Bukkit.broadcastMessage(Main.prefix + " §e" + p.getName() + " §aplays for the first time!");
				Main.players++;
				e.setJoinMessage("");
			}else{
				e.setJoinMessage(joinmsg);
			}
		}
		// With join messages disabled, the server's default join message stays, but first-time
		// players are still announced and counted.
		if(!Main.enablejoinleavemsg){
			if (!offlinePlayer.hasPlayedBefore()) {
				Bukkit.broadcastMessage(Main.prefix + " §e" + p.getName() + " §aplays for the first time!");
				Main.players++;
			}
		}
		// Players already in a channel keep it; only those in none are placed in global and told
		// so.
		if(!Main.getCm().isInChannel(p)){
			Main.getCm().addToChannel(p, "global");
			String msg = Main.nowchattingin.replace("%channel", "global");
			if(!msg.equalsIgnoreCase("none")){
				p.sendMessage(Main.prefix + " " + msg);
			}
		}
	}
}
