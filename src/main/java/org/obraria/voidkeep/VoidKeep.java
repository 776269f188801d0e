/*
 * Plugin entry point that builds the shared config wrapper, then registers the void-death listener
 * and the voidkeep command executor, which both read settings through getConfigManager.
 */
package org.obraria.voidkeep;

import org.bukkit.plugin.java.JavaPlugin;
import org.obraria.voidkeep.command.VoidKeepCommand;
import org.obraria.voidkeep.config.VoidKeepConfig;
import org.obraria.voidkeep.listener.VoidDeathListener;

public class VoidKeep extends JavaPlugin {

    private VoidKeepConfig configManager;

    @Override
    public void onEnable() {
        // Created first so the listener and command never see a null config manager.
        this.configManager = new VoidKeepConfig(this);

        getServer().getPluginManager().registerEvents(
                new VoidDeathListener(this),
                this
        );

        getCommand("voidkeep").setExecutor(new VoidKeepCommand(this));
    }

    public VoidKeepConfig getConfigManager() {
        return configManager;
    }
}
