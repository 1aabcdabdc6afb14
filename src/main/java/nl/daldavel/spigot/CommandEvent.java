/*
 * Enforces per-player cooldowns on every command a player types, before it runs. Operators and
 * holders of the configured BypassPermission are not checked. The typed text, without its slash
 * and lowercased, is looked up as a key in the data store, so '/spawn' and '/spawn now' are
 * separate entries. For a listed command, the player's stored expiry in Main.cooldowns decides
 * whether a new expiry is recorded and the command proceeds, or it is cancelled with a
 * remaining-time message.
 */
package nl.daldavel.spigot;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandEvent implements Listener {
    @EventHandler
    public void onCommandUsage(final PlayerCommandPreprocessEvent event) {
        final Player player = event.getPlayer();

        if (player.isOp()) {
            return;
        }

        final String bypassPermission = Main.getInstance().getConfig().getString("BypassPermission");
        if (bypassPermission != null) {
            if (player.hasPermission(bypassPermission)) {
                return;
            }
        }

        // replaceFirst removes the leading slash and keeps the arguments, e.g. '/Home Base'
        // becomes 'home base'.
        final String command = event.getMessage().replaceFirst("/", "").toLowerCase();

        assert API.getAPI(DataType.DATA) != null;
        if (API.getAPI(DataType.DATA).contains(command)) {
            if (Main.cooldowns.containsKey(player.getUniqueId())) {
                HashMap<String, Long> playerCommandCooldowns = Main.cooldowns.get(player.getUniqueId());
                if (!playerCommandCooldowns.containsKey(command)) {
                    insertCooldown(player, command);
                } else if (playerCommandCooldowns.containsKey(command)) {
                    // Only an expiry strictly earlier than now ends the cooldown.
                    if (playerCommandCooldowns.get(command) < System.currentTimeMillis()) {
                        insertCooldown(player, command);
                    } else {
                        // Time left is shown in whole seconds by integer division, e.g. 4500 ms
                        // left shows 4.
                        player.sendMessage(Main.replaceColor(API.getAPI(DataType.MESSAGES).getString("CommandOnCooldown")
                                .replaceAll("<timeleft>",
                                        String.valueOf((playerCommandCooldowns.get(command) - System.currentTimeMillis())
                                                / 1000))));
                        event.setCancelled(true);
                    }
                }
            } else {
                insertCooldown(player, command);
            }
        }
    }

    /**
     * Stores now plus the configured seconds as the expiry; 1000L keeps the product a long, e.g.
     * 30 seconds at time T gives T + 30000. A missing or non-numeric value reads as 0, so the
     * cooldown ends at once.
     */
    private void insertCooldown(final Player player, final String command) {
        final HashMap<String, Long> playerCommandCooldowns = getPlayerCommandHashMap(player);
        if (Main.cooldowns.containsKey(player.getUniqueId())) {
            playerCommandCooldowns.remove(command);
        }
        assert API.getAPI(DataType.DATA) != null;
        final int seconds = API.getAPI(DataType.DATA).getInt(command);
        final long milliseconds = System.currentTimeMillis() + (seconds * 1000L);
        playerCommandCooldowns.put(command, milliseconds);
        // Needed for a player's first cooldown, whose map is new and not yet stored.
        Main.cooldowns.put(player.getUniqueId(), playerCommandCooldowns);
    }

    /**
     * Returns the player's stored map itself, so writes to it change Main.cooldowns, or an
     * unattached new map.
     */
    private HashMap<String, Long> getPlayerCommandHashMap(final Player player) {
        if (Main.cooldowns.containsKey(player.getUniqueId())) {
            return Main.cooldowns.get(player.getUniqueId());
        }
        return new HashMap<>();
    }
}
