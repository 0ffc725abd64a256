/*
 * Drives the app's start end to end. It resolves the launcher activity through the package manager
 * and builds it with Robolectric, so that creation configures the Flutter engine. It then sends
 * calls on the envios_caiman/security channel as the Dart side would, and checks the answers.
 */
package com.galnetro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: Android launches it from the launcher, then the Dart side, played here, calls
 * the security channel.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Identity marker for a notImplemented answer, distinct from any value success could pass.
     */
    private static final Object NOT_IMPLEMENTED = new Object();

    @Test
    public void collectAnswersTheReport() throws Exception {
        Map<?, ?> report = (Map<?, ?>) send("collect");
        System.out.println("collect on envios_caiman/security: " + report);
        // Key order is asserted too, so the report must be a map that keeps this order.
        assertEquals(Arrays.asList("rooted", "emulator", "debugger", "hooks", "signature"), new ArrayList<>(report.keySet()));
        for (String key : Arrays.asList("rooted", "emulator", "debugger", "hooks")) {
            assertTrue(key, report.get(key) instanceof Boolean);
        }
        assertTrue(report.get("signature") instanceof String);
    }

    @Test
    public void otherMethodIsNotImplemented() throws Exception {
        // Any method other than collect, here status, must be answered with notImplemented.
        assertSame(NOT_IMPLEMENTED, send("status"));
    }

    private static Object send(String method) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the app declares no launcher activity, which would end the test with a
        // NullPointerException on the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launched = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through its creation lifecycle. The cast fails if the launcher
        // activity is not a FlutterActivity.
        FlutterActivity activity = (FlutterActivity) Robolectric.buildActivity(launched, launch).setup().get();
        // A one-element array, because the anonymous Result can only capture effectively final
        // locals yet must hand back a value.
        Object[] answer = new Object[1];
        boolean delivered = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().send("envios_caiman/security", new MethodCall(method), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void notImplemented() {
                answer[0] = NOT_IMPLEMENTED;
            }
        });
        // false means no handler was registered under the channel name.
        assertTrue(delivered);
        // Stays null if the handler did not answer before send returned.
        return answer[0];
    }
}
