// Stand-in for the host server's API, not the real one.
package org.bukkit;

import java.util.*;

public class BanList {
    public enum Type { NAME, IP; final BanList list = new BanList(); }

    private final Set<String> targets = new HashSet<>();

    public void addBan(String target, String reason, Date expires, String source) {
        targets.add(target);
        System.out.println(source + " banned " + target + ": " + reason);
    }

    public boolean isBanned(String target) { return targets.contains(target); }
}
