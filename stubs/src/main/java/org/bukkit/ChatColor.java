// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit;

public final class ChatColor {
	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] text = textToTranslate.toCharArray();
		for (int i = 0; i < text.length - 1; i++) {
			if (text[i] == altColorChar && CODES.indexOf(text[i + 1]) > -1) {
				text[i] = '\u00A7';
				text[i + 1] = Character.toLowerCase(text[i + 1]);
			}
		}
		return new String(text);
	}

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("\u00A7.", "");
	}
}
