// Stand-in for a Minecraft server, the host's part only: it loads the plug-in named by plugin.yml, ticks 20 times
// a second and runs console lines from standard input (see the README). Players, worlds and the game are not rebuilt.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class Server {

	/** Every line the server printed, in order. */
	public static final List<String> output = new ArrayList<>();
	public static final Map<String, StandInPlayer> online = new LinkedHashMap<>();
	static final Map<String, StandInPlayer> players = new HashMap<>();
	static final Set<String> played = load("players.txt");
	static final Set<String> ops = load("ops.txt");
	public static final Map<String, PluginCommand> commands = new HashMap<>();
	public static final Scheduler scheduler = new Scheduler();
	public static final Plugins pluginManager = new Plugins();
	private static boolean running = true;

	static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[Console] ", message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = start();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (running) {
			long next = System.currentTimeMillis() + 50;
			String line;
			while (running && (line = lines.poll()) != null) {
				console(line);
			}
			scheduler.tick();
			Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
		}
		plugin.onDisable();
		print("[Server] ", "gestoppt");
	}

	/**
	 * Reads plugin.yml, creates its main class, registers its commands and enables it.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin start() throws Exception {
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			// Only the command names are registered. Unlike Bukkit, the stub ignores the aliases,
			// usage and permission entries of plugin.yml.
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) description.get("name"));
		pluginManager.plugins.put(plugin.getName(), plugin);
		plugin.onEnable();
		print("[Server] ", plugin.getName() + " ist aktiviert");
		return plugin;
	}

	/**
	 * Runs one console line (see the README).
	 */
	public static void console(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (line.startsWith("/")) {
				dispatch(console, line.substring(1));
			} else if (words[0].endsWith(":")) {
				StandInPlayer player = online.get(words[0].substring(0, words[0].length() - 1).toLowerCase());
				String text = line.substring(line.indexOf(':') + 1).trim();
				if (player == null) {
					print("[Server] ", words[0] + " ist nicht online");
				} else if (text.startsWith("/")) {
					dispatch(player, text.substring(1));
				} else {
					AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
					// The event is fired on the tick thread. On a real server, player chat fires
					// this event off the main thread.
					pluginManager.callEvent(event);
					if (!event.isCancelled()) {
						print("<" + player.getName() + "> ", text);
					}
				}
			} else if (words[0].equals("join")) {
				// Joining and quitting fire no join or quit event, unlike a real server.
				online.put(words[1].toLowerCase(), player(words[1]));
				save("players.txt", played, words[1]);
				print("[Server] ", words[1] + " ist online");
			} else if (words[0].equals("quit")) {
				online.remove(words[1].toLowerCase());
				print("[Server] ", words[1] + " ist offline");
			} else if (words[0].equals("op")) {
				save("ops.txt", ops, words[1]);
				print("[Server] ", words[1] + " ist jetzt Operator");
			} else if (words[0].equals("hand")) {
				player(words[1]).getInventory().setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase()), Integer.parseInt(words[3])));
			} else if (words[0].equals("inv")) {
				printSlots("[" + words[1] + "] ", player(words[1]).getInventory());
			} else if (words[0].equals("stop")) {
				running = false;
			} else if (!line.trim().isEmpty()) {
				print("[Server] ", "Unbekannte Eingabe: " + line);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			print("[Server] ", "Fehler: " + e);
		}
	}

	static void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unbekannter Befehl.");
		} else if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// A command that reports failure gets its usage, which is "/name" when plugin.yml gives none.
			sender.sendMessage("/" + words[0]);
		}
	}

	/**
	 * The same player, and so the same UUID, for a name every time, online or not.
	 */
	public static StandInPlayer player(String name) {
		// The offline-mode UUID is hashed from the lower-cased name, so "Alex" and "alex" share
		// one UUID and one player (the first spelling is kept as the name). An offline-mode server
		// hashes the name as typed.
		return players.computeIfAbsent(name.toLowerCase(),
				key -> new StandInPlayer(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + key).getBytes(StandardCharsets.UTF_8))));
	}

	public static OfflinePlayer player(UUID uuid) {
		for (StandInPlayer player : players.values()) {
			if (player.getUniqueId().equals(uuid)) {
				return player;
			}
		}
		return new StandInPlayer(null, uuid);
	}

	/**
	 * Prints each line of the text behind the prefix.
	 */
	public static void print(String prefix, String text) {
		for (String line : text.split("\n", -1)) {
			output.add(prefix + line);
			System.out.println(prefix + line);
		}
	}

	static void printSlots(String prefix, Inventory inventory) {
		ItemStack[] slots = inventory.getContents();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				print(prefix, "Slot " + i + ": " + slots[i]);
			}
		}
	}

	private static Set<String> load(String file) {
		Set<String> names = new LinkedHashSet<>();
		try {
			if (Files.exists(Paths.get(file))) {
				names.addAll(Files.readAllLines(Paths.get(file)));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return names;
	}

	private static void save(String file, Set<String> names, String name) {
		names.add(name.toLowerCase());
		try {
			Files.write(Paths.get(file), names);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tasks in ticks: a task is due once the tick count reaches its next run. A running task may cancel all tasks
	 * and schedule new ones; an exception in a task is printed and the task stays scheduled.
	 */
	public static class Scheduler implements BukkitScheduler {

		private final List<Task> tasks = new ArrayList<>();
		private long current;
		private int lastId;

		public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
			return runTaskTimer(plugin, task, delay, period).getTaskId();
		}

		public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
			Task task = new Task(++lastId, plugin, runnable, current + delay, period);
			tasks.add(task);
			return task;
		}

		public void cancelTask(int taskId) {
			for (Task task : tasks) {
				if (task.id == taskId) {
					task.cancel();
				}
			}
		}

		public void cancelTasks(Plugin plugin) {
			for (Task task : tasks) {
				if (task.plugin == plugin) {
					task.cancel();
				}
			}
		}

		public boolean isQueued(int taskId) {
			return tasks.stream().anyMatch(task -> task.id == taskId && !task.cancelled);
		}

		public void cancelAllTasks() {
			for (Task task : tasks) {
				task.cancel();
			}
		}

		public void tick() {
			current++;
			for (Task task : new ArrayList<>(tasks)) {
				if (!task.cancelled && task.next <= current) {
					// Any period of zero or less reruns the task every tick, because the next run
					// is already due on the following tick. Bukkit treats a period of zero as one
					// tick but runs a negative period only once.
					task.next = current + task.period;
					try {
						task.runnable.run();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
			tasks.removeIf(task -> task.cancelled);
		}
	}

	static class Task implements BukkitTask {

		final int id;
		final Plugin plugin;
		final Runnable runnable;
		long next;
		final long period;
		boolean cancelled;

		Task(int id, Plugin plugin, Runnable runnable, long next, long period) {
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}

		public int getTaskId() {
			return id;
		}

		public void cancel() {
			cancelled = true;
		}
	}

	/**
	 * Finds plug-ins by their plugin.yml name and calls the @EventHandler methods of registered listeners.
	 */
	public static class Plugins implements PluginManager {

		final Map<String, Plugin> plugins = new HashMap<>();
		private final List<Listener> listeners = new ArrayList<>();

		public Plugin getPlugin(String name) {
			return plugins.get(name);
		}

		public void registerEvents(Listener listener, Plugin plugin) {
			listeners.add(listener);
		}

		public void callEvent(Event event) {
			for (Listener listener : listeners) {
				// Only public methods, including inherited ones, are scanned, and handlers run in
				// registration order with no priorities. Bukkit also finds non-public handler
				// methods declared in the listener class.
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
							&& method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
}
