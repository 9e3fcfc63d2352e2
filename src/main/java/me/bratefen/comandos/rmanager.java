/*
 * Handles the admin command. With no argument it shows help, in a player version or a console
 * version. "reload" rereads the reports and translation files and the plugin config, and "admin"
 * opens the first page of the open-reports menu. The subcommand is lowercased first, so matching
 * ignores case; any other word matches no case and does nothing.
 */
package me.bratefen.comandos;

import me.bratefen.Report_Manager;
import me.bratefen.archivos.Reports;
import me.bratefen.archivos.Translation;
import me.bratefen.playermenus.reportsGUI;
import me.bratefen.utils.utiles;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class rmanager implements CommandExecutor {
	public Report_Manager instance;


	public rmanager(Report_Manager instance) {
		this.instance = instance;

	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if(args.length==0) {

			if(sender instanceof Player) {
				Player player = (Player) sender;
				utiles.helpUsuario(player);
			}else {
				utiles.helpConsola();
			}
		}else {
			switch(args[0].toLowerCase()) {
			case "reload": 
				if(sender instanceof Player) {
					Player player = (Player) sender;
					if(player.hasPermission("rmanager.reload")) {
						Reports.reload();
						Translation.reload();
						instance.reloadConfig();
						player.sendMessage(utiles.conversor(Translation.get().getString("Reload.Successfully reloaded")));
					}else {
						player.sendMessage(utiles.conversor(Translation.get().getString("Permission.Non permission")));
					}
				}else {
					// Console reloads skip the permission check that players go through.
					Reports.reload();
					Translation.reload();
					instance.reloadConfig();
					System.out.println(utiles.conversor(Translation.get().getString("Reload.Successfully reloaded")));
				}
				break;
			case "admin":
				if(sender instanceof Player) {
					Player player = (Player) sender;
					if(player.hasPermission("rmanager.admin")) {
						// reportsGUI.reportes walks this section's keys, so it is only called when
						// the section exists; otherwise the player gets the not-found message.
						if(Reports.get().getConfigurationSection("Reports")!=null){
							player.openInventory(reportsGUI.reportes(player, 1));
						}else {
							player.sendMessage(utiles.conversor(Translation.get().getString("Report status.Not found")));
						}
					}else {
						player.sendMessage(utiles.conversor(Translation.get().getString("Permission.Non permission")));
					}
				}else {
					System.out.println(utiles.conversor(Translation.get().getString("Permission.Non user")));
				}
				break;
			}
		}



		// Always true, so Bukkit never prints usage, even for unknown subcommands.
		return true;
	}

}
