/*
 * Exposes the device security report to the Flutter side. configureFlutterEngine opens a method
 * channel named by securityChannel and installs a handler bound to this activity. A "collect" call
 * returns the map built by SecurityChecks, and any other method name is answered as not
 * implemented.
 */
package com.galnetro.app;

import java.util.Map;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import unnamed.Utils;
import unnamed.MethodCallRouter;

public final class MainActivity extends FlutterActivity {
    private final String securityChannel;

    public MainActivity() {
        super();
        this.securityChannel = "envios_caiman/security";
    }

    public static void dispatch(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        handleMethodCall(activity, call, result);
    }

    /**
     * Calling getClass on call and result makes a null argument fail with NullPointerException
     * before any check runs.
     */
    private static final void handleMethodCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        call.getClass();
        result.getClass();
        // Only "collect" is recognised, so adding a channel method means adding a branch here.
        if (Utils.equal(call.method, "collect")) {
            Map<String, Object> reportMap = SecurityChecks.INSTANCE.collect(activity.getApplicationContext());
            result.success(reportMap);
        } else {
            result.notImplemented();
        }
    }

    @Override // io.flutter.embedding.android.FlutterActivity
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        flutterEngine.getClass();
        super.configureFlutterEngine(flutterEngine);
        // The channel name must match the name the Dart side uses, or its calls never reach this
        // handler.
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), securityChannel);
        channel.setMethodCallHandler(new MethodCallRouter(6, this));
    }
}
