/*
 * Bridges a Flutter method channel to the app's activity. Every incoming call, whatever its
 * method, is passed with its result to MainActivity.dispatch.
 */
package unnamed;

import com.galnetro.app.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Hands the calls of a method channel on. Kind 6, the only one in use, hands each call to
 * MainActivity.dispatch for the given activity.
 */
public final class MethodCallRouter implements MethodChannel.MethodCallHandler {
    /**
     * This is held as Object and cast on each call, so a target that is not a MainActivity fails
     * with ClassCastException only when a call arrives.
     */
    private final Object target;

    public MethodCallRouter(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        MainActivity.dispatch((MainActivity) target, call, result);
    }
}
