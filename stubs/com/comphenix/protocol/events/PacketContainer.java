// Stand-in for ProtocolLib's API, not the real one.
package com.comphenix.protocol.events;

public class PacketContainer {
    private final String[] strings;

    public PacketContainer(String... strings) { this.strings = strings; }
    public Strings getStrings() { return index -> index < strings.length ? strings[index] : null; }

    public interface Strings { String readSafely(int index); }
}
