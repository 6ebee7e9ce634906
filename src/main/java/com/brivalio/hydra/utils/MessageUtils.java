/*
 * Sends chat text with ampersand color codes translated to one sender, to staff or to every
 * player. Group sends also write the text, colors stripped, to the server log. The fixed replies
 * go through message with preset texts.
 */
package com.brivalio.hydra.utils;

import com.brivalio.hydra.main.Main;

import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageUtils {

	private static Main plugin = Main.getInstance();

	public static void message(CommandSender sender, String message) {
		sender.sendMessage(StringUtils.colorString(message));
	}

	public static void playerCommandOnly() {
		message(plugin.getServer().getConsoleSender(), "This command can only be used by a player.");
	}

	public static void noPermissions(CommandSender sender) {
		message(sender, "&4&l>> &cYou don't have permission to use this command.");
	}

	public static void notOnline(CommandSender sender) {
		message(sender, "&4&l>> &cThat player is not online.");
	}

	public static void tellStaff(String message, String permission, List<UUID> exclude) {
		for (Player player : plugin.getServer().getOnlinePlayers()) {
			// Op status counts as staff even without the permission; players whose UUID is in
			// exclude are skipped, and a null exclude skips nobody.
			if (!player.hasPermission(permission) && !player.isOp()) continue;
			if (exclude != null && exclude.contains(player.getUniqueId())) continue;
			message(player, message);
		}
		// Logged once per call, whether or not any player received it.
		plugin.getServer().getLogger().info(StringUtils.stripColor(message));
	}

	public static void broadcast(String message) {
		for (Player player : plugin.getServer().getOnlinePlayers())
			message(player, message);
		plugin.getServer().getLogger().info(StringUtils.stripColor(message));
	}

}
