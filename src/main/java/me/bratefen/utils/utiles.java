/*
 * Static chat helpers: conversor rewrites color codes, tiempoReal stamps the current time, and
 * both help methods run the same seven translation keys through conversor, sending them to a
 * permitted player or to standard output.
 */
package me.bratefen.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.bratefen.archivos.Translation;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class utiles {
	
	/**
	 * Each & followed by a valid color or format code becomes the section-sign form Bukkit
	 * renders; other ampersands stay unchanged.
	 */
	public static String conversor(String texto) {
		return ChatColor.translateAlternateColorCodes('&', texto);
	}
	
	public static String tiempoReal() {
		// Day/month/four-digit year with 24-hour time, in the JVM's default time zone.
		SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		return formateador.format(new Date());
	}
	
	public static void helpUsuario(Player p) {
		// Without rmanager.help the player gets only the no-permission message.
		if(p.hasPermission("rmanager.help")) {
			// Help.Name is sent first and last, framing the command lines.
			p.sendMessage(conversor(Translation.get().getString("Help.Name")));
			p.sendMessage(conversor(Translation.get().getString("Help.RManager")));
			p.sendMessage(conversor(Translation.get().getString("Help.Report")));
			p.sendMessage(conversor(Translation.get().getString("Help.ReportP")));
			p.sendMessage(conversor(Translation.get().getString("Help.Admin")));
			p.sendMessage(conversor(Translation.get().getString("Help.Reload")));
			p.sendMessage(conversor(Translation.get().getString("Help.Name")));
		}else {
			p.sendMessage(conversor(Translation.get().getString("Permission.Non permission")));
		}
	}

	/**
	 * Same order as helpUsuario but with no permission check.
	 */
	public static void helpConsola() {
		System.out.println(conversor(Translation.get().getString("Help.Name")));
		System.out.println(conversor(Translation.get().getString("Help.RManager")));
		System.out.println(conversor(Translation.get().getString("Help.Report")));
		System.out.println(conversor(Translation.get().getString("Help.ReportP")));
		System.out.println(conversor(Translation.get().getString("Help.Admin")));
		System.out.println(conversor(Translation.get().getString("Help.Reload")));
		System.out.println(conversor(Translation.get().getString("Help.Name")));		
	}
}
