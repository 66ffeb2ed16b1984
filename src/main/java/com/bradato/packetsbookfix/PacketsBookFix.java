/*
 * Guards the book edit and sign payload channels: packets from banned players are cancelled, and
 * others pass through a per-player rate limit, where exceeding it cancels the packet and kicks or
 * bans the sender. Settings are copied into Data's static fields on enable and again on the reload
 * command. The timestamp map is touched only by the synchronized check and onLeave, which lock the
 * same plugin instance.
 */
package com.bradato.packetsbookfix;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.BanList;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class PacketsBookFix extends JavaPlugin implements Listener {
    private static PacketsBookFix instance;

    @Override
    public void onEnable() {
        instance = this;
        initialize();

        getServer().getPluginManager().registerEvents(this, this);
        ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(getInstance(),
                ListenerPriority.LOWEST, PacketType.Play.Client.CUSTOM_PAYLOAD) {
            @Override
            public void onPacketReceiving(PacketEvent event) {
                // With no player attached there is nothing to limit or punish, so the packet is
                // left alone.
                if(event.getPlayer() == null) return;
            String channelName = event.getPacket().getStrings().readSafely(0);
            // The literal-first equals keeps a null channel name from readSafely from throwing.
            if ("MC|BEdit".equals(channelName) || "MC|BSign".equals(channelName))
                if (event.getPlayer().isBanned())
                    event.setCancelled(true);
                else
                    safePacket(event);
        }
        });
    }

    private void initialize() {
        // saveDefaultConfig writes the bundled file only when none exists, and reloadConfig then
        // rereads the disk, so the reload command picks up edits.
        saveDefaultConfig();
        reloadConfig();
        Data.packetInMillis = getConfig().getInt("packetInMillis");
        Data.action = getConfig().getString("action").toLowerCase();
        Data.reloadPermission = getConfig().getString("reloadPermission");
        // For example "&cBye%newline%Later" becomes "§cBye", a line break and "Later"; § is
        // Minecraft's colour-code prefix.
        Data.kickMessage = getConfig().getString("kickMessage").replaceAll("&", "§").replaceAll("%newline%", "\n");
        Data.banMessage = getConfig().getString("banMessage").replaceAll("&", "§").replaceAll("%newline%", "\n");
        Data.reloadedMessage = getConfig().getString("reloadedMessage").replaceAll("&", "§").replaceAll("%newline%", "\n");
    }

    private void safePacket(PacketEvent event) {
        final Player p = event.getPlayer();
        if(check(p)){
            return;
        }
        event.setCancelled(true);
        punish(p);
    }

    private void punish(final Player p) {
        if (!p.isOnline()) {
            return;
        }
        if ("ban".equals(Data.action)) {
            // A null expiry makes both the IP and the name bans permanent.
            getServer().getBanList(BanList.Type.IP).addBan(p.getAddress().getAddress().getHostAddress(), Data.banMessage, null, "PacketsBookFix");
            getServer().getBanList(BanList.Type.NAME).addBan(p.getName(), Data.banMessage, null, "PacketsBookFix");
        }

        // The kick runs as a scheduler task on the main thread, and online status is rechecked
        // because the player may leave before the task runs.
        getServer().getScheduler().runTask(this, () -> {
            if (p.isOnline()) {
                p.kickPlayer(Data.kickMessage);
            }
        });
    }

    // Allows one book packet per packetInMillis window; returns false when the player sends too fast.
    private synchronized boolean check(final Player p) {
        if (!p.isOnline()) {
            Data.usedBooksMap.remove(p);
            return true;
        }
        // With packetInMillis 1000, a first packet at 5000 stores 6000; one at 5500 is refused,
        // since 6000 < 5500 is false, and one at 6001 is allowed and stores 7001.
        if (!Data.usedBooksMap.containsKey(p)) {
            Data.usedBooksMap.put(p, System.currentTimeMillis() + Data.packetInMillis);
            return true;
        }
        if (Data.usedBooksMap.get(p) < System.currentTimeMillis()) {
            Data.usedBooksMap.put(p, System.currentTimeMillis() + Data.packetInMillis);
            return true;
        }
        return false;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only "reload" from a sender holding the permission reloads; anything else shows the
        // banner and returns false, so Bukkit also prints the command's usage.
        if (args.length == 1) {
            if (sender.hasPermission(Data.reloadPermission)) {
                if (args[0].equalsIgnoreCase("reload")) {
                    initialize();
                    sender.sendMessage(Data.reloadedMessage);
                    return true;
                }
            }
        }

        sender.sendMessage("&aPacketBookFix 1.5 &7| &cCreated by plugindev.".replaceAll("&", "§"));
        return false;
    }

    private static PacketsBookFix getInstance() {
        return instance;
    }

    @EventHandler
    public synchronized void onLeave(PlayerQuitEvent quitEvent){
        Data.usedBooksMap.remove(quitEvent.getPlayer());
    }
}
