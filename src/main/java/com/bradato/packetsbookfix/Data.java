/*
 * Shared static state: config values filled in by PacketsBookFix.initialize, plus each player's
 * earliest next allowed book packet time.
 */
package com.bradato.packetsbookfix;

import java.util.WeakHashMap;

import org.bukkit.entity.Player;

public class Data {
    public static int packetInMillis;
    public static String action;
    public static String reloadPermission;
    public static String kickMessage;
    public static String banMessage;
    public static String reloadedMessage;
    public static WeakHashMap<Player, Long> usedBooksMap = new WeakHashMap<>();
}
