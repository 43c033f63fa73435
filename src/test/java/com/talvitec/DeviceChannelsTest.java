/*
 * Calls MainActivity's printer and root-checker method channels through its running FlutterEngine,
 * as the Dart side would. Each test checks what a method starts or changes: the settings and store
 * launches, the root and Frida checks, and the secure window flag. One more test starts the other
 * package's MainActivity as a FlutterActivity.
 */
package com.talvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.WindowManager;

import io.flutter.embedding.android.FlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class DeviceChannelsTest {
    private static final String PAX_STORE = "com.pax.market.android.app";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test builds and sets up a fresh MainActivity, so its engine and channels exist before
     * any call.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String printer(String method) {
        return Channels.call(main.getFlutterEngine(), MainActivity.PRINTER_CHANNEL, method);
    }

    private String rootChecker(String method) {
        return Channels.call(main.getFlutterEngine(), MainActivity.ROOTCHECKER_CHANNEL, method);
    }

    @Test
    public void languageInputSettingOpensLocaleSettings() {
        assertEquals("true", printer("languageInputSetting"));
        assertEquals("android.settings.LOCALE_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void launchPaxStoreStartsTheStoreOrSaysItIsMissing() {
        // Without the store package nothing is started and a toast says so, yet the call still
        // answers true.
        assertEquals("true", printer("launchPaxStore"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("PAX Store not installed", ShadowToast.getTextOfLatestToast());

        // Registering the store's activity with a MAIN/LAUNCHER filter makes it launchable, so the
        // second call starts it. The toast count stays at the 1 left by the first call.
        ComponentName store = new ComponentName(PAX_STORE, PAX_STORE + ".MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, launcher);
        assertEquals("true", printer("launchPaxStore"));
        assertEquals(store, shadowOf(app).getNextStartedActivity().getComponent());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void testKeysBuildIsRooted() {
        // A build whose tags are test-keys counts as rooted.
        ShadowBuild.setTags("test-keys");
        assertEquals("true", rootChecker("isDeviceRooted"));
    }

    @Test
    public void fridaIsDetectedByItsListeningPort() throws Exception {
        assertEquals("false", rootChecker("isFridaDetected"));
        // Something listening on loopback port 27042 makes the check answer true. The socket
        // closes when the try block ends.
        try (ServerSocket frida = new ServerSocket(27042, 1, InetAddress.getLoopbackAddress())) {
            assertEquals("true", rootChecker("isFridaDetected"));
        }
    }

    @Test
    public void enableWindowBlurSecuresTheWindow() {
        assertEquals("true", rootChecker("enableWindowBlur"));
        int flags = main.getWindow().getAttributes().flags;
        // Only the FLAG_SECURE bit is compared, since other window flags may be set as well.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void zalvanoMainActivityStartsAsFlutterActivity() {
        FlutterActivity activity = Robolectric.buildActivity(com.zalvano.MainActivity.class).setup().get();
        assertNotNull(activity.getFlutterEngine());
    }
}
