// Stand-in for the host's MutableComponent: literal text whose style can be replaced.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;
    private Style style;

    MutableComponent(String text, Style style) {
        this.text = text;
        this.style = style;
    }

    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public String toString() {
        // Text with hex colour is this stub's form, not the game's.
        return style.color() == null ? text : text + " [#" + style.color() + "]";
    }
}
