// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Extends only CommandSender here, unlike Bukkit, where Player is also an Entity.
 */
public interface Player extends CommandSender {
    World getWorld();

    EntityDamageEvent getLastDamageCause();
}
