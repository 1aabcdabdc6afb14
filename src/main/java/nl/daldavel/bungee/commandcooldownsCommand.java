/*
 * Proxy command registered as commandcooldowns with alias cc and permission
 * commandcooldowns.admin; running it has no effect.
 */
package nl.daldavel.bungee;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class commandcooldownsCommand extends Command {
    public commandcooldownsCommand() {
        super("commandcooldowns", "commandcooldowns.admin", "cc");
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
    }
}
