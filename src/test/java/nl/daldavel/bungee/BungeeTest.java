/*
 * Loads bungee.yml from the class path as a BungeeCord PluginDescription and checks that its main
 * class exists and extends the proxy Plugin class.
 */
package nl.daldavel.bungee;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginDescription;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class BungeeTest {
    @Test
    void bungeeYmlNamesAProxyPlugin() throws Exception {
        final PluginDescription description = new Yaml().loadAs(getClass().getResourceAsStream("/bungee.yml"), PluginDescription.class);
        assertTrue(Plugin.class.isAssignableFrom(Class.forName(description.getMain())));
    }
}
