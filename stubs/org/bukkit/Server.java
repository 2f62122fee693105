// Stand-in for the Bukkit 1.12 server and the Vault it hosts: loads plugin.yml's plug-in and plays console actions.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.*;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager, ServicesManager {

	/** Every line printed, for the tests. */
	public final List<String> log = new ArrayList<>();
	private final PrintStream out = new PrintStream(System.out, true, "UTF-8");
	final Map<String, Person> players = new LinkedHashMap<>();
	final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<Class<?>, Object> services = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		public String getName() {
			return "CONSOLE";
		}
	};
	private final Map<String, Object> description;
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server() throws Exception {
		Bukkit.setServer(this);
		services.put(Chat.class, new Chat() {
			public String getPlayerPrefix(Player player) {
				return ((Person) player).prefix;
			}
		});
		services.put(Permission.class, new Permission() {
			public boolean has(Player player, String permission) {
				return player.hasPermission(permission);
			}
		});
		description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Map.Entry<String, Map<String, String>> c : ((Map<String, Map<String, String>>) description.get("commands")).entrySet()) {
			commands.put(c.getKey().toLowerCase(), new PluginCommand(c.getKey(), c.getValue().get("usage")));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.handle("stop");
	}

	/** Plays one console action: op, perm, prefix, join, quit, chat, use, click or stop. */
	public void handle(String line) {
		print("> " + line);
		String[] a = line.trim().split(" ", 3);
		Person p = a.length > 1 ? player(a[1]) : null;
		switch (a[0]) {
		case "op":
			p.op = true;
			break;
		case "perm":
			p.permissions.add(a[2].toLowerCase());
			break;
		case "prefix":
			p.prefix = a[2];
			break;
		case "join":
			p.online = true;
			PlayerJoinEvent join = call(new PlayerJoinEvent(p, "§e" + p.name + " joined the game"));
			p.played = true;
			announce(join.getJoinMessage());
			break;
		case "quit":
			PlayerQuitEvent quit = call(new PlayerQuitEvent(p, "§e" + p.name + " left the game"));
			p.online = false;
			p.open = null;
			announce(quit.getQuitMessage());
			break;
		case "chat":
			chat(a[1].equalsIgnoreCase("console") ? console : p, a[2]);
			break;
		case "use":
			call(new PlayerInteractEvent(p, p.inventory.getItem(Integer.parseInt(a[2]))));
			break;
		case "click":
			if (p.open != null) {
				call(new InventoryClickEvent(p, p.open, Integer.parseInt(a[2])));
			}
			break;
		case "stop":
			plugin.onDisable();
			break;
		default:
			print("Unknown action: " + a[0]);
		}
	}

	/**
	 * Unlike Bukkit, this stub broadcasts a passing line as <name> text from the original text,
	 * and ignores the event's format, any changed message and its recipients.
	 */
	private void chat(CommandSender sender, String text) {
		if (text.startsWith("/")) {
			String[] words = text.substring(1).split(" ");
			PluginCommand command = Bukkit.getPluginCommand(words[0]);
			if (command == null) {
				sender.sendMessage("Unknown command.");
			} else {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		} else if (!call(new AsyncPlayerChatEvent((Player) sender, text)).isCancelled()) {
			Bukkit.broadcastMessage("<" + ((Player) sender).getDisplayName() + "> " + text);
		}
	}

	private void announce(String message) {
		if (message != null && !message.isEmpty()) {
			Bukkit.broadcastMessage(message);
		}
	}

	/** Hands the event to every handler that takes it, LOWEST priority first; one that throws is printed. */
	private <T> T call(T event) {
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(h[0], event);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return event;
	}

	private void print(String line) {
		log.add(line);
		out.println(line);
	}

	Person player(String name) {
		return players.computeIfAbsent(name.toLowerCase(), k -> new Person(name));
	}

	public String getPluginName() {
		return (String) description.get("name");
	}

	/**
	 * This stub scans only public methods, while Bukkit also registers the non-public handler
	 * methods a listener declares.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { listener, m });
			}
		}
		handlers.sort(Comparator.comparing((Object[] h) -> ((Method) h[1]).getAnnotation(EventHandler.class).priority()));
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return new RegisteredServiceProvider<>(service.cast(services.get(service)));
	}

	public ServicesManager getServicesManager() {
		return this;
	}

	class Person implements Player {

		private final String name;
		private final Set<String> permissions = new HashSet<>();
		private final PlayerInventory inventory = new PlayerInventory();
		private String prefix = "";
		private boolean op, played;
		boolean online;
		private Inventory open;

		Person(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public String getDisplayName() {
			return name;
		}

		public boolean isOp() {
			return op;
		}

		public boolean isOnline() {
			return online;
		}

		public boolean hasPlayedBefore() {
			return played;
		}

		/**
		 * In this stub an op holds only nodes added explicitly, while Bukkit lets an op pass any
		 * node that is not registered with another default.
		 */
		public boolean hasPermission(String node) {
			return permissions.contains(node.toLowerCase());
		}

		public boolean hasPermission(org.bukkit.permissions.Permission perm) {
			return hasPermission(perm.getName());
		}

		public void sendMessage(String message) {
			if (online) {
				print("[" + name + "] " + message);
			}
		}

		public PlayerInventory getInventory() {
			return inventory;
		}

		public void openInventory(Inventory inventory) {
			open = inventory;
			List<String> items = new ArrayList<>();
			for (int i = 0; i < inventory.getSize(); i++) {
				ItemStack item = inventory.getItem(i);
				if (item != null) {
					items.add(i + "=" + item.getType() + " " + item.getItemMeta().getDisplayName());
				}
			}
			print("[" + name + "] opens " + inventory.getName() + ": " + String.join(", ", items));
		}

		/**
		 * Unlike Bukkit, this stub fires no InventoryCloseEvent here.
		 */
		public void closeInventory() {
			open = null;
		}
	}
}
