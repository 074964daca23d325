// Stand-in for the Bukkit API (no registry serves it): only the members this plug-in and the stand-in server use.
package org.bukkit;

public enum ChatColor {
	;

	/**
	 * Turns altColorChar followed by a colour or format code (0-9, a-f, k-o, r) into '§' and that code.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) >= 0) {
				chars[i] = '\u00A7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
