// Stands in for the Bukkit API's PlayerCommandPreprocessEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's event, this one has no setMessage, so listeners cannot rewrite the command.
 */
public class PlayerCommandPreprocessEvent {
    private final Player player;
    private final String message;
    public boolean cancelled;

    public PlayerCommandPreprocessEvent(final Player player, final String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public void setCancelled(final boolean cancel) {
        cancelled = cancel;
    }
}
