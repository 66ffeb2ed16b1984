// Stand-in for the host server's API, not the real one; its main loads the plugin and reads console lines.
package org.bukkit;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.*;
import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static final Server current = new Server();
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Returns this same server object; Bukkit returns a separate plugin manager and scheduler.
     */
    public Server getPluginManager() { return this; }
    public Server getScheduler() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Runs the task at once on the calling thread, unlike Bukkit, which runs it on the next server
     * tick.
     */
    public void runTask(JavaPlugin plugin, Runnable task) { task.run(); }
    public BanList getBanList(BanList.Type type) { return type.list; }

    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.configFile = new File(new File(args[0], (String) description.get("name")), "config.yml");
        plugin.onEnable();
        Map<String, Player> players = new HashMap<>();
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String[] words = console.nextLine().trim().split(" +");
            if (words.length < 2) continue;
            Player player = words[0].equals("console") ? null : players.computeIfAbsent(words[0], Player::new);
            if (words[1].startsWith("/")) {
                if (!((Map<?, ?>) description.get("commands")).containsKey(words[1].substring(1)))
                    System.out.println("Unknown command " + words[1]);
                else plugin.onCommand(player == null ? new CommandSender() : player, new Command(),
                        words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            } else if (words[1].equals("quit")) {
                for (Listener listener : current.listeners)
                    for (Method method : listener.getClass().getMethods())
                        if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerQuitEvent(player));
            } else {
                PacketEvent event = new PacketEvent(new PacketContainer(words[1]), player);
                for (PacketAdapter adapter : ProtocolLibrary.listeners) adapter.onPacketReceiving(event);
                System.out.println(words[1] + (event.isCancelled() ? " cancelled" : " passed"));
            }
        }
    }
}
