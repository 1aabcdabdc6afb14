// Stands in for the Bukkit API's ChatColor.
package org.bukkit;

public final class ChatColor {
    public static String translateAlternateColorCodes(final char altColorChar, final String textToTranslate) {
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E([0-9a-fk-orxA-FK-ORX])", "\u00a7$1");
    }
}
