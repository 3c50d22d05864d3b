// Stand-in of the Bukkit API's JavaPlugin, folded with its FileConfiguration and options: config.yml kept in memory.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private Server server;
	private final Map<String, Command> commands = new HashMap<>();
	private File configFile;
	private Map<String, Object> root;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private String header;
	private boolean copyDefaults;

	/** Called by the server with the plug-in's plugin.yml: sets the plug-in up, then enables it. */
	public void enable(Server server, Map<String, Object> description) {
		this.server = server;
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) name, new Command());
		configFile = new File("plugins/" + description.get("name"), "config.yml");
		reloadConfig();
		System.out.println("Enabling " + description.get("name") + " v" + description.get("version"));
		onEnable();
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public JavaPlugin getConfig() {
		return this;
	}

	/**
	 * Defaults, header and copyDefaults survive this, unlike Bukkit, whose reloadConfig builds a
	 * new configuration with only the jar's config.yml as defaults.
	 */
	public void reloadConfig() {
		root = null;
		if (configFile.exists()) {
			try (InputStream in = new FileInputStream(configFile)) {
				root = new Yaml().load(in);
			} catch (IOException e) {
				// Bukkit logs a read error and goes on with an empty configuration, whereas here
				// it is thrown.
				throw new UncheckedIOException(e);
			}
		}
		if (root == null) root = new LinkedHashMap<>();
	}

	public void saveConfig() {
		if (copyDefaults) {
			defaults.forEach((path, value) -> section(path, true).putIfAbsent(key(path), value));
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = (header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n") + new Yaml(options).dump(root);
		configFile.getParentFile().mkdirs();
		try {
			Files.write(configFile.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public JavaPlugin options() {
		return this;
	}

	public void header(String header) {
		this.header = header;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	private Object get(String path) {
		Map<String, Object> section = section(path, false);
		Object value = section == null ? null : section.get(key(path));
		return value != null ? value : defaults.get(path);
	}

	/** The map that holds a dotted path's last key; create makes the missing ones on the way. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean create) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = map.get(keys[i]);
			if (next == null && create) map.put(keys[i], next = new LinkedHashMap<String, Object>());
			if (!(next instanceof Map)) return null;
			map = (Map<String, Object>) next;
		}
		return map;
	}

	private static String key(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}
}
