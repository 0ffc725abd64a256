// Stand-in for the Flutter embedding, which no registry serves.
package io.flutter.plugin.common;

public class MethodCall {
    /**
     * The real MethodCall also carries arguments.
     */
    public final String method;

    public MethodCall(String method) {
        this.method = method;
    }
}
