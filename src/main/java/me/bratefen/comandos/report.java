/*
 * Handles the report command for players: with no argument it opens the first page of the
 * online-player menu, and with a name it records who is reporting whom and then opens the reason
 * menu. A console sender only gets a message printed to standard output. A player without
 * rmanager.report gets the no-permission text.
 */
package me.bratefen.comandos;

import java.util.ArrayList;
import java.util.List;

import me.bratefen.Report_Manager;
import me.bratefen.archivos.Translation;
import me.bratefen.playermenus.motivosGUI;
import me.bratefen.playermenus.reportGUI;
import me.bratefen.utils.utiles;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class report implements CommandExecutor {
    public Report_Manager instance;


	public report(Report_Manager instance) {
		this.instance = instance;

    }

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		int i = 0;
		int encontrado = 0;
		// Snapshot of the online players taken when the command runs; it is only searched when a
		// name is given.
		List<Player> playlist = new ArrayList<Player>(Bukkit.getOnlinePlayers());
		if(args.length==0) {

			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("rmanager.report")) {
					player.openInventory(reportGUI.enlinea(player, 1));
				}else {
					player.sendMessage(utiles.conversor(Translation.get().getString("Permission.Non permission")));
				}
			}else {
				System.out.println(utiles.conversor(Translation.get().getString("Permission.Non user")));
			}
		}else {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("rmanager.report")) {

					// The match is exact and case-sensitive, so "steve" does not find a player
					// named Steve.
					for (i=0;i<playlist.size();i++) {
						if(args[0].equals(playlist.get(i).getName())) {
							// Records the target under the reporter's name in the static
							// Report_Manager.reportado.
							Report_Manager.reportado.put(player.getName(), args[0]);
							// Refills the shared reason inventory from the current reasons config
							// before it is shown.
							motivosGUI.razon();
							player.openInventory(motivosGUI.razon);
							// Jumping i to the last index stops the loop after this match, and
							// encontrado=1 suppresses the not-found message.
							i=playlist.size()-1;
							encontrado=1;
						}
					}
					if(encontrado!=1) {
						player.sendMessage(utiles.conversor(Translation.get().getString("Player status.Not found")));
					}
				}else {
					player.sendMessage(utiles.conversor(Translation.get().getString("Permission.Non permission")));
				}
			}else {
				System.out.println(utiles.conversor(Translation.get().getString("Permission.Non user")));
			}
		}

		// Returning true in every branch keeps Bukkit from printing the command's usage text.
		return true;
	}
}
