package com.talvitec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helper: plays the Dart side of MainActivity's channels and waits for background work. */
public final class Channels {
    private Channels() {}

    /** Sends method with key, value pairs on channel and returns the answer as text. */
    public static String call(FlutterEngine engine, String channel, String method, Object... keyValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            arguments.put((String) keyValues[i], keyValues[i + 1]);
        }
        StringBuilder answer = new StringBuilder();
        engine.getDartExecutor().getBinaryMessenger().send(channel, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer.append(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer.append("error ").append(errorMessage);
            }

            @Override
            public void notImplemented() {
                answer.append("notImplemented");
            }
        });
        return answer.toString();
    }

    /** Runs the main looper until condition holds, for five seconds at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
