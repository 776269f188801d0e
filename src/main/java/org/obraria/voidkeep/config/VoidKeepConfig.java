/*
 * Keeps per-world void-death settings in the plugin's config.yml under
 * worlds.<name>.keep-inventory and keep-xp. A world without its own key uses defaults.*, and if
 * that is missing too it uses true. Toggles write an explicit per-world value and save to disk at
 * once.
 */
package org.obraria.voidkeep.config;

import org.bukkit.configuration.file.FileConfiguration;
import org.obraria.voidkeep.VoidKeep;

public class VoidKeepConfig {
    private final VoidKeep plugin;
    private FileConfiguration config;

    public VoidKeepConfig(VoidKeep plugin) {
        this.plugin = plugin;
        load();
    }

    public void load() {
        // saveDefaultConfig writes the bundled file only when none exists. reloadConfig then
        // replaces the plugin's configuration object, so the field must be fetched again.
        plugin.saveDefaultConfig();
        plugin.reloadConfig();
        this.config = plugin.getConfig();
    }

    public boolean keepInventory(String worldName) {
        String path = "worlds." + worldName + ".keep-inventory";
        // An explicit false for a world overrides a true default, because contains tests for key
        // presence, not value.
        if (config.contains(path)) return config.getBoolean(path);
        return config.getBoolean("defaults.keep-inventory", true);
    }

    public boolean keepXp(String worldName) {
        String path = "worlds." + worldName + ".keep-xp";
        if (config.contains(path)) return config.getBoolean(path);
        return config.getBoolean("defaults.keep-xp", true);
    }

    public boolean toggleWorldInventory(String worldName) {
        final String path = "worlds." + worldName + ".keep-inventory";
        final boolean current = keepInventory(worldName);

        // With no world entry and a default of true, current is true, so false is stored and
        // returned.
        config.set(path, !current);
        plugin.saveConfig();
        return !current;
    }

    public boolean toggleWorldXp(String worldName) {
        final String path = "worlds." + worldName + ".keep-xp";
        final boolean current = keepXp(worldName);

        config.set(path, !current);
        plugin.saveConfig();
        return !current;
    }

    public boolean toggleWorldBoth(String worldName) {
        final boolean currentInv = keepInventory(worldName);
        final boolean currentXp = keepXp(worldName);

        // Turn both on unless both are already on, in which case turn both off
        final boolean newVal = !currentInv || !currentXp;

        // Both keys are written explicitly, so this world stops following the defaults. For
        // example, inventory true and XP false gives true for both.
        config.set("worlds." + worldName + ".keep-inventory", newVal);
        config.set("worlds." + worldName + ".keep-xp", newVal);
        plugin.saveConfig();
        return newVal;
    }
}
