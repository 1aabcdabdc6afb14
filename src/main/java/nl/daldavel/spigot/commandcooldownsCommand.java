/*
 * Lets operators and the console register a cooldown: all arguments but the last form the command
 * text and the last is the seconds. The lowercased text is written as a key in the data store and
 * saved at once, and CommandEvent later matches typed commands against it.
 */
package nl.daldavel.spigot;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandcooldownsCommand implements CommandExecutor {
    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        // Non-player senders such as the console skip the operator check.
        if (sender instanceof Player) {
            final Player player = (Player) sender;

            if (!player.isOp()) {
                player.sendMessage(Main.replaceColor(API.getAPI(DataType.MESSAGES).getString("NoPermissions")));
                return true;
            }
        }

        // Fewer than two arguments leaves either no command text or no seconds.
        if (args.length < 2) {
            sender.sendMessage(Main.replaceColor(API.getAPI(DataType.MESSAGES).getString("Error.WrongUsage")));
        } else {
            final StringBuilder command = new StringBuilder();
            // all arguments except the last form the command; the last one is the cooldown in seconds
            for (int i = 0; i < args.length - 1; i++) {
                command.append(args[i]).append(" ");
            }

            // Drops the trailing space left by the loop, e.g. 'home base 30' gives 'home base'.
            final String actualCommand = command.toString().substring(0, command.toString().length() - 1);

            try {
                final int time = Integer.parseInt(args[args.length - 1]);

                API.getAPI(DataType.DATA).set(actualCommand.toLowerCase(), time);
                API.save();

                sender.sendMessage(Main.replaceColor(API.getAPI(DataType.MESSAGES).getString("CooldownSet")));
            } catch (final Exception exc) {
                sender.sendMessage(Main.replaceColor(API.getAPI(DataType.MESSAGES).getString("Error.NoNumber")));
            }
        }
        return true;
    }
}
