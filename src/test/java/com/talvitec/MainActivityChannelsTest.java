/*
 * Sends a method name that neither channel handles, on both the printer and the root-checker
 * channels of one MainActivity, and expects each to answer notImplemented. The channel name serves
 * as the assertion message.
 */
package com.talvitec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityChannelsTest {

    @Test
    public void unknownMethodIsNotImplementedOnBothChannels() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String channel : new String[]{MainActivity.PRINTER_CHANNEL, MainActivity.ROOTCHECKER_CHANNEL}) {
            assertEquals(channel, "notImplemented", Channels.call(activity.getFlutterEngine(), channel, "noSuchMethod"));
        }
    }
}
