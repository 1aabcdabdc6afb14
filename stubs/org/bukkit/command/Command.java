// Stands in for the Bukkit API's Command and PluginCommand.
package org.bukkit.command;

public class Command {
    public CommandExecutor executor;

    public void setExecutor(final CommandExecutor executor) {
        this.executor = executor;
    }
}
