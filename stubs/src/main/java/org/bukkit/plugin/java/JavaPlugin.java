// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.apache.commons.configuration2.io.FileHandler;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    private Server server;
    private File configFile;
    private FileConfiguration config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public void saveDefaultConfig() {
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            if (!configFile.exists()) {
                Files.copy(in, configFile.toPath());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Unlike Bukkit, no defaults from the bundled config.yml are attached.
     */
    public void reloadConfig() {
        config = new FileConfiguration();
        try {
            new FileHandler(config).load(configFile);
        } catch (ConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null until reloadConfig runs, where Bukkit loads on first call.
     */
    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            new FileHandler(config).save(configFile);
        } catch (ConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }
}
