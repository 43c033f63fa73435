// Stand-in for the Flutter engine (not served by any registry): no Dart code runs; it holds the
// executor whose messenger the channels are set on.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
