// Stand-in for ProtocolLib's API, not the real one.
package com.comphenix.protocol.events;

public enum ListenerPriority { LOWEST }
