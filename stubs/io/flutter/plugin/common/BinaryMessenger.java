// Stand-in for the Flutter embedding, which no registry serves: it carries method calls between the
// Dart side, played by the start, and the handlers registered under each channel name.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Delivers the call to the handler registered under the channel's name; false when there is none. */
    public boolean send(String channel, MethodCall call, MethodChannel.Result result) {
        // Runs the Java handler at once; the real send takes a ByteBuffer, returns void and goes
        // to Dart.
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            return false;
        }
        handler.onMethodCall(call, result);
        return true;
    }
}
