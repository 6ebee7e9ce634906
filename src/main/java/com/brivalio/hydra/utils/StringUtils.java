/*
 * String helpers for chat handling: translating and removing ampersand color codes,
 * case-insensitive replace and match tests, and collapsing repeated letters. ColorUtils builds on
 * replace, and MessageUtils sends through colorString and logs through stripColor.
 */
package com.brivalio.hydra.utils;

import org.bukkit.ChatColor;

public class StringUtils {

	public static String colorString (String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	/**
	 * Ampersand codes are turned into color characters first, so both &c and already translated
	 * codes are removed. For example "&cHi" becomes "Hi".
	 */
	public static String stripColor(String string) {
		return ChatColor.stripColor(colorString(string));
	}

	/**
	 * The "(?i)" prefix makes the match case-insensitive. The search text is a regular expression
	 * and the replacement follows regex replacement rules, so characters like . or $ in either
	 * argument are not taken literally.
	 */
	public static String replace(String string, String replace, String replacement) {
		return string.replaceAll("(?i)" + replace, replacement);
	}

	/**
	 * Case-insensitive substring test that checks every start position from the last possible one
	 * down to 0. An empty find returns true. A find longer than the string makes the start index
	 * negative, so the loop never runs and the result is false.
	 */
	public static boolean contains(String string, String find) {
		int length = find.length();
		if (length <= 0)
			return true;
		for (int i = string.length() - length; i >= 0; i--)
			if (string.regionMatches(true, i, find, 0, length))
				return true;
		return false;
	}

	/**
	 * Both sides are lowercased, so "Hydra" starts with "hy".
	 */
	public static boolean startsWith(String string, String prefix) {
		return string.toLowerCase().startsWith(prefix.toLowerCase());
	}

	public static boolean endsWith(String string, String suffix) {
		return string.toLowerCase().endsWith(suffix.toLowerCase());
	}

	/**
	 * Collapses each run of one ASCII letter in one case to a single letter. Each loop repeats
	 * until no pair remains: "aaaa" becomes "aa", then "a". Mixed-case runs like "aA" are kept,
	 * and digits and other characters are untouched. Collapsing a run always leaves one letter
	 * between its neighbours, so it never creates a new pair of another letter, and the order of
	 * the loops does not change the result.
	 */
	public static String removeDuplicates(String string) {
		while (string.contains("aa"))
			string = string.replace("aa", "a");
		while (string.contains("AA"))
			string = string.replace("AA", "A");
		while (string.contains("bb"))
			string = string.replace("bb", "b");
		while (string.contains("BB"))
			string = string.replace("BB", "B");
		while (string.contains("cc"))
			string = string.replace("cc", "c");
		while (string.contains("CC"))
			string = string.replace("CC", "C");
		while (string.contains("dd"))
			string = string.replace("dd", "d");
		while (string.contains("DD"))
			string = string.replace("DD", "D");
		while (string.contains("ee"))
			string = string.replace("ee", "e");
		while (string.contains("EE"))
			string = string.replace("EE", "E");
		while (string.contains("ff"))
			string = string.replace("ff", "f");
		while (string.contains("FF"))
			string = string.replace("FF", "F");
		while (string.contains("gg"))
			string = string.replace("gg", "g");
		while (string.contains("GG"))
			string = string.replace("GG", "G");
		while (string.contains("hh"))
			string = string.replace("hh", "h");
		while (string.contains("HH"))
			string = string.replace("HH", "H");
		while (string.contains("ii"))
			string = string.replace("ii", "i");
		while (string.contains("II"))
			string = string.replace("II", "I");
		while (string.contains("jj"))
			string = string.replace("jj", "j");
		while (string.contains("JJ"))
			string = string.replace("JJ", "J");
		while (string.contains("kk"))
			string = string.replace("kk", "k");
		while (string.contains("KK"))
			string = string.replace("KK", "K");
		while (string.contains("ll"))
			string = string.replace("ll", "l");
		while (string.contains("LL"))
			string = string.replace("LL", "L");
		while (string.contains("mm"))
			string = string.replace("mm", "m");
		while (string.contains("MM"))
			string = string.replace("MM", "M");
		while (string.contains("nn"))
			string = string.replace("nn", "n");
		while (string.contains("NN"))
			string = string.replace("NN", "N");
		while (string.contains("oo"))
			string = string.replace("oo", "o");
		while (string.contains("OO"))
			string = string.replace("OO", "O");
		while (string.contains("pp"))
			string = string.replace("pp", "p");
		while (string.contains("PP"))
			string = string.replace("PP", "P");
		while (string.contains("qq"))
			string = string.replace("qq", "q");
		while (string.contains("QQ"))
			string = string.replace("QQ", "Q");
		while (string.contains("rr"))
			string = string.replace("rr", "r");
		while (string.contains("RR"))
			string = string.replace("RR", "R");
		while (string.contains("ss"))
			string = string.replace("ss", "s");
		while (string.contains("SS"))
			string = string.replace("SS", "S");
		while (string.contains("tt"))
			string = string.replace("tt", "t");
		while (string.contains("TT"))
			string = string.replace("TT", "T");
		while (string.contains("uu"))
			string = string.replace("uu", "u");
		while (string.contains("UU"))
			string = string.replace("UU", "U");
		while (string.contains("vv"))
			string = string.replace("vv", "v");
		while (string.contains("VV"))
			string = string.replace("VV", "V");
		while (string.contains("ww"))
			string = string.replace("ww", "w");
		while (string.contains("WW"))
			string = string.replace("WW", "W");
		while (string.contains("xx"))
			string = string.replace("xx", "x");
		while (string.contains("XX"))
			string = string.replace("XX", "X");
		while (string.contains("yy"))
			string = string.replace("yy", "y");
		while (string.contains("YY"))
			string = string.replace("YY", "Y");
		while (string.contains("zz"))
			string = string.replace("zz", "z");
		while (string.contains("ZZ"))
			string = string.replace("ZZ", "Z");
		return string;
	}

}
