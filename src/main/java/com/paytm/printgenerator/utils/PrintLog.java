/*
 * Offers logging through the single static Logger. The log and logDebug methods only null-check
 * their arguments. The $default helpers fill in the tag before delegating.
 */
package com.paytm.printgenerator.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrintLog {
    /**
     * The null marker only selects the constructor that forwards to the private one.
     */
    public static final Logger logger = new Logger(null);

    public static final class Logger {
        private Logger() {
        }

        // Bit 0 of the mask selects the default tag
        public static void log$default(Logger logger, String tag, String message, int mask, Object obj) {
            if ((mask & 1) != 0) {
                tag = "Print Generator";
            }
            logger.log(tag, message);
        }

        public final void log(String tag, String message) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(message, "message");
        }

        public static void logDebug$default(Logger logger, String tag, String message, int mask, Object obj) {
            if ((mask & 1) != 0) {
                tag = "Print Generator";
            }
            logger.logDebug(tag, message);
        }

        /**
         * Only the tag is null-checked here, so a null message is accepted.
         */
        public final void logDebug(String tag, String message) {
            Intrinsics.checkNotNullParameter(tag, "tag");
        }

        public Logger(DefaultConstructorMarker marker) {
            this();
        }
    }
}
