package com.talvitec;

import android.content.Intent;

import io.flutter.plugin.common.MethodCall;

/**
 * One step of the chain that copies method-call arguments into intent extras.
 */
public final class MessageFormatter {
    private MessageFormatter() {}

    /**
     * Stores value as text under key, so a missing argument becomes "null", and returns the
     * argument named nextArgument for the next step.
     */
    public static Object putExtraAndGetArgument(Object value, Intent intent, String key, MethodCall call, String nextArgument) {
        intent.putExtra(key, "" + value);
        return call.argument(nextArgument);
    }
}
