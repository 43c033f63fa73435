package com.talvitec.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.paytm.pos.PosPrintService;
import com.paytm.printgenerator.utils.PrinterUtils;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's start, with Robolectric as the Android host: not a test (it asserts nothing, and only
 * scripts/start runs it). It launches an activity, plays the Dart side with one method call, and
 * follows what that starts: each screen of the app is saved as a PNG, an intent for another app
 * and each toast are printed, the scanner is answered with the given text, and print intents go to
 * the POS print-service stand-in. The arguments are read from target/start.args, one a line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    private static final File OUT = new File("target/start");

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Activity> screens = new ArrayList<>();
    private String scanText;
    private int toastsSeen;
    private int shots;

    @Test
    public void start() throws Exception {
        String activityName = "com.talvitec.MainActivity";
        String click = null;
        List<String> rest = new ArrayList<>();
        List<String> args = Files.readAllLines(Paths.get("target/start.args"));
        for (int i = 0; i < args.size(); i++) {
            switch (args.get(i)) {
                case "--activity": activityName = args.get(++i); break;
                case "--scan": scanText = args.get(++i); break;
                case "--click": click = args.get(++i); break;
                case "--install": install(args.get(++i)); break;
                default: rest.add(args.get(i));
            }
        }
        // As on a device: an intent that no installed app handles is refused. The system's
        // language settings are always there, and the user has let the app use the camera.
        shadowOf(app).checkActivities(true);
        addActivity("com.android.settings", "com.android.settings.LocaleSettings", Settings.ACTION_LOCALE_SETTINGS, null);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        Activity first = open(new Intent(app, Class.forName(activityName)));
        if (rest.size() >= 2) {
            call(first, rest);
        }
        follow();
        if (click != null) {
            Activity last = screens.get(screens.size() - 1);
            int id = app.getResources().getIdentifier(click, "id", app.getPackageName());
            View view = id == 0 ? null : last.findViewById(id);
            if (view == null) {
                System.out.println("no view " + click + " on " + last.getClass().getSimpleName());
                return;
            }
            System.out.println("click: " + click + " on " + last.getClass().getSimpleName());
            view.performClick();
            follow();
        }
    }

    /** Sends one method call as the Dart side would, and prints the answer. */
    private void call(Activity activity, List<String> rest) {
        FlutterEngine engine = activity instanceof FlutterFragmentActivity
                ? ((FlutterFragmentActivity) activity).getFlutterEngine()
                : activity instanceof FlutterActivity ? ((FlutterActivity) activity).getFlutterEngine() : null;
        if (engine == null) {
            System.out.println(activity.getClass().getName() + " is no Flutter activity: no call sent");
            return;
        }
        String channel = rest.get(0).contains("/") ? rest.get(0) : "com.talvitec/" + rest.get(0);
        Map<String, Object> arguments = new HashMap<>();
        for (String pair : rest.subList(2, rest.size())) {
            int eq = pair.indexOf('=');
            String value = pair.substring(eq + 1);
            arguments.put(pair.substring(0, eq), value.equals("true") || value.equals("false") ? Boolean.valueOf(value) : value);
        }
        System.out.println("call: " + channel + " " + rest.get(1) + " " + arguments);
        engine.getDartExecutor().getBinaryMessenger().send(channel, new MethodCall(rest.get(1), arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println("answer: " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println("answer: error " + errorCode + ": " + errorMessage);
            }

            @Override
            public void notImplemented() {
                System.out.println("answer: not implemented");
            }
        });
    }

    /** Handles every started activity and service in turn until nothing more is started. */
    private void follow() throws Exception {
        while (true) {
            settle();
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                if (PosPrintService.ACTION_PRINT.equals(service.getAction())) {
                    print(service);
                } else {
                    describe("service for another app", service);
                }
                continue;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                return;
            }
            if (SCAN_ACTION.equals(next.getAction())) {
                scan(next);
            } else if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                open(next);
            } else {
                describe("intent for another app", next);
            }
        }
    }

    /** Starts an activity of the app and saves its window once its rendering has settled. */
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + type.getName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        screens.add(activity);
        settle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        OUT.mkdirs();
        File file = new File(OUT, String.format("%02d-%s.png", ++shots, type.getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved: " + file.getAbsolutePath());
        return activity;
    }

    /** Shows the scanner screen, then answers its launcher with the given text, or cancels. */
    private void scan(Intent intent) throws Exception {
        Activity launcher = screens.get(screens.size() - 1);
        Activity scanner = open(intent);
        scanner.finish();
        Intent data = null;
        int resultCode = Activity.RESULT_CANCELED;
        if (scanText != null) {
            data = new Intent().putExtra("SCAN_RESULT", scanText).putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
            resultCode = Activity.RESULT_OK;
        }
        System.out.println(scanText != null ? "scanned: " + scanText : "scan cancelled");
        shadowOf(launcher).receiveResult(intent, resultCode, data);
    }

    /** Hands a print intent to the print-service stand-in and reports the status it answered. */
    private void print(Intent intent) throws Exception {
        String requestId = intent.getStringExtra("requestId");
        File printed = PosPrintService.print(app, intent, new File(OUT, "printed"));
        System.out.println("print service: request " + requestId + ", "
                + (printed != null ? "printed " + printed.getAbsolutePath() + ", status 0 (SUCCESS)" : "image unreadable, status 7 (IMAGE_PATH_INVALID)"));
        settle();
        System.out.println("  app received the status; its cached image is "
                + (PrinterUtils.Companion.getUriForImage(requestId, app) == null ? "deleted" : "still there"));
    }

    private void describe(String what, Intent intent) {
        StringBuilder extras = new StringBuilder();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extras.append(extras.length() == 0 ? "" : ", ").append(key).append('=').append(bundle.get(key));
            }
        }
        System.out.println(what + ": action=" + intent.getAction() + " package=" + intent.getPackage()
                + (intent.getComponent() != null ? " component=" + intent.getComponent().flattenToShortString() : "")
                + " extras={" + extras + "}");
    }

    /** Runs the main looper until it has stayed idle for half a second (ten seconds at most). */
    private void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int quiet = 0, rounds = 0; quiet < 5 && rounds < 100; rounds++) {
            quiet = main.isIdle() ? quiet + 1 : 0;
            main.idle();
            Thread.sleep(100);
        }
        for (; toastsSeen < ShadowToast.shownToastCount(); toastsSeen++) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Installs a stand-in app with a launcher screen that also takes shared text. */
    private void install(String packageName) throws Exception {
        addActivity(packageName, packageName + ".MainActivity", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        IntentFilter share = new IntentFilter(Intent.ACTION_SEND);
        share.addCategory(Intent.CATEGORY_DEFAULT);
        share.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(packageName, packageName + ".MainActivity"), share);
    }

    private void addActivity(String packageName, String className, String action, String category) {
        ComponentName component = new ComponentName(packageName, className);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (category != null) {
            filter.addCategory(category);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }
}
