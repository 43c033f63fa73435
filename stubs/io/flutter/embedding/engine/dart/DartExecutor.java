// Stand-in for the Flutter engine (not served by any registry): the Dart side's end of the
// engine, reduced to the messenger that carries method channels.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public final class DartExecutor {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
