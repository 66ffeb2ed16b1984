// Stand-in for the host server's API, not the real one.
package org.bukkit.command;

public class CommandSender {
    public boolean hasPermission(String permission) { return true; }
    public void sendMessage(String message) { System.out.println(message); }
}
