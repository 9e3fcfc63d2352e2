/*
 * Bukkit plugin entry point that, on enable, fills the Translation, Reports and Reasons files with
 * default keys, binds the two commands, logs whether a newer release exists, and listens for
 * inventory events. The click handler drives two menu chains, told apart by view title: player
 * list, then reason menu, which writes a report under the reported name; and report list, then
 * solutions menu, which runs console commands or changes the target directly. Two static maps
 * keyed by the clicking player's name carry the chosen target from one menu to the next, so each
 * second menu relies on the first having been clicked.
 */
package me.bratefen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import me.bratefen.archivos.Reasons;
import me.bratefen.archivos.Reports;
import me.bratefen.archivos.Translation;
import me.bratefen.comandos.report;
import me.bratefen.comandos.rmanager;
import me.bratefen.playermenus.motivosGUI;
import me.bratefen.playermenus.reportGUI;
import me.bratefen.playermenus.reportsGUI;
import me.bratefen.playermenus.solucionesGUI;
import me.bratefen.utils.utiles;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class Report_Manager extends JavaPlugin implements Listener {

    /**
     * Reporter name to the color-stripped display name of the player picked in the player list;
     * written in the players branch and read in the reasons branch, where a missing entry yields
     * null and builds paths like "Reports.null.Reason".
     */
    public static Map<String, String> reportado = new HashMap<String, String>();
    /**
     * Admin name to the display name of the clicked report item, stored as shown with its color
     * codes; every solution below uses this value as its target.
     */
    public static Map<String, String> solucionarreportado = new HashMap<String, String>();
    /**
     * Loop counter for the online-player search in onClick, kept as a field; reasons() declares
     * its own local of the same name.
     */
    int i = 0;
    /**
     * Single flag shared by all players and all clicks: 0 lets the next click event through, and 1
     * makes the next one only reset it to 0.
     */
    int manejado = 0;
    /**
     * Holds the report count read from the Reports file so it can be incremented and written back.
     */
    int reportes = 0;

    @Override
    public void onEnable() {
        // Translation runs first because version() and every menu title check read its strings.
        traduccion();
        reportes();
        reasons();
        comandos();
        version();
        getServer().getPluginManager().registerEvents(this, this);
    }

    public void comandos() {
        getCommand("rmanager").setExecutor(new rmanager(this));
        getCommand("report").setExecutor(new report(this));
    }

    public void reportes() {
        Reports.setup();
        // No defaults are added here, so copyDefaults and save only write out whatever
        // Reports.setup() loaded.
        Reports.get().options().copyDefaults(true);
        Reports.save();
    }

    public void reasons() {
        // Builds 27 default entries, Slot0 through Slot26: slot 0 holds an example name and item,
        // and the others hold "NULL" for both fields.
        int i = 0;
        Reasons.setup();

        Reasons.get().addDefault("Reasons", "");
        Reasons.get().addDefault("Reasons.Slot" + 0, "");
        Reasons.get().addDefault("Reasons.Slot" + 0 + ".ReasonName", "&4ExampleName");
        Reasons.get().addDefault("Reasons.Slot" + 0 + ".ReasonItem", "IRON_SWORD");
        Reasons.get().addDefault("Reasons.Slot" + 1, "");
        Reasons.get().addDefault("Reasons.Slot" + 1 + ".ReasonName", "NULL");
        Reasons.get().addDefault("Reasons.Slot" + 1 + ".ReasonItem", "NULL");

        for (i = 2; i < 27; i++) {
            Reasons.get().addDefault("Reasons.Slot" + i, "");
            Reasons.get().addDefault("Reasons.Slot" + i + ".ReasonName", "NULL");
            Reasons.get().addDefault("Reasons.Slot" + i + ".ReasonItem", "NULL");
        }

        // With copyDefaults on, keys missing from the file are filled from these defaults on save,
        // and values already in the file are kept.
        Reasons.get().options().copyDefaults(true);
        Reasons.save();
    }

    /**
     * Default messages use & color codes; the "GUI Names" values are also what onClick matches
     * against inventory titles, so editing them changes which menu a title is routed to.
     */
    public void traduccion() {
        Translation.setup();

        Translation.get().addDefault("Files", "");
        Translation.get().addDefault("Files.TranslationSaveFailed", "&cCouldn't save Translation.yml");
        Translation.get().addDefault("Files.ReportsSaveFailed", "&cCouldn't save Reports.yml");
        Translation.get().addDefault("Files.ReasonsSaveFailed", "&cCouldn't save Reasons.yml");
        Translation.get().addDefault("Help", "");
        Translation.get().addDefault("Help.Name", "&7------------Report Manager------------");
        Translation.get().addDefault("Help.RManager", "&7/rmanager : Shows this menu");
        Translation.get().addDefault("Help.Report", "&7/report: GUI for reporting");
        Translation.get().addDefault("Help.ReportP", "&7/report <player>: Report someone");
        Translation.get().addDefault("Help.Admin", "&7/rmanager admin: GUI for solving reports");
        Translation.get().addDefault("Help.Reload", "&7(DO NOT USE!)/rmanager reload: Reload plugin config");
        Translation.get().addDefault("Update", "");
        Translation.get().addDefault("Update.NotLook", "&4Cannot look for updates: ");
        Translation.get().addDefault("Update.Update available", "&4There is a new update available.");
        Translation.get().addDefault("Update.Update not available", "&8There is not a new update available.");
        Translation.get().addDefault("Permission", "");
        Translation.get().addDefault("Permission.Non user", "&8You need to be a player");
        Translation.get().addDefault("Permission.Non permission", "&8You do not have enough permissions");
        Translation.get().addDefault("Player status", "");
        Translation.get().addDefault("Player status.Not found", "&8That player does not exist or is not online");
        Translation.get().addDefault("Report status", "");
        Translation.get().addDefault("Report status.Not found", "&8There is no report yet");
        Translation.get().addDefault("Reload", "");
        Translation.get().addDefault("Reload.Successfully reloaded", "&8Report Manager successfully reloaded");
        Translation.get().addDefault("GUI Names", "");
        Translation.get().addDefault("GUI Names.Players GUI", "&8Players:");
        Translation.get().addDefault("GUI Names.Reason GUI", "&8Reasons:");
        Translation.get().addDefault("GUI Names.Reports GUI", "&8Reports:");
        Translation.get().addDefault("GUI Names.Solutions GUI", "&8Solutions:");
        Translation.get().addDefault("Solutions", "");
        Translation.get().addDefault("Solutions.Ban", "&fBan player and IP");
        Translation.get().addDefault("Solutions.Pardon", "&fPardon player and IP");
        Translation.get().addDefault("Solutions.Freeze", "&fFreeze player");
        Translation.get().addDefault("Solutions.Unfreeze", "&fUnfreeze player");
        Translation.get().addDefault("Solutions.Mute/Unmute", "&fMute player/Unmute player");
        Translation.get().addDefault("Solutions.Kick", "&fKick player");
        Translation.get().addDefault("Solutions.Delete", "&fDelete this report");
        Translation.get().addDefault("Solutions.Invsee", "&fSee player inventory");
        Translation.get().addDefault("Solutions.Visible", "&fBecome visible");
        Translation.get().addDefault("Solutions.Invisible", "&fBecome invisible");
        Translation.get().addDefault("Solutions.Teleport", "&fTp to the player");

        Translation.get().options().copyDefaults(true);
        Translation.save();
    }

    public void version() {
        getServer().getPluginManager().registerEvents(this, this);

        final Logger logger = getLogger();

        // The callback gets the published version string, which is compared case-insensitively
        // with the plugin.yml version; any difference, including a newer local build, logs the
        // "update available" message.
        new UpdateChecker(this, 78348).getVersion(version -> {
            if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
                logger.info(utiles.conversor(Translation.get().getString("Update.Update not available")));
            } else {
                logger.info(utiles.conversor(Translation.get().getString("Update.Update available")));
            }
        });
    }

    /**
     * Each time a view whose title is reportGUI.titulo followed by "1" opens, slot 48 of its top
     * inventory is cleared to air.
     */
    @EventHandler
    public void air(InventoryOpenEvent e) {
        ItemStack air = new ItemStack(Material.AIR);
        if (e.getView().getTitle().equals(reportGUI.titulo + "1")) {
            e.getInventory().setItem(48, air);
        }
    }

    /**
     * Cancels every click in views whose title contains reportGUI.titulo, whatever state onClick's
     * flag is in, so items there can't be moved even on the calls onClick skips.
     */
    @EventHandler
    public void move(InventoryClickEvent e) {
        if (e.getView().getTitle().contains(reportGUI.titulo)) {
            e.setCancelled(true);
        }
    }

    /**
     * Drags fire InventoryDragEvent rather than a click event, so they need their own cancel to
     * keep items in these menus.
     */
    @EventHandler
    public void drag(InventoryDragEvent e) {
        if (e.getView().getTitle().contains(reportGUI.titulo)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // The listener is registered twice, so each click arrives twice; manejado is set once a
        // click is handled, so its second call is skipped
        if (manejado == 0) {
            // getInventory() is the view's top inventory, so only left clicks on the menu itself
            // are handled; clicks in the player's own inventory fall to the else-if at the bottom.
            if (e.getClick().isLeftClick() && e.getClickedInventory() == e.getInventory()) {
                if (e.getCurrentItem() != null) {
                    Player player = (Player) e.getWhoClicked();

                    if (e.getView().getTitle().contains(utiles.conversor(Translation.get().getString("GUI Names.Players GUI")))) {
                        // The page number is the text after "#" in the stripped title; for a
                        // stripped title of "Players:#2", titulo[1] is "2". A title without "#"
                        // makes titulo[1] throw ArrayIndexOutOfBoundsException, and a non-numeric
                        // part makes parseInt throw.
                        String[] titulo = ChatColor.stripColor(e.getView().getTitle()).split("#");
                        String paginautil = titulo[1];
                        manejado = 1;
                        switch (e.getSlot()) {
                            // Slot 45 goes back one page only when the page is above 1, so on page
                            // 1 it does nothing; slot 53 moves forward with no upper bound checked
                            // here.
                            case 45:
                                if (Integer.parseInt(paginautil) > 1)
                                    player.openInventory(reportGUI.enlinea(player, Integer.parseInt(paginautil) - 1));
                                break;
                            case 53:
                                player.openInventory(reportGUI.enlinea(player, Integer.parseInt(paginautil) + 1));
                                break;
                            default:
                                // Compares the clicked item's stripped display name with each
                                // online player's name; on the first match it records the target,
                                // rebuilds the reason menu and opens it, and setting i to the list
                                // size ends the loop. If no one matches, such as a player who has
                                // left, nothing opens.
                                List<Player> playlist = new ArrayList<Player>(Bukkit.getOnlinePlayers());
                                for (i = 0; i < playlist.size(); i++) {
                                    if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equals(playlist.get(i).getName())) {
                                        reportado.put(player.getName(), ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()));
                                        motivosGUI.razon();
                                        player.openInventory(motivosGUI.razon);
                                        i = playlist.size();
                                    }
                                }
                                break;
                        }
                        e.setCancelled(true);
                    } else if (e.getView().getTitle().equals(utiles.conversor(Translation.get().getString("GUI Names.Reason GUI")))) {
                        // Items whose display name is a single space are ignored; any other item's
                        // name becomes the reason.
                        if (!e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")) {
                            // The local variable shadows the static map of the same name for the
                            // rest of this branch.
                            String reportado = Report_Manager.reportado.get(player.getName());
                            // getInt returns 0 for a missing path, so a player's first report
                            // stores 1, and a stored 2 becomes 3.
                            reportes = Reports.get().getInt("Reports." + reportado + ".Reports");
                            reportes = reportes + 1;
                            manejado = 1;
                            // Reason, submitter and time are overwritten by each new report, while
                            // only the count accumulates.
                            Reports.get().set("Reports." + reportado + ".Reason", ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()));
                            Reports.get().set("Reports." + reportado + ".Submmited by", ChatColor.stripColor(player.getDisplayName()));
                            Reports.get().set("Reports." + reportado + ".Time", utiles.tiempoReal());
                            Reports.get().set("Reports." + reportado + ".Reports", reportes);
                            Reports.save();
                            player.closeInventory();
                        }
                        e.setCancelled(true);
                    } else if (e.getView().getTitle().contains(utiles.conversor(Translation.get().getString("GUI Names.Reports GUI")))) {
                        // Page handling matches the players branch: same "#" split, slot 45 for
                        // back when above page 1, and slot 53 for forward.
                        String[] titulo = ChatColor.stripColor(e.getView().getTitle()).split("#");
                        String paginautil = titulo[1];
                        manejado = 1;
                        switch (e.getSlot()) {
                            case 45:
                                if (Integer.parseInt(paginautil) > 1)
                                    player.openInventory(reportsGUI.reportes(player, Integer.parseInt(paginautil) - 1));
                                break;
                            case 53:
                                player.openInventory(reportsGUI.reportes(player, Integer.parseInt(paginautil) + 1));
                                break;
                            default:
                                // Any other slot records the clicked report's display name as this
                                // admin's target, then rebuilds and opens the solutions menu.
                                solucionarreportado.put(player.getName(), e.getCurrentItem().getItemMeta().getDisplayName());
                                solucionesGUI.solucionar();
                                player.openInventory(solucionesGUI.solucion);
                                break;
                        }
                        e.setCancelled(true);
                    } else if (e.getView().getTitle().contains(utiles.conversor(Translation.get().getString("GUI Names.Solutions GUI")))) {
                        manejado = 1;
                        String solucionarreportado = Report_Manager.solucionarreportado.get(player.getName());
                        // Each slot runs one action on the stored target, and slots not listed do
                        // nothing beyond cancelling the click.
                        switch (e.getSlot()) {
                            case 10:
                                // Ban and IP ban are separate console commands, each dispatched
                                // with the stored name appended.
                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ban " + solucionarreportado);
                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "banip " + solucionarreportado);
                                player.closeInventory();
                                player.sendMessage("Done ;)");
                                break;
                            case 12:
                                if (Bukkit.getPlayer(solucionarreportado) != null) {
                                    Player targetPlayer = Bukkit.getPlayer(solucionarreportado);
                                    // Freezing sets walk speed to 0 and adds a jump effect of
                                    // amplifier 250 lasting Integer.MAX_VALUE ticks; unlike the
                                    // command actions, the menu stays open on success.
                                    targetPlayer.setWalkSpeed(0f);
                                    targetPlayer.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 250));
                                    player.sendMessage("Done ;)");
                                } else {
                                    player.sendMessage(utiles.conversor(Translation.get().getString("Player status.Not found")));
                                    player.closeInventory();
                                }
                                break;
                            case 14:
                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "mute " + solucionarreportado);
                                player.closeInventory();
                                player.sendMessage("Done ;)");
                                break;
                            case 16:
                                // Setting the path to null removes the whole report section before
                                // saving.
                                Reports.get().addDefault("Reports." + solucionarreportado + ".Reason", "Solved");
                                Reports.get().set("Reports." + solucionarreportado, null);
                                Reports.save();
                                player.closeInventory();
                                player.sendMessage("Done ;)");
                                break;
                            case 19:
                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pardon " + solucionarreportado);
                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pardonip " + solucionarreportado);
                                player.closeInventory();
                                player.sendMessage("Done ;)");
                                break;
                            case 21:
                                if (Bukkit.getPlayer(solucionarreportado) != null) {
                                    Player targetPlayer = Bukkit.getPlayer(solucionarreportado);
                                    // 0.2f is Bukkit's default walk speed, so this undoes the
                                    // freeze from slot 12 along with the jump effect.
                                    targetPlayer.setWalkSpeed(0.2f);
                                    targetPlayer.removePotionEffect(PotionEffectType.JUMP);
                                    player.sendMessage("Done ;)");
                                } else {
                                    player.sendMessage(utiles.conversor(Translation.get().getString("Player status.Not found")));
                                    player.closeInventory();
                                }
                                break;
                            case 23:
                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "kick " + solucionarreportado);
                                player.closeInventory();
                                player.sendMessage("Done ;)");
                                break;
                            case 38:
                                if (Bukkit.getPlayer(solucionarreportado) != null) {
                                    Player targetPlayer = Bukkit.getPlayer(solucionarreportado);
                                    // Opens the target's own PlayerInventory, so the admin views
                                    // the live inventory rather than a copy.
                                    player.openInventory(targetPlayer.getInventory());
                                } else {
                                    player.sendMessage(utiles.conversor(Translation.get().getString("Player status.Not found")));
                                    player.closeInventory();
                                }
                                break;
                            case 40:
                                // Hides the clicking admin from every player online at this
                                // moment; slot 49 shows the admin to them again.
                                for (Player players : Bukkit.getOnlinePlayers()) {
                                    players.hidePlayer(this, player);
                                }
                                player.sendMessage("Done ;)");
                                player.closeInventory();
                                break;
                            case 42:
                                // The console teleports the admin, by name, to the stored target.
                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tp " + player.getName() + " " + solucionarreportado);
                                player.closeInventory();
                                player.sendMessage("Done ;)");
                                break;
                            case 49:
                                for (Player players : Bukkit.getOnlinePlayers()) {
                                    players.showPlayer(this, player);
                                }
                                player.sendMessage("Done ;)");
                                player.closeInventory();
                                break;
                        }
                        e.setCancelled(true);
                    }
                }
            } else if (e.getView().getTitle().contains(reportGUI.titulo) || e.getView().getTitle().contains(reportsGUI.titulo) || e.getInventory() == motivosGUI.razon || e.getInventory() == solucionesGUI.solucion) {
                e.setCancelled(true);
            }
        } else {
            // The flag was 1, so this call is skipped, and the reset lets the next click through.
            manejado = 0;
        }
    }
}
