// Stand-in for the host's Component: a line of chat or tooltip text with its style.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, Style.f_131099_);
    }

    String getString();

    Style m_7383_();
}
