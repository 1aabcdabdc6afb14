// Stands in for the Bukkit API's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    YamlConfiguration(final Map<String, Object> root) {
        super(root);
    }

    public static YamlConfiguration loadConfiguration(final File file) {
        try (Reader reader = new FileReader(file)) {
            // Malformed YAML throws from here; Bukkit logs the error and returns an empty
            // configuration.
            return new YamlConfiguration(new Yaml().load(reader));
        } catch (final IOException exc) {
            return new YamlConfiguration(null);
        }
    }
}
