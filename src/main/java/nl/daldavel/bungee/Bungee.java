/*
 * BungeeCord proxy plugin class whose enable hook performs no setup.
 */
package nl.daldavel.bungee;

import net.md_5.bungee.api.plugin.Plugin;

public class Bungee extends Plugin {
    @Override
    public void onEnable() {
    }
}
