package com.talvitec;

import static org.junit.Assert.assertEquals;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityChannelsTest {

    @Test
    public void unknownMethodIsNotImplementedOnBothChannels() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        for (String channel : new String[]{MainActivity.PRINTER_CHANNEL, MainActivity.ROOTCHECKER_CHANNEL}) {
            StringBuilder answer = new StringBuilder();
            messenger.send(channel, new MethodCall("noSuchMethod", null), new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    answer.append("success");
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    answer.append("error");
                }

                @Override
                public void notImplemented() {
                    answer.append("notImplemented");
                }
            });
            assertEquals(channel, "notImplemented", answer.toString());
        }
    }
}
