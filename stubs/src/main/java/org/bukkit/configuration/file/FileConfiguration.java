// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import org.apache.commons.configuration2.YAMLConfiguration;

/**
 * Built on Commons Configuration's YAML class, not Bukkit's memory sections.
 */
public class FileConfiguration extends YAMLConfiguration {
    public boolean contains(String path) {
        return containsKey(path);
    }

    public void set(String path, Object value) {
        setProperty(path, value);
    }
}
