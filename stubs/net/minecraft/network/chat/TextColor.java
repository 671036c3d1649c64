// Stand-in for the host's TextColor: an RGB value.
package net.minecraft.network.chat;

public record TextColor(int value) {
    public static TextColor m_131266_(int rgb) {
        return new TextColor(rgb);
    }

    @Override
    public String toString() {
        return String.format("%06X", value);
    }
}
