// Stand-in for ProtocolLib's API, not the real one.
package com.comphenix.protocol;

public class PacketType {
    public static class Play {
        public static class Client { public static final PacketType CUSTOM_PAYLOAD = new PacketType(); }
    }
}
