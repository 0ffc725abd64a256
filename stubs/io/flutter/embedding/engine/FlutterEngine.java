// Stand-in for the Flutter embedding, which no registry serves: the Flutter engine is not rebuilt.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Built without arguments, unlike the real FlutterEngine, which needs a Context.
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
