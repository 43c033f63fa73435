/*
 * Bridges Flutter to native screens and device checks over two method channels.
 * configureFlutterEngine binds a printer channel and a root-checker channel, each to a handler
 * instance built with this activity, and static forwarders let package code reach the two private
 * handlers. The printer side turns Dart arguments into intent extras for TestActivity,
 * QRScanActivity, ShowQRCodeActivity or system screens and answers true. The checker side runs
 * short-circuit chains of file, build-tag, process-map, netstat and socket probes and answers a
 * boolean. Unknown method names get notImplemented on both channels.
 */
package com.talvitec;

import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.Toast;

import com.scottyab.rootbeer.RootBeer;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.FutureTask;

public final class MainActivity extends FlutterFragmentActivity {
    /**
     * These channel names must match, character for character, the names the Dart side opens, or
     * its calls reach no handler here.
     */
    public static final String PRINTER_CHANNEL = "com.talvitec/printer";
    public static final String ROOTCHECKER_CHANNEL = "com.talvitec/root_checker";
    /**
     * Empty companion holder that carries no state or behaviour.
     */
    public static final Companion Companion = new Companion();

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // The superclass engine setup runs first, and then both channels are bound on the same
        // binary messenger.
        super.configureFlutterEngine(flutterEngine);

        // Each channel gets its own handler instance, built with this activity and a different
        // integer argument. Binding another handler to the same name on this messenger would
        // replace this one.
        new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                PRINTER_CHANNEL
        ).setMethodCallHandler(new MainActivityMethodCallHandler(this, 0));

        new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                ROOTCHECKER_CHANNEL
        ).setMethodCallHandler(new MainActivityMethodCallHandler(this, 1));
    }

    /**
     * These package-level static entry points forward to the private instance handlers, which
     * classes outside MainActivity can't call directly.
     */
    static void onPrinterCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        activity.onPrinterCall(call, result);
    }

    static void onRootCheckerCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        activity.onRootCheckerCall(call, result);
    }

    /**
     * Dispatches one printer-channel call by its method name. Each recognised branch starts an
     * activity or a system screen and answers true without waiting for that screen, so true means
     * only that the launch was requested. A null or unrecognised method name falls through to
     * notImplemented.
     */
    private void onPrinterCall(MethodCall call, MethodChannel.Result result) {
            String method = call.method;
            if (method != null) {
                switch (method) {
                    case "printParchi":
                        // receiptType stays empty unless is_original is exactly Boolean false.
                        // False gives "Duplicate", while true, a missing argument or a non-Boolean
                        // value all give "".
                        String receiptType = "";
                        if (Boolean.FALSE.equals(call.argument("is_original"))) {
                            receiptType = "Duplicate";
                        }
                        // print_type is tested with separate ifs, but a value equals at most one
                        // literal, so at most one print intent starts. An unknown or missing
                        // print_type starts nothing and still answers true.
                        if ("gatePass".equals(call.argument("print_type"))) {
                            Intent intent = new Intent(this, TestActivity.class);
                            intent.putExtra("PrintKey", "GATEPASS");
                            intent.putExtra("receiptType", receiptType);
                            // The chain threads one value through. Each step receives the current
                            // value, the extra key and the next argument name, and its return
                            // becomes the current value. The final argument read, vehicleEntryFee
                            // here, is written with putExtra directly.
                            Object value = call.argument("mandiName");
                            value = MessageFormatter.putExtraAndGetArgument(value, intent, "mandiName", call, "gatePassNo");
                            value = MessageFormatter.putExtraAndGetArgument(value, intent, "gatePassNo", call, "gatepassDate");
                            value = MessageFormatter.putExtraAndGetArgument(value, intent, "gatepassDate", call, "farmerName");
                            value = MessageFormatter.putExtraAndGetArgument(value, intent, "farmerName", call, "fatherHusbandName");
                            value = MessageFormatter.putExtraAndGetArgument(value, intent, "fatherHusbandName", call, "fAddress");
                            value = MessageFormatter.putExtraAndGetArgument(value, intent, "fAddress", call, "mobileNoFarmer");
                            value = MessageFormatter.putExtraAndGetArgument(value, intent, "mobileNoFarmer", call, "commodityName");
                            value = MessageFormatter.putExtraAndGetArgument(value, intent, "commodityName", call, "qty");
                            value = MessageFormatter.putExtraAndGetArgument(value, intent, "qty", call, "vehicleName");
                            value = MessageFormatter.putExtraAndGetArgument(value, intent, "vehicleName", call, "ArrayList");
                            value = MessageFormatter.putExtraAndGetArgument(value, intent, "ArrayList", call, "vehicleEntryFee");
                            // Concatenating with "" turns the last value into text, so a missing
                            // argument becomes "null" and a number such as 25 becomes "25".
                            intent.putExtra("vehicleEntryFee", "" + value);
                            startActivity(intent);
                        }
                        if ("auction".equals(call.argument("print_type"))) {
                            Intent auctionIntent = new Intent(this, TestActivity.class);
                            auctionIntent.putExtra("PrintKey", "AUCTION");
                            auctionIntent.putExtra("receiptType", receiptType);
                            // Same chain as the gate pass, here over fifteen arguments ending in
                            // OperatorName.
                            Object value = call.argument("auctionID");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "auctionID", call, "auctionDate");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "auctionDate", call, "farmerName");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "farmerName", call, "tradersName");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "tradersName", call, "variety_Name");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "variety_Name", call, "FinalPrice");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "FinalPrice", call, "maanNumber");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "maanNumber", call, "tradersComName");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "tradersComName", call, "gatepassDate");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "gatepassDate", call, "anumanitmatra");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "anumanitmatra", call, "VillageNAME");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "VillageNAME", call, "FarmerMobile");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "FarmerMobile", call, "tdrLicNo");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "tdrLicNo", call, "mandiName");
                            value = MessageFormatter.putExtraAndGetArgument(value, auctionIntent, "mandiName", call, "OperatorName");
                            auctionIntent.putExtra("OperatorName", "" + value);
                            startActivity(auctionIntent);
                        }
                        if ("tokenParchi".equals(call.argument("print_type"))) {
                            Intent tokenIntent = new Intent(this, TestActivity.class);
                            tokenIntent.putExtra("PrintKey", "TOKEN_PARCHI");
                            tokenIntent.putExtra("receiptType", receiptType);
                            // The mandi line is composed here rather than chained. MandiName "A"
                            // and DistrictName "B" give "A,(जिला-B)", and a missing argument shows
                            // as "null" inside that text.
                            tokenIntent.putExtra("mandiName", call.argument("MandiName") + ",(जिला-" + call.argument("DistrictName") + ")");
                            // The chain ends by reading UserName, and that value is stored under
                            // the OperatorName key.
                            Object value = call.argument("TokanID");
                            value = MessageFormatter.putExtraAndGetArgument(value, tokenIntent, "TokanID", call, "TokenNo");
                            value = MessageFormatter.putExtraAndGetArgument(value, tokenIntent, "TokenNo", call, "TokenDate");
                            value = MessageFormatter.putExtraAndGetArgument(value, tokenIntent, "TokenDate", call, "UserName");
                            tokenIntent.putExtra("OperatorName", "" + value);
                            startActivity(tokenIntent);
                        }
                        if ("taul".equals(call.argument("print_type"))) {
                            Intent taulIntent = new Intent(this, TestActivity.class);
                            taulIntent.putExtra("PrintKey", "TAUL");
                            taulIntent.putExtra("receiptType", receiptType);
                            // Here the extra key passed with a value differs from the argument it
                            // was read from. TaulNo's value goes with taulKramnk, and the final
                            // TulawatiName value is stored as Tulavati_ID.
                            Object value = call.argument("TaulNo");
                            value = MessageFormatter.putExtraAndGetArgument(value, taulIntent, "taulKramnk", call, "taulDate");
                            value = MessageFormatter.putExtraAndGetArgument(value, taulIntent, "taulDate", call, "farmerName");
                            value = MessageFormatter.putExtraAndGetArgument(value, taulIntent, "farmerName", call, "traderComName");
                            value = MessageFormatter.putExtraAndGetArgument(value, taulIntent, "tradersName", call, "commodityName");
                            value = MessageFormatter.putExtraAndGetArgument(value, taulIntent, "commodityName", call, "varietyName");
                            value = MessageFormatter.putExtraAndGetArgument(value, taulIntent, "varietyName", call, "actualWeight");
                            value = MessageFormatter.putExtraAndGetArgument(value, taulIntent, "actualWeight", call, "auctionRate");
                            value = MessageFormatter.putExtraAndGetArgument(value, taulIntent, "auctionRate", call, "MaanNo");
                            value = MessageFormatter.putExtraAndGetArgument(value, taulIntent, "MaanNo", call, "mandiName");
                            value = MessageFormatter.putExtraAndGetArgument(value, taulIntent, "mandiName", call, "TulawatiName");
                            taulIntent.putExtra("Tulavati_ID", "" + value);
                            startActivity(taulIntent);
                        }
                        if ("bhugtan".equals(call.argument("print_type"))) {
                            Intent bhugtanIntent = new Intent(this, TestActivity.class);
                            bhugtanIntent.putExtra("PrintKey", "BHUGTAN_PATRAK");
                            bhugtanIntent.putExtra("receiptType", receiptType);
                            // Dart argument names are paired with other extra keys. For example,
                            // the AnubandhNo value goes with anubandKarmank and the
                            // txt_TotalPrice_Farmer value with bhugtanRashi. The last argument
                            // read, mandiName, is stored under its own name.
                            Object value = call.argument("AnubandhNo");
                            value = MessageFormatter.putExtraAndGetArgument(value, bhugtanIntent, "anubandKarmank", call, "BhugtanNo");
                            value = MessageFormatter.putExtraAndGetArgument(value, bhugtanIntent, "bhugtanKarmank", call, "BhugtanDate");
                            value = MessageFormatter.putExtraAndGetArgument(value, bhugtanIntent, "bhugtanDinak", call, "SellerName");
                            value = MessageFormatter.putExtraAndGetArgument(value, bhugtanIntent, "farmerName", call, "SellerMob");
                            value = MessageFormatter.putExtraAndGetArgument(value, bhugtanIntent, "farmerMobile", call, "COMMNAME");
                            value = MessageFormatter.putExtraAndGetArgument(value, bhugtanIntent, "fasal", call, "ActualWeight");
                            value = MessageFormatter.putExtraAndGetArgument(value, bhugtanIntent, "weight", call, "AuctionRate");
                            value = MessageFormatter.putExtraAndGetArgument(value, bhugtanIntent, "rate", call, "PaymentMode");
                            value = MessageFormatter.putExtraAndGetArgument(value, bhugtanIntent, "paymentMode", call, "txt_TotalPrice_Farmer");
                            value = MessageFormatter.putExtraAndGetArgument(value, bhugtanIntent, "bhugtanRashi", call, "Traders_ComName");
                            value = MessageFormatter.putExtraAndGetArgument(value, bhugtanIntent, "tradersComName", call, "TraderId");
                            value = MessageFormatter.putExtraAndGetArgument(value, bhugtanIntent, "maanNumber", call, "TraderName");
                            value = MessageFormatter.putExtraAndGetArgument(value, bhugtanIntent, "tradersName", call, "mandiName");
                            bhugtanIntent.putExtra("mandiName", "" + value);
                            startActivity(bhugtanIntent);
                        }
                        // This line is reached after the print_type checks whatever matched, so
                        // printParchi answers true even when nothing was started.
                        result.success(Boolean.TRUE);
                        return;
                    case "qrScanGatePass":
                        // The scan screen starts its own print request once a pass is read. True
                        // goes back now, before any scan happens.
                        this.startActivity(new Intent(this, QRScanActivity.class));
                        result.success(Boolean.TRUE);
                        return;
                    case "showQrCode": {
                        // These two are read first because each is cleaned before going into the
                        // payload. The cleaning is skipped when the argument is missing.
                        String mandiName = call.argument("mandiName");
                        String fAddress = call.argument("fAddress");
                        // The payload is comma-separated key:value pairs that QRScanActivity reads
                        // back by position: GatepassID at 1, Gatepass_Date 2, MobileNo_Farmer 3,
                        // MandiName 4, FarmerId 5, FarmerName 6, through VehicleName at 11.
                        // Adding, removing or reordering a pair here needs the same change there.
                        // The reader splits on commas and colons, so a value must contain neither
                        // to come back whole, save the address, whose commas it joins again.
                        // Missing arguments appear as "null".
                        String qrUrl = "QR_TYPE:GATEPASS,GatepassID:" + (String) call.argument("gatePassNo") + ",Gatepass_Date:" + (String) call.argument("gatepassDate") + ",MobileNo_Farmer:" + (String) call.argument("mobileNoFarmer") + ",MandiName:" + (mandiName != null ? StringsKt.replace(mandiName, ",", "", false) : null) + ",FarmerId:1,FarmerName:" + (String) call.argument("farmerName") + ",Father_HusbandName:" + (String) call.argument("fatherHusbandName") + ",FAddress:" + (fAddress != null ? StringsKt.replace(fAddress, ":", "-", false) : null) + ",Commodity:" + (String) call.argument("commodityName") + ",Qty:" + (String) call.argument("qty") + ",VehicleName:" + (String) call.argument("vehicleName") + ",Auct_flag:NA";
                        Intent intent = new Intent(this, ShowQRCodeActivity.class);
                        // The display screen gets the raw gate pass number next to the full
                        // payload. Unlike in QrUrl, a missing argument stays a null extra here.
                        intent.putExtra("GatePassId", (String) call.argument("gatePassNo"));
                        intent.putExtra("QrUrl", qrUrl);
                        startActivity(intent);
                        result.success(Boolean.TRUE);
                        return;
                    }
                    case "languageInputSetting":
                        // Opens the system language settings by action string. If no activity
                        // handles that action, startActivity throws before any answer is sent.
                        Intent settingsIntent = new Intent("android.settings.LOCALE_SETTINGS");
                        startActivity(settingsIntent);
                        result.success(Boolean.TRUE);
                        return;
                    case "launchPaxStore":
                        // Looks up the store app's launch intent by package name. Null means the
                        // package is absent or has no launcher entry.
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.pax.market.android.app");
                        if (launchIntent != null) {
                            startActivity(launchIntent);
                        } else {
                            Toast.makeText(this, "PAX Store not installed", Toast.LENGTH_SHORT).show();
                        }
                        // Success is reported whether or not the store opened, so Dart can't tell
                        // the two cases apart from the result.
                        result.success(Boolean.TRUE);
                        return;
                }
            }
            // Reached for a null method name or for any name that no case returned on.
            result.notImplemented();
    }

    /**
     * Answers three device-check calls. Both detection results are computed synchronously on the
     * calling thread, so slow probes delay the reply.
     */
    private void onRootCheckerCall(MethodCall call, MethodChannel.Result result) {

            String method = call.method;

            if (method != null) {
                switch (method) {
                    case "isDeviceRooted":
                        result.success(isDeviceRooted());
                        return;
                    case "isFridaDetected":
                        try {
                            // Of the probes, only detectFrida's maps read declares IOException,
                            // and it is rethrown unchecked here. The other probes catch their own
                            // failures and report false.
                            result.success(isFridaDetected());
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        return;

                    case "enableWindowBlur":
                        // FLAG_SECURE keeps the window's content out of screenshots and off
                        // non-secure displays. It stays set on this window, since no shown call
                        // clears it.
                        getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE
                        );
                        result.success(true);
                        return;
                }
            }

            result.notImplemented();
    }

    private boolean isDeviceRooted() {
        // || stops at the first true. The file and tag checks run first, and RootBeer's own checks
        // run only when all three are false.
        return checkSuperUserApk() || checkRootBinaries() || checkBuildTags() || checkWithRootBeer();
    }

    // Using RootBeer library
    private boolean checkWithRootBeer() {
        RootBeer rootBeer = new RootBeer(this);
        return rootBeer.isRooted();
    }

    // Manual checks
    private boolean checkSuperUserApk() {
        // Only these exact paths are tested, and only for existence; no file is opened.
        final String[] paths = {
                "/system/app/Superuser.apk",
                "/system/app/su.apk",
                "/system/app/magisk.apk"
        };

        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private boolean checkRootBinaries() {
        // Same existence test as above, over su and busybox locations, returning at the first hit.
        final String[] paths = {
                "/system/bin/su",
                "/system/xbin/su",
                "/system/sbin/su",
                "/system/bin/busybox",
                "/system/xbin/busybox"
        };

        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private boolean checkBuildTags() {
        // Build.TAGS is a comma-separated tag string, and the substring match counts any set
        // containing test-keys. For example, "release-keys,test-keys" returns true.
        String buildTags = android.os.Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    private boolean isFridaDetected() throws IOException {
        // The order follows cost. The debugger flags are cheap; then the maps read runs, then up
        // to two netstat runs and two socket connects. The maps are read again last only if all of
        // these are false.
        return isDebuggerConnected() || detectFrida() || detectFridaPorts() || detectLoadedLibraries();
    }

    private boolean isDebuggerConnected() {
        // True when a debugger is attached now, or when the app is paused waiting for one to
        // attach.
        return android.os.Debug.isDebuggerConnected() || android.os.Debug.waitingForDebugger();
    }

    private boolean detectFrida() throws IOException {
        // Matching is a case-sensitive substring search over the whole maps text. The same word in
        // capitals would not match, while any mapped path containing "gadget" would.
        List<String> suspiciousStrings = CollectionsKt.listOf(new String[]{"frida", "gadget", "libfrida"});
        // The whole command output is read into memory before any matching. The app's own pid is
        // placed in the path, since /proc/self would be the cat process.
        Process process = Runtime.getRuntime().exec("cat /proc/" + android.os.Process.myPid() + "/maps");
        String output;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), Charsets.UTF_8), 8192)) {
            output = TextStreamsKt.readText(reader);
        } finally {
            process.destroy();
        }

        for (String suspiciousString : suspiciousStrings) {
            if (StringsKt.contains(output, suspiciousString, false)) {
                return true;
            }
        }

        return false;
    }

    private boolean detectFridaPorts() {
        // Both ports are checked first through netstat output and then by connecting, stopping at
        // the first true. A netstat failure reads as false and still lets the connect checks run.
        return isPortInUse(27042) || isPortInUse(27043) ||
                canPortConnect(27042) || canPortConnect(27043);
    }

    public boolean isPortInUse(int port) {
        try {
            // Any failure, such as a missing netstat command, is caught below and read as the port
            // not being in use.
            Process process = Runtime.getRuntime().exec("netstat -an");
            String output;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), Charsets.UTF_8), 8192)) {
                output = TextStreamsKt.readText(reader);
            } finally {
                process.destroy();
            }

            List<String> lines = StringsKt.lines(output);
            for (String line : lines) {
                // The match is a plain substring, so ":27042" also matches a line showing
                // ":270421". The port may sit in either the local or the remote address column.
                if (StringsKt.contains(line, ":" + port, false)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean canPortConnect(int port) {
        // Opens a connection and closes it at once; success means something is listening. A
        // refused connection or any other exception counts as closed. The main thread, where
        // channel handlers run, may not open sockets, so the connect runs on its own thread.
        FutureTask<Boolean> connect = new FutureTask<>(() -> {
            try (Socket socket = new Socket("localhost", port)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        new Thread(connect).start();
        try {
            // get blocks this thread until the connect thread finishes, with no timeout, so a slow
            // connect delays the channel reply. Interruption or any other failure reads as false.
            return connect.get();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the same maps file as detectFrida, but streams it line by line. It stops at the first
     * line containing libfrida and turns any error into false.
     */
    private boolean detectLoadedLibraries() {
        try {
            Process process = Runtime.getRuntime().exec("cat /proc/" + android.os.Process.myPid() + "/maps");
            boolean isFridaDetected = false;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), Charsets.UTF_8), 8192)) {
                // Walks the mapped regions line by line
                Iterator<String> iterator = TextStreamsKt.lineSequence(reader).iterator();
                while (iterator.hasNext()) {
                    if (StringsKt.contains(iterator.next(), "libfrida", false)) {
                        isFridaDetected = true;
                        // Breaking leaves the rest of the output unread, and the finally block
                        // still destroys the cat process.
                        break;
                    }
                }
            } finally {
                process.destroy();
            }
            return isFridaDetected;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Empty holder with a private constructor; the outer class creates the only instance.
     */
    public static final class Companion {
        private Companion() {}
    }
}
