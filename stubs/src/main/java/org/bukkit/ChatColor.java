// Stand-in for the Bukkit API's ChatColor: the colour and format codes of chat text.
package org.bukkit;

public enum ChatColor {
  BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'),
  GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'),
  LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'),
  ITALIC('o'), RESET('r');

  private static final String CODES = "0123456789abcdefklmnor";
  private final char code;

  ChatColor(char code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return "\u00A7" + code;
  }

  /** Turns altChar followed by a code, in either case, into the section sign and that code. */
  public static String translateAlternateColorCodes(char altChar, String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length - 1; i++) {
      char next = Character.toLowerCase(chars[i + 1]);
      if (chars[i] == altChar && CODES.indexOf(next) >= 0) {
        chars[i] = '\u00A7';
        chars[i + 1] = next;
      }
    }
    return new String(chars);
  }

  public static String stripColor(String text) {
    return text.replaceAll("(?i)\u00A7[0-9a-fk-or]", "");
  }
}
