/*
 * Builds an alert line from the config key "alert", filling in the player, check and detail text,
 * then converting its color codes.
 */
package com.brivalio.hydra.utils;

import com.brivalio.hydra.main.Main;

public class ConfigUtils {

	private static Main plugin = Main.getInstance();

	public static String getAlert(String playerName, String hack, String parenthesis) {
		String configAlert = plugin.getConfig().getString("alert");
		// String.replace treats placeholders literally, not as regex, and fills each occurrence.
		configAlert = configAlert.replace("{PLAYER}", playerName);
		configAlert = configAlert.replace("{HACK}", hack);
		configAlert = configAlert.replace("{INFO}", parenthesis);
		return ColorUtils.translateColor(configAlert);
	}

}
