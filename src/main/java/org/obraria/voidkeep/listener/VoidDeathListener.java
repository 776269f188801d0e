/*
 * Acts only on deaths whose last damage cause is the void, and then keeps inventory and/or level
 * according to the dying player's world flags. It runs at HIGHEST priority, so it makes these
 * settings after normal-priority listeners have handled the event.
 */
package org.obraria.voidkeep.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.obraria.voidkeep.VoidKeep;

public class VoidDeathListener implements Listener {
    private final VoidKeep plugin;

    public VoidDeathListener(VoidKeep plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getPlayer();

        if (!isVoidDeath(player)) {
            return;
        }

        String world = player.getWorld().getName();

        if (plugin.getConfigManager().keepInventory(world)) {
            event.setKeepInventory(true);
            // Without clearing, the kept items would also drop on the ground.
            event.getDrops().clear();
        }

        if (plugin.getConfigManager().keepXp(world)) {
            event.setKeepLevel(true);
            // Zero dropped experience stops orbs from spawning while the level is kept.
            event.setDroppedExp(0);
        }
    }

    private boolean isVoidDeath(Player player) {
        EntityDamageEvent lastDamage = player.getLastDamageCause();
        // With no recorded damage the cause is null, and the death counts as a non-void death.
        return lastDamage != null && lastDamage.getCause() == EntityDamageEvent.DamageCause.VOID;
    }
}
