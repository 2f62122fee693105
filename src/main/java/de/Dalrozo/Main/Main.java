/*
 * Starts the plugin. It hooks three commands and twelve event listeners into Bukkit, then copies
 * settings from a YAML file, accessed through FileConfig, into public static fields that the rest
 * of the plugin reads. Many colored texts are held twice: once with '&' codes translated for
 * display, and once raw under a "c" name so savemyConfig can write the original text back.
 * onEnable creates defaults, loads them, looks up Vault providers, rewrites the file and builds
 * the ChannelManager. onDisable either saves the current values or wipes the General section and
 * writes defaults again.
 */
package de.Dalrozo.Main;

import de.Dalrozo.Channel.ChannelCommand;
import de.Dalrozo.Channel.ChannelManager;
import de.Dalrozo.Commands.ChatCommand;
import de.Dalrozo.Commands.MsgCommand;
import de.Dalrozo.Gui.AdminGUI;
import de.Dalrozo.Gui.Gui;
import de.Dalrozo.Gui.MsgGui;
import de.Dalrozo.Gui.MuteGUI;
import de.Dalrozo.Gui.PlayerGUI;
import de.Dalrozo.Gui.ResetGUI;
import de.Dalrozo.Gui.SettingsGUI;
import de.Dalrozo.Listeners.BroadcastListener;
import de.Dalrozo.Listeners.ChatMsg;
import de.Dalrozo.Listeners.PlayerJoin;
import de.Dalrozo.Listeners.PlayerLeave;
import de.Dalrozo.Listeners.ToolListener;
import de.Dalrozo.Util.FileConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds all shared plugin state as static fields, so other classes read settings without a Main
 * instance, and these values live until the class is unloaded.
 */
public class Main extends JavaPlugin {

	
	//Strings
	public static String prefix, cprefix, JoinMessage, LeaveMessage, noperms, cnoperms, msgmessage, cmsgmessage, nowchattingin, broadcastmessage, cbroadcastmessage,
	servername, chatgui, cchatgui, channeldoesntexists, cnowchattingin, cchanneldoesntexists;
	public static String Version = "Alpha 0.5";
	
	//ArrayLists
	public static ArrayList<String> chat = new ArrayList<String>();
	public static ArrayList<String> nocolor = new ArrayList<String>();
	public static ArrayList<String> msgfrom = new ArrayList<String>();
	public static ArrayList<String> msgto = new ArrayList<String>();
	/**
	 * Keyed by Player objects rather than names, so entries refer to specific online player
	 * instances.
	 */
	public static HashMap<Player, Player> msg = new HashMap<Player, Player>();
	public static ArrayList<String> mute = new ArrayList<String>();
	public static ArrayList<String> ItemIDmsg = new ArrayList<String>();
	
	//Ints
	public static int itemid, players;
	
	//booleans
	public static boolean gui, onjoin, usehead, muted, enablejoinleavemsg;
	
	public static String reset;
	
	/**
	 * Filled from the "ChatFilter" list in loadConfig and written back unchanged by savemyConfig;
	 * it is still null the first time defaults are written in onEnable.
	 */
	public static List<String> chatfilter;
	
	
	/**
	 * Set by setupChat and setupPermissions during onEnable; null before that.
	 */
	public static Chat chatn = null;
	public static Permission perms = null;
	/**
	 * Created only in the last step of onEnable, so getCm returns null until then.
	 */
	private static ChannelManager cm = null;
	

	

	public void onEnable(){
		
		Bukkit.getPluginCommand("Chat").setExecutor(new ChatCommand());
		Bukkit.getPluginCommand("msg").setExecutor(new MsgCommand());
		Bukkit.getPluginCommand("channel").setExecutor(new ChannelCommand());
		
		Bukkit.getPluginManager().registerEvents(new PlayerJoin(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerLeave(), this);
		Bukkit.getPluginManager().registerEvents(new ToolListener(), this);
		Bukkit.getPluginManager().registerEvents(new Gui(), this);
		Bukkit.getPluginManager().registerEvents(new BroadcastListener(),this);
		Bukkit.getPluginManager().registerEvents(new MsgGui(),this);
		Bukkit.getPluginManager().registerEvents(new PlayerGUI(),this);
		Bukkit.getPluginManager().registerEvents(new AdminGUI(),this);
		Bukkit.getPluginManager().registerEvents(new MuteGUI(), this);
		Bukkit.getPluginManager().registerEvents(new SettingsGUI(),this);
		Bukkit.getPluginManager().registerEvents(new ResetGUI(), this);
		Bukkit.getPluginManager().registerEvents(new ChatMsg(), this);

		// On a first run the prefix key is missing, so savemyConfig takes its default branch (it
		// checks the same key) before anything is read.
		FileConfig config = new FileConfig("DalroZo", "config.yml");
		if(!config.contains("Chat+.General.Prefix")){
			savemyConfig();
		}
		// If the read throws a NullPointerException, the trace is printed and the whole load runs
		// once more; an exception from that second call is not caught here.
		try{
			loadConfig();
		} catch (NullPointerException ex){
			ex.printStackTrace();
			loadConfig();
		}
		// Runs after loadConfig, and the savemyConfig call that follows writes the freshly loaded
		// values back, which also resets Chat+.Reset to "false".
		setupPermissions();
		setupChat();
		savemyConfig();
		saveDefaultConfig();
		cm = new ChannelManager();
		
		Bukkit.getConsoleSender().sendMessage("§7[§aChat+§7] §6Enabled!");
	}
	
	public void loadConfig(){
		FileConfig config = new FileConfig("DalroZo", "config.yml");
		// Turns '&' codes into section-sign codes for chat output, e.g. "&aChat+ &7|" becomes
		// "§aChat+ §7|"; cprefix keeps the untranslated text for saving.
		prefix = ChatColor.translateAlternateColorCodes('&', config.getString("Chat+.General.Prefix"));
		cprefix = config.getString("Chat+.General.Prefix");
		servername = config.getString("Chat+.General.Servername");
		// Stored in Chat+.General.Players as an int; the default written by savemyConfig is 0.
		players = config.getInt("Chat+.General.Players");

		enablejoinleavemsg = config.getBoolean("Chat+.JoinLeave.enablejoinleavemsg");
		// Join and leave messages are kept raw here, with no color translation, unlike the other
		// message strings.
		JoinMessage = config.getString("Chat+.JoinLeave.JoinMessage");
		LeaveMessage = config.getString("Chat+.JoinLeave.LeaveMessage");
		
		cnoperms = config.getString("Chat+.Messages.nopermsmsg");
		noperms = ChatColor.translateAlternateColorCodes('&', config.getString("Chat+.Messages.nopermsmsg"));
		cmsgmessage = config.getString("Chat+.Messages.msgmessage");
		msgmessage = ChatColor.translateAlternateColorCodes('&', config.getString("Chat+.Messages.msgmessage"));
		cbroadcastmessage = config.getString("Chat+.Messages.broadcastmessage");
		broadcastmessage = ChatColor.translateAlternateColorCodes('&', config.getString("Chat+.Messages.broadcastmessage"));
		cnowchattingin = config.getString("Chat+.Messages.nowchattingin");
		nowchattingin = ChatColor.translateAlternateColorCodes('&', config.getString("Chat+.Messages.nowchattingin"));
		cchanneldoesntexists = config.getString("Chat+.Messages.channeldoesntexists");
		channeldoesntexists = ChatColor.translateAlternateColorCodes('&', config.getString("Chat+.Messages.channeldoesntexists"));
		
		itemid = config.getInt("Chat+.Item.ItemID");
		gui = config.getBoolean("Chat+.Item.Enable");
		onjoin = config.getBoolean("Chat+.Item.ItemonJoin");
		usehead = config.getBoolean("Chat+.Item.usehead");
		cchatgui = config.getString("Chat+.Item.Itemname");
		chatgui = ChatColor.translateAlternateColorCodes('&', config.getString("Chat+.Item.Itemname"));
		reset = config.getString("Chat+.Reset");
		// Read from the top-level key "ChatFilter", outside the Chat+ section.
		chatfilter = config.getStringList("ChatFilter");
	}
	
	
	
	
	public void onDisable(){
		FileConfig config = new FileConfig("DalroZo", "config.yml");
		// A present Reset value means a normal save. A missing one starts the reset path below.
		if(config.getString("Chat+.Reset") != null){
			savemyConfig();
		}else{
			System.out.println("===============================================");
			System.out.println("===============================================");
			System.out.println("=================== CHAT+ =====================");
			System.out.println("===============================================");
			System.out.println("=================== RESET =====================");
			System.out.println("===============================================");
			System.out.println("===============================================");
			// Removing General also removes Chat+.General.Prefix, so the savemyConfig call after
			// the save finds no prefix and writes the full default set.
			config.getConfigurationSection("Chat+").set("General", null);
			config.SaveConfig();
			savemyConfig();
		}

		
	}
	
	public void savemyConfig(){
		FileConfig config = new FileConfig("DalroZo", "config.yml");
		
		
		
		// The prefix key selects the branch: if present, every current static value is written
		// back; if absent, defaults are written instead.
		if(config.contains("Chat+.General.Prefix")){
			config.set("Chat+.General.Prefix", cprefix);
			config.set("Chat+.General.Servername", servername);
			config.set("Chat+.General.Players", players);
			
			config.set("Chat+.JoinLeave.enablejoinleavemsg", enablejoinleavemsg);
			config.set("Chat+.JoinLeave.JoinMessage", JoinMessage);
			config.set("Chat+.JoinLeave.LeaveMessage", LeaveMessage);
			
			config.set("Chat+.Messages.nopermsmsg", cnoperms);
			config.set("Chat+.Messages.msgmessage", cmsgmessage);
			config.set("Chat+.Messages.broadcastmessage", cbroadcastmessage);
			config.set("Chat+.Messages.nowchattingin", cnowchattingin);
			config.set("Chat+.Messages.channeldoesntexists", cchanneldoesntexists);
			
			config.set("Chat+.Item.ItemID", itemid);
			config.set("Chat+.Item.Enable", gui);
			config.set("Chat+.Item.ItemonJoin", onjoin);
			config.set("Chat+.Item.usehead", usehead);
			config.set("Chat+.Item.Itemname", cchatgui);
			
			// Both branches store Reset as the string "false", so the reset path in onDisable runs
			// only when this key is absent at shutdown.
			config.set("Chat+.Reset", "false");
			
			config.set("ChatFilter", chatfilter);
			
			config.SaveConfig();
		}else{
		// Default values are stored raw with '&' codes; loadConfig translates them when it next
		// reads the file.
		config.set("Chat+.General.Prefix", "&aChat+ &7|");
		config.set("Chat+.General.Servername", "Servername without colors");
		config.set("Chat+.General.Players", 0);
		
		config.set("Chat+.JoinLeave.enablejoinleavemsg", true);
		config.set("Chat+.JoinLeave.JoinMessage", "%prefix %name &ajoined the game.");
		config.set("Chat+.JoinLeave.LeaveMessage", "%prefix %name &cleft the game.");
		
		config.set("Chat+.Messages.nopermsmsg", "&cYou have no permission for this.");
		config.set("Chat+.Messages.msgmessage", "&aWrite your Message in chat now.");
		config.set("Chat+.Messages.broadcastmessage", "&aWrite your broadcast in chat now. (&c'cancel' to cancel&a)");
		config.set("Chat+.Messages.nowchattingin", "&aYou are now chatting in &6%channel&a.");
		config.set("Chat+.Messages.channeldoesntexists", "&aThe channel &6%channel &cdoesnt exists.");
		
		config.set("Chat+.Item.ItemID", 347);
		config.set("Chat+.Item.Enable", true);
		config.set("Chat+.Item.ItemonJoin", true);
		config.set("Chat+.Item.usehead", false);
		config.set("Chat+.Item.Itemname", "&c>&2Chat&6&lGUI&c<");
		
		config.set("Chat+.Reset", "false");
		
		// Even in the default branch the filter list comes from the static field rather than a
		// fixed default.
		config.set("ChatFilter", chatfilter);
		
		config.SaveConfig();
		}
	}
	
	 private boolean setupChat()
	    {
	        // Looks up the Chat service registered with Bukkit's services manager and keeps its
	        // provider in chatn; onEnable ignores the boolean result.
	        RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
	        chatn = rsp.getProvider();
	        return chatn != null;
	    }
	 
	 private boolean setupPermissions()
	    {
	        // Same lookup for the Permission service, stored in perms; onEnable calls this before
	        // setupChat.
	        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
	        perms = rsp.getProvider();
	        return perms != null;
	    }


	/**
	 * Gives other classes the single ChannelManager built in onEnable.
	 */
	public static ChannelManager getCm() {
		return cm;
	}



}
