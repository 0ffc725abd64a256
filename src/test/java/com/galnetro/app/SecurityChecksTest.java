/*
 * Checks, one report key at a time, how SecurityChecks.collect reacts to the device and app state
 * that Robolectric lets a test set. Each test changes a Build field, an application flag or the
 * signing info, then asks for a fresh report. It asserts the value that key must take.
 */
package com.galnetro.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;

/**
 * The rules behind each value of the collect report.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityChecksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Collects a whole new report on every lookup, so a state change made earlier in the test is
     * picked up.
     */
    private Object report(String key) {
        return SecurityChecks.INSTANCE.collect(context).get(key);
    }

    @Test
    public void emulatorFollowsBuildFields() {
        // Robolectric's default build values must not count as an emulator.
        assertEquals(false, report("emulator"));
        ShadowBuild.setFingerprint("generic/sdk_x86/generic_x86:9/PSR1/1:user/release-keys");
        assertEquals(true, report("emulator"));
        // A normal fingerprint with only the brand set to generic must still give false. Adding a
        // generic device must then flip the value to true.
        ShadowBuild.setFingerprint("google/oriole/oriole:14/UQ1A/1:user/release-keys");
        ShadowBuild.setBrand("generic");
        assertEquals(false, report("emulator"));
        ShadowBuild.setDevice("generic_x86");
        assertEquals(true, report("emulator"));
    }

    @Test
    public void testKeysMeanRooted() {
        ShadowBuild.setTags("test-keys");
        assertEquals(true, report("rooted"));
    }

    @Test
    public void debuggableAppCountsAsDebugger() {
        // The flag is set on the live ApplicationInfo and then cleared, checking that the value
        // follows it both ways.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(true, report("debugger"));
        context.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(false, report("debugger"));
    }

    @Test
    public void signatureIsSha256OfFirstCertificate() {
        // With no signing info installed, the signature is expected to be an empty string.
        assertEquals("", report("signature"));
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signingInfo).setSignatures(new Signature[] {new Signature(new byte[] {1, 2, 3})});
        // Installs the fake signing info into the package info that Robolectric's package manager
        // returns for this app.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signingInfo = signingInfo;
        // Expected value: the lowercase hex SHA-256 of the certificate bytes {1, 2, 3}, 64
        // characters long.
        assertEquals("039058c6f2c0cb492c533b0a4d14ef77cc0f78abccced5287d84a1a2011cfb81", report("signature"));
    }
}
