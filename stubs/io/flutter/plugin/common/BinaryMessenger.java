// Stand-in for the Flutter engine (not served by any registry): it keeps each channel's handler
// and lets the caller that plays the Dart side send a method call to a named channel.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * Plays the Dart side: hands call to the channel's handler on this thread. A channel with no
     * handler answers not implemented; an exception the handler throws answers an error, as the
     * engine does.
     */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(call, result);
        } catch (RuntimeException e) {
            result.error("error", e.getMessage(), null);
        }
    }
}
