/*
 * Holds the plugin's cooldown data file and message file as static YAML configurations shared by
 * every caller. setup must run first: it creates the data folder, copies bundled config.yml,
 * Data.yml and Messages.yml when absent, and loads the latter two; until then getAPI returns null.
 * Callers change the returned configuration in memory and call save to write both files back.
 */
package nl.daldavel.spigot;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class API {
    private static FileConfiguration languageConfig;
    private static FileConfiguration dataConfig;
    private static File languageFile;
    private static File dataFile;

    /**
     * CONFIG and null both fall through to null; config.yml is read through the plugin's own
     * getConfig instead.
     */
    public static FileConfiguration getAPI(final DataType type) {
        if (type == DataType.DATA) {
            return dataConfig;
        } else if (type == DataType.MESSAGES) {
            return languageConfig;
        }
        return null;
    }

    /**
     * Each file is saved in its own try, so a failure on the message file still lets the data file
     * be written; errors are only printed.
     */
    public static void save() {
        try {
            languageConfig.save(languageFile);
        } catch (final Exception exc) {
            exc.printStackTrace();
        }
        try {
            dataConfig.save(dataFile);
        } catch (final Exception exc) {
            exc.printStackTrace();
        }
    }

    public static void setup(final Plugin plugin) {
        final File dir = new File(plugin.getDataFolder() + File.separator);
        if (!dir.exists()) {
            try {
                dir.mkdir();
            } catch (final Exception exc) {
                exc.printStackTrace();
            }
        }

        // Copying only when absent keeps edits made to the file on disk across restarts.
        if (!new File(plugin.getDataFolder(), "config.yml").exists()) {
            Main.getInstance().saveResource("config.yml", false);
        }

        dataFile = new File(plugin.getDataFolder(), "Data.yml");
        if (!dataFile.exists()) {
            Main.getInstance().saveResource("Data.yml", false);
        }
        dataConfig = YamlConfiguration.loadConfiguration(dataFile);

        languageFile = new File(plugin.getDataFolder(), "Messages.yml");
        if (!languageFile.exists()) {
            Main.getInstance().saveResource("Messages.yml", false);
        }
        languageConfig = YamlConfiguration.loadConfiguration(languageFile);
    }
}
