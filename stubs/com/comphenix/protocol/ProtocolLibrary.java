// Stand-in for ProtocolLib's API, not the real one.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import java.util.*;

public class ProtocolLibrary {
    public static final List<PacketAdapter> listeners = new ArrayList<>();

    public static ProtocolLibrary getProtocolManager() { return new ProtocolLibrary(); }
    public void addPacketListener(PacketAdapter listener) { listeners.add(listener); }
}
