package de.Dalrozo;

import de.Dalrozo.Main.Main;
import de.Dalrozo.Util.FileConfig;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import org.bukkit.Server;
import org.junit.Before;

/**
 * Starts the stand-in server on a fresh plugins/ folder and plays console actions on it.
 */
public abstract class ServerTestBase {

	protected Server server;

	@Before
	public void start() throws Exception {
		File plugins = new File("plugins");
		if (plugins.exists()) {
			Files.walk(plugins.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		Main.chat.clear();
		Main.msgfrom.clear();
		Main.msgto.clear();
		Main.msg.clear();
		Main.mute.clear();
		Main.ItemIDmsg.clear();
		Main.muted = false;
		server = new Server();
	}

	protected void run(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
	}

	/** Whether NAME (or console) received a line holding TEXT. */
	protected boolean heard(String name, String text) {
		for (String line : server.log) {
			if (line.startsWith("[" + name + "] ") && line.contains(text)) {
				return true;
			}
		}
		return false;
	}

	protected FileConfig config() {
		return new FileConfig("DalroZo", "config.yml");
	}

	protected void edit(String file, String path, Object value) {
		FileConfig config = new FileConfig("DalroZo", file);
		config.set(path, value);
		config.SaveConfig();
	}

	/** Stops the server, changes one key by hand and starts it again. */
	protected void restart(String file, String path, Object value) throws Exception {
		run("stop");
		edit(file, path, value);
		server = new Server();
	}
}
