// Stands in for the Bukkit API's Player.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    public final String name;
    public final Set<String> permissions = new HashSet<>();
    public boolean op;

    public Player(final String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public boolean isOp() {
        return op;
    }

    /**
     * Only explicitly added permissions count here; in Bukkit, ops also hold undefined permissions
     * by default.
     */
    public boolean hasPermission(final String name) {
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(final String message) {
        System.out.println(name + ": " + message);
    }
}
