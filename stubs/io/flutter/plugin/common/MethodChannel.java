// Stands in for Flutter's method channel: registers its handler on the messenger under its name.
package io.flutter.plugin.common;

import binary.Messenger;

public class MethodChannel {
    private final Messenger messenger;
    public final String name;
    public final Object codec;
    public MethodCallHandler handler;

    public MethodChannel(Messenger messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
        // A null handler is registered here too, unlike Flutter, which clears the channel's
        // handler on null.
        messenger.channels.put(name, this);
    }

    public interface MethodCallHandler {
    }
}
