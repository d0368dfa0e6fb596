// Stand-in for Forge: posted when a server begins to stop, before its world is saved.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStoppingEvent extends Event {
}
