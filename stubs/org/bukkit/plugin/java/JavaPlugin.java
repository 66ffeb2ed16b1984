// Stand-in for the host server's API, not the real one.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public File configFile;
    private Config config;

    public void onEnable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    public Server getServer() { return Server.current; }
    public Config getConfig() { return config; }

    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void reloadConfig() {
        try (InputStream in = new FileInputStream(configFile)) {
            config = new Yaml().loadAs(in, Config.class);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static class Config extends HashMap<String, Object> {
        /**
         * Throws on a missing key and reads no dotted paths; Bukkit returns 0 and follows nested
         * sections.
         */
        public int getInt(String path) { return ((Number) get(path)).intValue(); }
        public String getString(String path) { return Objects.toString(get(path), null); }
    }
}
