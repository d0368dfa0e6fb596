// Stand-in for Minecraft: a player's inventory menu; the host counts how often it was sent to the client.
package net.minecraft.world.inventory;

public class InventoryMenu {
    public int timesSent;

    public void m_150429_() {
        timesSent++;
    }
}
