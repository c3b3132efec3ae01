package de.raldeza.knockout;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Starts the stand-in server with the worlds world and arena2 and the plugin as its plugin.yml
 * names it, in the working directory under target/, and drives it with console lines.
 */
public class TestServer {
	public static final String DIR = "plugins/KnockOut/";
	public static Server server;

	/** Starts with an empty plugin folder but for the given files: a path under DIR, then its text. */
	public static void fresh(String... files) throws Exception {
		if (new File(DIR).exists()) {
			try (Stream<Path> paths = Files.walk(Paths.get(DIR))) {
				paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
		for (int i = 0; i < files.length; i += 2) {
			Path path = Paths.get(DIR + files[i]);
			Files.createDirectories(path.getParent());
			Files.write(path, files[i + 1].getBytes(StandardCharsets.UTF_8));
		}
		start();
	}

	/** Starts the server again with the files as they are. */
	public static void start() throws Exception {
		server = new Server("world", "arena2");
		ClassLoader loader = TestServer.class.getClassLoader();
		server.load(loader, loader.getResource("plugin.yml"));
	}

	/** A map file with its spawn at 0 64 0, death height 11 and a spawn protection of 5 blocks. */
	public static String map(String world, boolean fastdeath) {
		return "world: " + world + "\nx: 0.0\ny: 64.0\nz: 0.0\nyaw: 0.0\npitch: 0.0\nduration: 10\nfastdeath: " + fastdeath + "\ndeathheight: 11\nspawnprotection: 5.0\n";
	}

	public static void config(String path, Object value) throws IOException {
		File file = new File(DIR + "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(path, value);
		cfg.save(file);
	}

	/** Carries out the console lines, each argument one or more lines, and gives what was printed meanwhile. */
	public static String run(String... lines) {
		server.log.clear();
		for (String line : String.join("\n", lines).split("\n")) {
			server.line(line);
		}
		return String.join("\n", server.log);
	}

	/** How often the regular expression matches in the text. */
	public static int count(String text, String regex) {
		return text.split(regex, -1).length - 1;
	}

	public static String times(int n, String line) {
		return String.join("\n", java.util.Collections.nCopies(n, line));
	}
}
