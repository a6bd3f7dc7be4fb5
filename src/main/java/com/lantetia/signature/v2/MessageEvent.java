package com.lantetia.signature.v2;

/**
 * Event-bus message: 1–4 the page now shown, 101–103 reload the 说说, 签名 or 网名 lists.
 */
public class MessageEvent {
    public final int index;

    public MessageEvent(int index) {
        this.index = index;
    }
}
