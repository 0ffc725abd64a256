// Stand-in for the Flutter embedding, which no registry serves: the Dart side is played by the start.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    /**
     * A separate object here; the real DartExecutor is itself a BinaryMessenger.
     */
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
