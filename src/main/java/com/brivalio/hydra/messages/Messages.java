/*
 * Sends a detection alert built from the configured template: each online player with the
 * hydra.alert permission gets the colored text, and the console gets the same text with colors
 * stripped.
 */
package com.brivalio.hydra.messages;

import com.brivalio.hydra.main.Main;
import com.brivalio.hydra.utils.ConfigUtils;
import com.brivalio.hydra.utils.MessageUtils;
import com.brivalio.hydra.utils.StringUtils;

import org.bukkit.entity.Player;

public class Messages {

	private static Main plugin = Main.getInstance();

	public static void alert(String name, String hack, String parenthesis) {

		for (Player all : plugin.getServer().getOnlinePlayers()) {
			if (all.hasPermission("hydra.alert"))
				MessageUtils.message(all, ConfigUtils.getAlert(name, hack, parenthesis));
		}

		MessageUtils.message(plugin.getServer().getConsoleSender(),
				StringUtils.stripColor(ConfigUtils.getAlert(name, hack, parenthesis)));

	}

}
