// Stand-in for the host server's API, not the real one.
package org.bukkit.command;

public class Command {
}
