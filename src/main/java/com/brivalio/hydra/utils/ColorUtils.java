/*
 * Turns ampersand color and format codes into the server's chat color characters so configured
 * text shows its colors; ConfigUtils runs the alert template through it before the alert is sent.
 */
package com.brivalio.hydra.utils;

import org.bukkit.ChatColor;

public class ColorUtils {

	public static String translateColor(String string) {
		// Each pass uses StringUtils.replace, which matches case-insensitively, so &A becomes the
		// same green code as &a; codes not listed here, such as &k, stay as typed at this step.
		string = StringUtils.replace(string,"&a", ChatColor.GREEN + "");
		string = StringUtils.replace(string,"&b", ChatColor.AQUA + "");
		string = StringUtils.replace(string,"&c", ChatColor.RED + "");
		string = StringUtils.replace(string,"&d", ChatColor.LIGHT_PURPLE + "");
		string = StringUtils.replace(string,"&e", ChatColor.YELLOW + "");
		string = StringUtils.replace(string,"&f", ChatColor.WHITE + "");
		string = StringUtils.replace(string,"&l", ChatColor.BOLD + "");
		string = StringUtils.replace(string,"&m", ChatColor.STRIKETHROUGH + "");
		string = StringUtils.replace(string,"&n", ChatColor.UNDERLINE + "");
		string = StringUtils.replace(string,"&o", ChatColor.ITALIC + "");
		string = StringUtils.replace(string,"&r", ChatColor.RESET + "");
		string = StringUtils.replace(string,"&0", ChatColor.BLACK + "");
		string = StringUtils.replace(string,"&1", ChatColor.DARK_BLUE + "");
		string = StringUtils.replace(string,"&2", ChatColor.DARK_GREEN + "");
		string = StringUtils.replace(string,"&3", ChatColor.DARK_AQUA + "");
		string = StringUtils.replace(string,"&4", ChatColor.DARK_RED + "");
		string = StringUtils.replace(string,"&5", ChatColor.DARK_PURPLE + "");
		string = StringUtils.replace(string,"&6", ChatColor.GOLD + "");
		string = StringUtils.replace(string,"&7", ChatColor.GRAY + "");
		string = StringUtils.replace(string,"&8", ChatColor.DARK_GRAY + "");
		string = StringUtils.replace(string,"&9", ChatColor.BLUE + "");
		return string;
	}

}
