// Stand-in for the Bukkit 1.12 API.
package org.bukkit;

public class ChatColor {

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		StringBuilder b = new StringBuilder(textToTranslate);
		for (int i = 0; i < b.length() - 1; i++) {
			char code = Character.toLowerCase(b.charAt(i + 1));
			if (b.charAt(i) == altColorChar && "0123456789abcdefklmnor".indexOf(code) >= 0) {
				b.setCharAt(i, '§');
				b.setCharAt(i + 1, code);
			}
		}
		return b.toString();
	}
}
