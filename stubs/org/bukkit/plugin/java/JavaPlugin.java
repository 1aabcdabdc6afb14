// Stands in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
    private static JavaPlugin instance;
    public final Map<String, Command> commands = new HashMap<>();
    public File dataFolder;
    private FileConfiguration config;

    public JavaPlugin() {
        instance = this;
    }

    public static <T extends JavaPlugin> T getPlugin(final Class<T> clazz) {
        return clazz.cast(instance);
    }

    public void onEnable() {
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    public Command getCommand(final String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Unlike Bukkit, the bundled config.yml is not attached as defaults, so keys absent
            // from the file read as null.
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public void saveResource(final String resourcePath, final boolean replace) {
        final File out = new File(dataFolder, resourcePath);
        if (replace || !out.exists()) {
            out.getParentFile().mkdirs();
            try (InputStream in = getClass().getResourceAsStream("/" + resourcePath)) {
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (final IOException exc) {
                exc.printStackTrace();
            }
        }
    }
}
