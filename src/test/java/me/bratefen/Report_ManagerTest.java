/*
 * Runs the built plug-in jar end to end inside the stub host. Each test copies
 * target/Report_Manager.jar into a fresh temporary plugins folder, starts a Server on it, and
 * feeds it console lines through run, which clears the captured output first so that each
 * assertion sees only what that batch printed. Two local update services are started once for the
 * class, one answering 1.0 and one answering 2.0, and the rmanager.updateurl property chooses
 * which one the next enable asks. Because the update check runs asynchronously, setup and the
 * update tests poll the output with esperar instead of asserting at once.
 */
package me.bratefen;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import updates.UpdateServer;

/** Each test loads the built jar into the host in stubs/, as a server does, and drives it by console lines. */
class Report_ManagerTest {
	/**
	 * This join line brings Alice online with the four permission names that follow her name,
	 * which the host passes to Player. Tests send it first whenever Alice must be able to use
	 * every command.
	 */
	static final String ADMIN = "join Alice rmanager.help rmanager.report rmanager.admin rmanager.reload";
	/**
	 * This service answers version "1.0", which the default setup points at; the tests expect no
	 * new update to be reported from it.
	 */
	static HttpServer igual;
	/**
	 * This service answers "2.0", and the plug-in reports a new update when it is pointed here.
	 */
	static HttpServer nueva;

	/**
	 * The folder is fresh for each test, so each enable starts with no data folder and writes its
	 * default files again.
	 */
	@TempDir
	Path carpeta;
	/**
	 * This holds the real standard output, which parar restores; without that, output after the
	 * test would keep going into salida.
	 */
	final PrintStream consola = System.out;
	/**
	 * This captures everything that the host and the plug-in print. It is decoded as UTF-8 so that
	 * the § colour characters compare exactly.
	 */
	final ByteArrayOutputStream salida = new ByteArrayOutputStream();
	Server server;

	@BeforeAll
	static void servicio() throws Exception {
		igual = UpdateServer.start(0, "78348", "1.0");
		nueva = UpdateServer.start(0, "78348", "2.0");
	}

	/**
	 * getVersion reads this property on each check, so it must be set before the Server that
	 * performs the check is created. The port comes from the bound address because the services
	 * were started on port 0.
	 */
	static void apuntar(int puerto) {
		System.setProperty("rmanager.updateurl", "http://127.0.0.1:" + puerto + "/legacy/update.php?resource=");
	}

	/**
	 * The order of steps matters here. The update service is chosen before enable; output is
	 * redirected before the host starts, so the enable and update lines are captured; and the test
	 * waits for "update" so the asynchronous check has printed before the test's first run resets
	 * salida. "update" matches all three possible update messages.
	 */
	@BeforeEach
	void arrancar() throws Exception {
		apuntar(igual.getAddress().getPort());
		Files.createDirectories(carpeta.resolve("plugins"));
		Files.copy(Paths.get("target/Report_Manager.jar"), carpeta.resolve("plugins/Report_Manager.jar"));
		System.setOut(new PrintStream(salida, true, "UTF-8"));
		reiniciar();
		esperar("update");
	}

	@AfterEach
	void parar() {
		System.setOut(consola);
	}

	/**
	 * This builds a new host on the same folder, which replaces Bukkit.server and clears every
	 * online player. The files in the data folder persist, so a restart shows what the plug-in
	 * saved before.
	 */
	void reiniciar() throws Exception {
		server = new Server(carpeta.resolve("plugins").toFile());
	}

	/**
	 * The return value holds only what was printed while these lines ran.
	 */
	String run(String... lineas) {
		salida.reset();
		for (String linea : lineas) {
			server.line(linea);
		}
		return impreso();
	}

	String impreso() {
		return new String(salida.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * The loop polls for up to 200 × 25 ms, which is 5 seconds. If the text never appears, it
	 * returns the output anyway, so the caller's assertion fails and shows the full output.
	 */
	String esperar(String texto) throws InterruptedException {
		for (int i = 0; i < 200 && !impreso().contains(texto); i++) {
			Thread.sleep(25);
		}
		return impreso();
	}

	File archivo(String nombre) {
		return carpeta.resolve("plugins/Report_Manager/" + nombre).toFile();
	}

	/** Replaces the first occurrence of a text in one of the plug-in's files. */
	void editar(String nombre, String texto, String nuevo) throws Exception {
		// replaceFirst treats texto as a regular expression and changes only its first match. At
		// 457 that first match is Slot1, because Slot0 holds the example reason instead of NULL.
		Path ruta = archivo(nombre).toPath();
		Files.write(ruta, new String(Files.readAllBytes(ruta), StandardCharsets.UTF_8).replaceFirst(texto, nuevo).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * This reads the file from disk on each call, so it reflects what the plug-in has saved rather
	 * than its in-memory configuration.
	 */
	FileConfiguration yml(String nombre) {
		return YamlConfiguration.loadConfiguration(archivo(nombre));
	}

	/**
	 * This returns the top inventory, which is the menu, rather than the player's own inventory.
	 */
	Inventory abierto(String jugador) {
		return Bukkit.getPlayer(jugador).getOpenInventory().getTopInventory();
	}

	String titulo(String jugador) {
		return Bukkit.getPlayer(jugador).getOpenInventory().getTitle();
	}

	/**
	 * This throws on an empty slot, so the tests use assertNull on getItem for slots that must be
	 * empty.
	 */
	String nombre(Inventory inventario, int slot) {
		return inventario.getItem(slot).getItemMeta().getDisplayName();
	}

	/** Alice reports Bob for the first reason, then opens the Solutions menu for that report. */
	void reportarYResolver() {
		// The first click at 0 picks the Slot0 reason; the second click at 0 picks Bob's report in
		// the Reports menu.
		run(ADMIN, "join Bob", "Alice /report Bob", "click Alice 0", "Alice /rmanager admin", "click Alice 0");
		assertEquals("§8Solutions:", titulo("Alice"));
	}

	@Test
	void enableWritesTheFilesAndTheCommandsAnswer() {
		assertEquals("&8You do not have enough permissions", yml("Translation.yml").getString("Permission.Non permission"));
		FileConfiguration reasons = yml("Reasons.yml");
		assertEquals("&4ExampleName", reasons.getString("Reasons.Slot0.ReasonName"));
		assertEquals("IRON_SWORD", reasons.getString("Reasons.Slot0.ReasonItem"));
		for (int slot = 1; slot < 27; slot++) {
			assertEquals("NULL", reasons.getString("Reasons.Slot" + slot + ".ReasonName"));
			assertEquals("NULL", reasons.getString("Reasons.Slot" + slot + ".ReasonItem"));
		}
		assertTrue(archivo("Reports.yml").isFile());
		assertEquals("[Bob] §8You do not have enough permissions\n[Bob] §8You do not have enough permissions\n", run("join Bob", "Bob /report", "Bob /rmanager"));
	}

	@Test
	void updateCheckTellsOfANewVersion() throws Exception {
		apuntar(nueva.getAddress().getPort());
		reiniciar();
		assertTrue(esperar("There is a new update").contains("[Report_Manager] §4There is a new update available."));
	}

	@Test
	void updateCheckWithTheSameVersionOrNoService() throws Exception {
		assertTrue(esperar("There is not").contains("[Report_Manager] §8There is not a new update available."));
		HttpServer cerrado = UpdateServer.start(0, "78348", "1.0");
		cerrado.stop(0);
		apuntar(cerrado.getAddress().getPort());
		reiniciar();
		assertTrue(esperar("Cannot").contains("[Report_Manager] §4Cannot look for updates: Connection refused"));
	}

	@Test
	void helpShowsTheCommands() {
		String[] lineas = run(ADMIN, "Alice /rmanager").split("\n");
		assertEquals(7, lineas.length);
		assertEquals("[Alice] §7------------Report Manager------------", lineas[0]);
		assertEquals("[Alice] §7/rmanager admin: GUI for solving reports", lineas[4]);
		assertEquals(lineas[0], lineas[6]);
	}

	@Test
	void reloadRereadsTheFiles() throws Exception {
		editar("Translation.yml", "You do not have enough permissions", "No way");
		Files.write(archivo("Reports.yml").toPath(), "Reports:\n  Carol:\n    Reason: Spam\n    Reports: 3\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("[Alice] §8Report Manager successfully reloaded\n[Bob] §8No way\n", run(ADMIN, "join Bob", "Alice /rmanager reload", "Bob /report"));
		run("Alice /report Bob", "click Alice 0", "Alice /rmanager admin");
		String nombres = nombre(abierto("Alice"), 0) + " " + nombre(abierto("Alice"), 1);
		assertTrue(nombres.equals("Bob Carol") || nombres.equals("Carol Bob"), nombres);
		assertEquals(1, yml("Reports.yml").getInt("Reports.Bob.Reports"));
		editar("Translation.yml", "Report Manager successfully", "Console");
		assertEquals("§8Console reloaded\n", run("rmanager reload"));
	}

	@Test
	void refusalsWithoutPermissionAndFromTheConsole() {
		String permiso = "[Bob] §8You do not have enough permissions\n";
		assertEquals(permiso + permiso + permiso + permiso, run("join Bob", "Bob /rmanager", "Bob /rmanager reload", "Bob /report Bob", "Bob /rmanager admin"));
		String jugador = "§8You need to be a player\n";
		assertEquals(jugador + jugador + jugador, run("report", "report Bob", "rmanager admin"));
		assertEquals("§8Report Manager successfully reloaded\n", run("rmanager reload"));
		String ayuda = run("rmanager");
		assertEquals(7, ayuda.split("\n").length);
		assertTrue(ayuda.startsWith("§7------------Report Manager------------\n§7/rmanager : Shows this menu\n"));
	}

	@Test
	void playersMenuPages() {
		run(ADMIN);
		for (int i = 2; i <= 50; i++) {
			run("join P" + i);
		}
		run("Alice /report");
		assertEquals("§8Players: #1", titulo("Alice"));
		assertEquals("Alice", nombre(abierto("Alice"), 0));
		assertEquals("P45", nombre(abierto("Alice"), 44));
		assertNotNull(abierto("Alice").getItem(45));
		run("click Alice 53");
		assertEquals("§8Players: #2", titulo("Alice"));
		assertEquals("P46", nombre(abierto("Alice"), 0));
		assertEquals("P50", nombre(abierto("Alice"), 4));
		assertNull(abierto("Alice").getItem(5));
		run("click Alice 45", "click Alice 45");
		assertEquals("§8Players: #1", titulo("Alice"));
	}

	@Test
	void headOrNameOpensTheReasons() {
		run(ADMIN, "join Bob", "Alice /report", "click Alice 1");
		assertEquals("§8Reasons:", titulo("Alice"));
		assertEquals("", run("Alice /report Bob"));
		Inventory razones = abierto("Alice");
		assertEquals("§8Reasons:", titulo("Alice"));
		assertEquals("§4ExampleName", nombre(razones, 0));
		assertEquals("GRAY_STAINED_GLASS_PANE", razones.getItem(26).getType().name());
		assertEquals("[Alice] §8That player does not exist or is not online\n", run("Alice /report Nobody"));
	}

	@Test
	void reportIsWrittenAndCounted() throws Exception {
		editar("Reasons.yml", "ReasonName: 'NULL'\n    ReasonItem: 'NULL'", "ReasonName: '&cSpam'\n    ReasonItem: PAPER");
		reiniciar();
		run(ADMIN, "join Bob", "join Carol rmanager.report", "Alice /report Bob", "Carol /report Alice", "click Alice 0");
		assertNull(Bukkit.getPlayer("Alice").getOpenInventory());
		FileConfiguration reports = yml("Reports.yml");
		assertEquals("ExampleName", reports.getString("Reports.Bob.Reason"));
		assertEquals("Alice", reports.getString("Reports.Bob.Submmited by"));
		assertTrue(reports.getString("Reports.Bob.Time").matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
		assertEquals(1, reports.getInt("Reports.Bob.Reports"));
		reiniciar();
		run(ADMIN, "join Bob", "Alice /report Bob", "click Alice 1");
		assertEquals("Spam", yml("Reports.yml").getString("Reports.Bob.Reason"));
		assertEquals(2, yml("Reports.yml").getInt("Reports.Bob.Reports"));
	}

	@Test
	void grayPaneRecordsNothing() {
		run(ADMIN, "join Bob", "Alice /report Bob", "click Alice 5");
		assertEquals("§8Reasons:", titulo("Alice"));
		assertNull(yml("Reports.yml").getConfigurationSection("Reports"));
	}

	@Test
	void menusHoldTheirItems() {
		run(ADMIN, "join Bob", "Alice /report");
		assertEquals("[Alice] click 53 cancelled\n[Alice] drag 3 cancelled\n", run("click Alice 53", "drag Alice 3"));
		assertEquals("[Alice] click 0 cancelled\n", run("click Alice 0 right"));
		assertEquals("§8Players: #2", titulo("Alice"));
		assertNotNull(abierto("Alice").getItem(53));
	}

	@Test
	void reportsMenuListsTheReports() {
		assertEquals("[Alice] §8There is no report yet\n", run(ADMIN, "Alice /rmanager admin"));
		run("join Bob", "Alice /report Bob", "click Alice 0", "Alice /rmanager admin");
		assertEquals("§8Reports: #1", titulo("Alice"));
		ItemStack reporte = abierto("Alice").getItem(0);
		assertEquals("Bob", reporte.getItemMeta().getDisplayName());
		String lore = reporte.getItemMeta().getLore().toString();
		assertTrue(lore.contains("ExampleName") && lore.contains("Alice") && lore.contains(yml("Reports.yml").getString("Reports.Bob.Time")) && lore.contains("1"), lore);
	}

	@Test
	void reportsMenuPagesLeaveSolvedOut() throws Exception {
		StringBuilder reports = new StringBuilder("Reports:\n  Solo:\n    Reason: Solved\n");
		for (int i = 1; i <= 46; i++) {
			reports.append("  R").append(i).append(":\n    Reason: Spam\n    Reports: 1\n");
		}
		Files.write(archivo("Reports.yml").toPath(), reports.toString().getBytes(StandardCharsets.UTF_8));
		run(ADMIN, "Alice /rmanager reload", "Alice /rmanager admin");
		assertEquals("R1", nombre(abierto("Alice"), 0));
		assertEquals("R45", nombre(abierto("Alice"), 44));
		run("click Alice 53");
		assertEquals("§8Reports: #2", titulo("Alice"));
		assertEquals("R46", nombre(abierto("Alice"), 0));
		assertNull(abierto("Alice").getItem(1));
	}

	@Test
	void settleActsOnTheChosenPlayer() {
		reportarYResolver();
		Bukkit.getPlayer("Alice").getInventory().setItem(10, new ItemStack(Material.PAPER));
		assertEquals("[Alice] click 64 cancelled\n", run("click Alice 64"));
		run("join Carol", "Alice /report Carol", "click Alice 0", "join Dan rmanager.admin");
		// Each pair gives a Solutions slot and the game commands that slot dispatches. The host
		// prints these commands with "[server]" because no plug-in owns them.
		String[][] acciones = { { "10", "ban Bob\n[server] banip Bob" }, { "19", "pardon Bob\n[server] pardonip Bob" }, { "14", "mute Bob" }, { "23", "kick Bob" }, { "42", "tp Alice Bob" } };
		for (String[] accion : acciones) {
			run("Alice /rmanager admin", "click Alice 0", "Dan /rmanager admin", "click Dan 1");
			assertEquals("[server] " + accion[1] + "\n[Alice] Done ;)\n[Alice] click " + accion[0] + " cancelled\n", run("click Alice " + accion[0]));
		}
		Player bob = Bukkit.getPlayer("Bob");
		// Slot 12 sets Bob's walk speed to 0 and adds one effect; slot 21 restores 0.2 and clears
		// the effects.
		run("Alice /rmanager admin", "click Alice 0", "click Alice 12");
		assertEquals(0f, bob.getWalkSpeed());
		assertEquals(1, bob.getActivePotionEffects().size());
		run("click Alice 21");
		assertEquals(0.2f, bob.getWalkSpeed());
		assertTrue(bob.getActivePotionEffects().isEmpty());
		// Slot 38 opens Bob's own inventory, where a right click is not cancelled.
		run("click Alice 38");
		assertSame(bob.getInventory(), abierto("Alice"));
		assertEquals("[Alice] click 0 not cancelled\n", run("click Alice 0 right"));
		Player alice = Bukkit.getPlayer("Alice");
		// Slot 40 hides Alice from every player, including herself, and slot 49 shows her again.
		run("Alice /rmanager admin", "click Alice 0", "click Alice 40");
		assertFalse(bob.canSee(alice) || alice.canSee(alice));
		run("Alice /rmanager admin", "click Alice 0", "click Alice 49");
		assertTrue(bob.canSee(alice) && alice.canSee(alice));
	}

	@Test
	void deleteRemovesOnlyTheChosenReport() {
		reportarYResolver();
		run("join Carol", "Alice /report Carol", "click Alice 0", "Alice /rmanager admin", "click Alice 0", "click Alice 16", "Alice /rmanager admin");
		assertEquals("Carol", nombre(abierto("Alice"), 0));
		assertNull(abierto("Alice").getItem(1));
		assertEquals("Solved", yml("Reports.yml").getString("Reports.Bob.Reason"));
		assertEquals("ExampleName", yml("Reports.yml").getString("Reports.Carol.Reason"));
	}

	@Test
	void targetsOffline() {
		reportarYResolver();
		String ausente = "[Alice] §8That player does not exist or is not online\n";
		for (String slot : new String[] { "12", "21", "38" }) {
			run("quit Bob", "Alice /rmanager admin", "click Alice 0");
			assertEquals(ausente + "[Alice] click " + slot + " cancelled\n", run("click Alice " + slot));
		}
	}
}
