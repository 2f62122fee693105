package de.Dalrozo.Util;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class FileConfig extends YamlConfiguration {

	private File file;

	/**
	 * Loads plugins/<folder>/<file> when it exists; otherwise starts empty.
	 */
	public FileConfig(String folder, String file) {
		// The path is relative to the working directory, not the plugin's data folder.
		this.file = new File("plugins/" + folder, file);
		if (this.file.exists()) {
			try {
				load(this.file);
			} catch (Exception e) {
				// A load failure only prints a stack trace, and the object is still constructed.
				e.printStackTrace();
			}
		}
	}

	public void SaveConfig() {
		try {
			save(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
