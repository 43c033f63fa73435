// Stand-in for the Flutter engine (not served by any registry): a method call as the Dart side
// sends it, with its name and its arguments (a Map, or null).
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The argument under key, or null when there are no arguments or no such key.
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        throw new ClassCastException("arguments are not a map: " + arguments);
    }
}
