// Stand-in for the host's ItemInHandRenderer: what draws held items; here only handed to layers.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
