/*
 * Gathers device integrity signals and returns them as one map. collect runs four boolean probes
 * (root, emulator, debugger, hooking framework) and a signing-certificate digest, in that order,
 * and stores them under fixed keys. The probes share no mutable state; they test file presence
 * through safeExists and scan /proc files line by line, stopping at the first match. File, process
 * and package lookups are wrapped so that a failure counts as "not detected" or, for the
 * signature, an empty string.
 */
package com.galnetro.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.LineIterable;
import unnamed.ReaderLines;
import unnamed.ByteFormat;
import unnamed.Maps;
import unnamed.Entry;
import unnamed.Utils;
import unnamed.ByteFormatter;
import unnamed.Strings;
import unnamed.Charsets;

public final class SecurityChecks {
    /**
     * Single shared instance; the constructor is private and the class holds only constant arrays.
     */
    public static final SecurityChecks INSTANCE = new SecurityChecks();
    /**
     * Locations of su binaries and a superuser app; any one that exists marks the device as
     * rooted.
     */
    private static final String[] suPaths = { "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/xbin/daemonsu", "/vendor/bin/su" };
    /**
     * Magisk install and module locations, checked after suPaths with the same any-match rule.
     */
    private static final String[] magiskPaths = { "/sbin/.magisk", "/data/adb/magisk", "/data/adb/modules", "/cache/.disable_magisk", "/data/adb/magisk.db", "/sbin/magisk" };

    private SecurityChecks() {
    }

    /**
     * Public access to single-byte hex formatting, e.g. (byte) 0x0A gives "0a".
     */
    public static CharSequence hexByte(byte b) {
        return formatHexByte(b);
    }

    /**
     * Returns true on the first match, either from a marker in /proc/self/maps or, failing that,
     * from one of four fixed file paths.
     */
    private final boolean hasHookingFramework() {
        // Look for instrumentation libraries mapped into this process.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File("/proc/self/maps")), Charsets.utf8), 8192);
            boolean found = false;
            try {
                Iterator<String> it = new LineIterable(new ReaderLines(0, reader)).iterator();
                while (true) {
                    if (it.hasNext()) {
                        String line = it.next();
                        // Lowercasing with Locale.ROOT makes matching case-insensitive, so a
                        // mapping of libFrida.so matches "frida", without locale-specific case
                        // rules.
                        String lower = line.toLowerCase(Locale.ROOT);
                        if (Strings.contains(lower, "frida") || Strings.contains(lower, "gadget") || Strings.contains(lower, "gum-js") || Strings.contains(lower, "xposed") || Strings.contains(lower, "lsp.so") || Strings.contains(lower, "substrate") || Strings.contains(lower, "libriru")) {
                            found = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } catch (Throwable th) {
                // A read error closes the reader with the error kept, then rethrows to the outer
                // catch, which swallows it and falls through to the path probes.
                Utils.closeFinally(reader, th);
                throw th;
            }
            reader.close();
            // No match falls through to the file probes rather than returning false here.
            if (found) {
                return true;
            }
        } catch (Throwable th) {
        }
        String[] probes = {"/data/local/tmp/frida-server", "/data/local/tmp/re.frida.server", "/system/framework/XposedBridge.jar", "/system/lib/libxposed_art.so"};
        int i = 0;
        int length = probes.length;
        while (true) {
            if (i >= length) {
                return false;
            }
            if (!safeExists(probes[i])) {
                i++;
            } else {
                return true;
            }
        }
    }

    /**
     * True if a debugger is attached or awaited, or if the app's manifest marks it debuggable; a
     * failure reading the flag counts as not debuggable.
     */
    private final boolean isDebuggerAttached(Context context) {
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return true;
        }
        try {
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    private final boolean isEmulator() {
        // Each Build field may be null, so it is replaced before the string tests below, which
        // would otherwise throw.
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint == null) {
            fingerprint = "";
        }
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        String brand = Build.BRAND;
        if (brand == null) {
            brand = "";
        }
        String device = Build.DEVICE;
        if (device == null) {
            device = "";
        }
        String product = Build.PRODUCT;
        if (product == null) {
            product = "";
        }
        String hardware = Build.HARDWARE;
        if (hardware == null) {
            hardware = "";
        }
        // Any single marker is enough, except that brand and device must both start with
        // "generic", so a generic brand alone does not count.
        if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown") || Strings.contains(fingerprint, "vbox") || Strings.contains(fingerprint, "test-keys") || Strings.contains(model, "google_sdk") || Strings.contains(model, "Emulator") || Strings.contains(model, "Android SDK built for") || Strings.contains(manufacturer, "Genymotion") || (brand.startsWith("generic") && device.startsWith("generic")) || product.equals("google_sdk") || Strings.contains(product, "sdk_gphone") || Strings.contains(product, "emulator") || Strings.contains(product, "simulator") || Strings.contains(hardware, "goldfish") || Strings.contains(hardware, "ranchu") || Strings.contains(hardware, "vbox")) {
            return true;
        }
        // Known emulator device nodes and helper files are checked only when no build property
        // matched; the first one that exists ends the search.
        String[] files = {"/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props", "/dev/socket/genyd"};
        int i = 0;
        int length = files.length;
        while (i < length) {
            if (safeExists(files[i])) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * Checks run from cheapest to costliest and return at the first hit: build tags, the su and
     * Magisk paths, a "which su" lookup, then writable system mounts.
     */
    private final boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && Strings.contains(tags, "test-keys")) {
            return true;
        }
        for (String path : suPaths) {
            if (safeExists(path)) {
                return true;
            }
        }
        for (String path : magiskPaths) {
            if (safeExists(path)) {
                return true;
            }
        }
        try {
            // If which finds su it prints its path, so a non-blank first output line counts as
            // rooted; failing to start the process falls into the catch and moves on.
            Process proc = Runtime.getRuntime().exec(new String[]{"which", "su"});
            String line = new BufferedReader(new InputStreamReader(proc.getInputStream(), Charsets.utf8), 8192).readLine();
            proc.destroy();
            if (line != null && !Strings.isBlank(line)) {
                return true;
            }
        } catch (Throwable th) {
        }
        // A writable /system or /vendor mount points to a modified system.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File("/proc/mounts")), Charsets.utf8), 8192);
            boolean found = false;
            try {
                Iterator<String> it = new LineIterable(new ReaderLines(0, reader)).iterator();
                while (true) {
                    if (it.hasNext()) {
                        String line2 = it.next();
                        // Lines of /proc/mounts read "device mountpoint type options", so the
                        // spaces around the mount point keep /system_ext from matching, and " rw,"
                        // requires rw as the first mount option.
                        if ((Strings.contains(line2, " /system ") || Strings.contains(line2, " /vendor ")) && Strings.contains(line2, " rw,")) {
                            found = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } catch (Throwable th) {
                Utils.closeFinally(reader, th);
                throw th;
            }
            reader.close();
            return found;
        } catch (Throwable th2) {
            // An unreadable mounts file counts as not rooted.
            return false;
        }
    }

    /**
     * Any exception from File.exists, such as a SecurityException, reads as absent so that it
     * cannot abort a probe.
     */
    private final boolean safeExists(String path) {
        try {
            return new File(path).exists();
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Hashes the first signing certificate with SHA-256 and formats the digest through
     * ByteFormat.toHex with an empty separator; returns an empty string when no signature is found
     * or any step throws.
     */
    private final String signingSha256(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            Signature[] signatures;
            // API 28 and later expose SigningInfo with rotation history; older versions use the
            // signatures field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo signingInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                if (signingInfo == null) {
                    signatures = new Signature[0];
                } else if (signingInfo.hasMultipleSigners()) {
                    signatures = signingInfo.getApkContentsSigners();
                } else {
                    signatures = signingInfo.getSigningCertificateHistory();
                    if (signatures == null) {
                        signatures = signingInfo.getApkContentsSigners();
                    }
                }
            } else {
                signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }
            // Only signatures[0] is hashed; a null or empty array skips to the empty-string
            // result.
            if (signatures != null && signatures.length != 0) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
                return ByteFormat.toHex(digest, "", new ByteFormatter(1), 30);
            }
        } catch (Throwable th) {
        }
        return "";
    }

    private static final CharSequence formatHexByte(byte b) {
        // For a Byte argument, %x adds 256 to negative values, so (byte) -1 gives "ff" rather than
        // a sign.
        return String.format("%02x", b);
    }

    /**
     * The probes run in a fixed order, and a LinkedHashMap keeps the keys in that order; four
     * values are Boolean and the signature is a String.
     */
    public final Map<String, Object> collect(Context context) {
        // Calling getClass makes a null context fail before any probe runs.
        context.getClass();
        Entry[] entryArr = new Entry[5];
        entryArr[0] = new Entry("rooted", Boolean.valueOf(isRooted()));
        entryArr[1] = new Entry("emulator", Boolean.valueOf(isEmulator()));
        entryArr[2] = new Entry("debugger", Boolean.valueOf(isDebuggerAttached(context)));
        entryArr[3] = new Entry("hooks", Boolean.valueOf(hasHookingFramework()));
        entryArr[4] = new Entry("signature", signingSha256(context));
        Map<String, Object> map = new LinkedHashMap<>(Maps.mapCapacity(5));
        map.put(entryArr[0].key, entryArr[0].value);
        map.put(entryArr[1].key, entryArr[1].value);
        map.put(entryArr[2].key, entryArr[2].value);
        map.put(entryArr[3].key, entryArr[3].value);
        map.put(entryArr[4].key, entryArr[4].value);
        return map;
    }
}
