/*
 * Spigot plugin entry point: on enable it loads the YAML stores through API.setup, then registers
 * the cooldown listener and command executor.
 */
package nl.daldavel.spigot;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Player UUID to command text to expiry time in epoch milliseconds, kept only in memory.
     */
    public static HashMap<UUID, HashMap<String, Long>> cooldowns = new HashMap<>();

    @Override
    public void onEnable() {
        API.setup(this);
        Bukkit.getPluginManager().registerEvents(new CommandEvent(), this);
        getCommand("commandcooldowns").setExecutor(new commandcooldownsCommand());
    }

    public static Main getInstance() {
        return getPlugin(Main.class);
    }

    public static String replaceColor(final String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
