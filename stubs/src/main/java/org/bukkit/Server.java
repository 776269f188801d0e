// Stand-in for a Minecraft server.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this class instead reads plugin.yml itself, makes one Command
 * per listed name, builds and enables the main class, and run turns text lines into deaths or
 * commands.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.start();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.run(in.nextLine());
        }
    }

    public void start() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File("plugins", (String) description.get("name")));
        plugin.onEnable();
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        CommandSender sender = System.out::println;
        if (words[0].equals("die")) {
            Human player = new Human(words[1], words[2], new EntityDamageEvent(EntityDamageEvent.DamageCause.valueOf(words[3])));
            PlayerDeathEvent event = new PlayerDeathEvent(player,
                    new ArrayList<>(Arrays.asList(words).subList(5, words.length)), Integer.parseInt(words[4]));
            pluginManager.callEvent(event);
            System.out.println(words[1] + " died: inventory=" + event.getKeepInventory() + " level="
                    + event.getKeepLevel() + " drops=" + event.getDrops() + " exp=" + event.getDroppedExp());
            return;
        }
        if (words[0].equals("as")) {
            sender = new Human(words[1], words[2], null);
            words = Arrays.copyOfRange(words, 3, words.length);
        }
        commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    private record Human(String name, String world, EntityDamageEvent getLastDamageCause) implements Player {
        public World getWorld() {
            return () -> world;
        }

        public void sendMessage(String message) {
            System.out.println(name + ": " + message);
        }
    }
}
