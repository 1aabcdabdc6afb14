// Stands in for the Minecraft server that loads the plug-in and takes typed lines on standard input.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;

    /**
     * Bukkit's Server is an interface; this stub instead builds the plug-in from plugin.yml's main
     * and name keys, registers each command listed there, and calls onEnable itself.
     */
    public Server(final File plugins) throws Exception {
        Bukkit.server = this;
        final Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(plugins, (String) description.get("name"));
        for (final Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) name, new Command());
        }
        plugin.onEnable();
    }

    public static void main(final String[] args) throws Exception {
        final Server server = new Server(new File("plugins"));
        for (final Scanner in = new Scanner(System.in); in.hasNextLine();) {
            server.type(in.nextLine());
        }
    }

    /**
     * 'Name: /cmd' lines act as that player, 'op', 'perm' and 'quit' lines change players, and any
     * other line runs as the console.
     */
    public void type(final String line) throws Exception {
        final String[] words = line.split(" ");
        if (line.matches("\\S+: /.*")) {
            final Player player = player(words[0].substring(0, words[0].length() - 1));
            final String text = line.substring(words[0].length() + 1);
            final PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
            pluginManager.callEvent(event);
            if (!event.cancelled && !run(player, text.substring(1))) {
                System.out.println(player.name + " ran " + text);
            }
        } else if (line.matches("op \\S+")) {
            player(words[1]).op = true;
        } else if (line.matches("perm \\S+ \\S+")) {
            player(words[1]).permissions.add(words[2]);
        } else if (line.matches("quit \\S+")) {
            players.remove(words[1]);
        } else if (!run(message -> System.out.println("CONSOLE: " + message), line)) {
            System.out.println("CONSOLE: Unknown command: " + words[0]);
        }
    }

    private Player player(final String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    private boolean run(final CommandSender sender, final String text) {
        final String[] words = text.split(" ");
        final Command command = plugin.getCommand(words[0]);
        if (command != null) {
            command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return command != null;
    }
}
