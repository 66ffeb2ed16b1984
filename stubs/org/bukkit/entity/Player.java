// Stand-in for the host server's API, not the real one.
package org.bukkit.entity;

import java.net.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final String name;
    private boolean online = true;

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    public InetSocketAddress getAddress() { return new InetSocketAddress(InetAddress.getLoopbackAddress(), 0); }
    public boolean isOnline() { return online; }
    public boolean isBanned() { return Server.current.getBanList(BanList.Type.NAME).isBanned(name); }
    /**
     * Always denies, unlike Bukkit, where the answer follows the player's granted permissions.
     */
    @Override public boolean hasPermission(String permission) { return false; }

    public void kickPlayer(String message) {
        online = false;
        System.out.println(name + " kicked: " + message);
    }
}
