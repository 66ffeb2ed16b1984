// Stand-in for ProtocolLib's API, not the real one.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class PacketAdapter {
    public PacketAdapter(JavaPlugin plugin, ListenerPriority priority, PacketType... types) {}

    public abstract void onPacketReceiving(PacketEvent event);
}
