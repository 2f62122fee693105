// Stand-in for the Bukkit 1.12 API.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {

	String getName();

	String getDisplayName();

	boolean isOp();

	boolean hasPermission(String name);

	boolean hasPermission(Permission perm);
}
