/*
 * Runs the voidkeep command, which reloads the config or flips per-world keep flags. "toggle xp"
 * and "toggle inv" act on the player's current world, and any other toggle argument is taken as a
 * world name whose inventory and XP flags flip together. Every path returns true, so Bukkit never
 * prints the command's own usage text.
 */
package org.obraria.voidkeep.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.obraria.voidkeep.VoidKeep;
import org.jetbrains.annotations.NotNull;

public class VoidKeepCommand implements CommandExecutor {
    private final VoidKeep plugin;

    public VoidKeepCommand(VoidKeep plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // A bare "/voidkeep" only gets the usage hint.
        if (args.length == 0) {
            sender.sendMessage("§cUsage: /voidkeep reload | toggle xp | toggle inv | toggle <world>");
            return true;
        }

        // Lowercased so "RELOAD" or "Toggle" still match.
        switch (args[0].toLowerCase()) {
            case "reload" -> {
                // Re-reads config.yml from disk, so hand edits take effect without a restart.
                plugin.getConfigManager().load();
                sender.sendMessage("§a[VoidKeep] Config reloaded.");
                return true;
            }

            case "toggle" -> {
                // Guards handleToggle, which reads args[1] unchecked; "/voidkeep toggle" alone
                // stops here.
                if (args.length < 2) {
                    sender.sendMessage("§cUsage: /voidkeep toggle xp | inv | <world>");
                    return true;
                }

                return handleToggle(sender, args);
            }

            default -> {
                sender.sendMessage("§cUsage: /voidkeep reload | toggle xp | toggle inv | toggle <world>");
                return true;
            }
        }
    }

    /**
     * Expects at least two arguments, and matches the sub-argument case-insensitively for xp and
     * inv only.
     */
    private boolean handleToggle(CommandSender sender, String[] args) {
        String sub = args[1].toLowerCase();

        if (sub.equals("xp")) {
            // The world comes from the sender's position, so console senders fall through to the
            // error below.
            if (sender instanceof Player player) {
                String world = player.getWorld().getName();
                boolean newVal = plugin.getConfigManager().toggleWorldXp(world);
                sender.sendMessage("§a[VoidKeep] XP keep in " + world + " set to " + newVal);
                return true;
            }
            sender.sendMessage("§cOnly players can use this command without specifying a world.");
            return true;
        }

        if (sub.equals("inv")) {
            if (sender instanceof Player player) {
                String world = player.getWorld().getName();
                boolean newVal = plugin.getConfigManager().toggleWorldInventory(world);
                sender.sendMessage("§a[VoidKeep] Inventory keep in " + world + " set to " + newVal);
                return true;
            }
            sender.sendMessage("§cOnly players can use this command without specifying a world.");
            return true;
        }

        // World names are case-sensitive config keys, so keep the original spelling
        String world = args[1];
        // For example, "/voidkeep toggle world_nether" sets both nether flags to the same new
        // value and saves.
        boolean newVal = plugin.getConfigManager().toggleWorldBoth(world);
        sender.sendMessage("§a[VoidKeep] VoidKeep in " + world + " set to " + newVal);
        return true;
    }
}
