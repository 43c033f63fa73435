/*
 * Lists print statuses, each tied to an integer code from -1 to 9. The static StatusLookup in
 * Companion maps a code back to its status. Every code outside that range resolves to UNKNOWN.
 */
package com.paytm.printgenerator.printer;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PrintStatusEnum {
    STARTED(-1) {
    },
    SUCCESS(0) {
    },
    PRINTER_BUSY(1) {
    },
    NO_PAGE(2) {
    },
    PACKET_ERROR(3) {
    },
    PRINTER_MAL_FUNCTION(4) {
    },
    PRINTER_HEATED(5) {
    },
    LOW_VOLTAGE(6) {
    },
    IMAGE_PATH_INVALID(7) {
    },
    /**
     * This is the only constant that overrides setMessage, and it keeps the last message given;
     * every other constant only null-checks the message.
     */
    PRINT_GENERATION_FAILED(8) {
        @Override
        public void setMessage(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.exception = message;
        }

        private String exception = "";
    },
    UNKNOWN(9) {
    };
    
    public static final StatusLookup Companion;
    private final int code;

    private PrintStatusEnum(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public static final class StatusLookup {
        private StatusLookup() {
        }

        /**
         * Collects every constant whose code matches and returns the first in declaration order;
         * because the codes are distinct, at most one can match. For example, 2 gives NO_PAGE and
         * 42 gives UNKNOWN.
         */
        public final PrintStatusEnum fromCode(int code) {
            PrintStatusEnum[] values = PrintStatusEnum.values();
            ArrayList<PrintStatusEnum> arrayList = new ArrayList<>();
            for (PrintStatusEnum printStatusEnum : values) {
                if (printStatusEnum.getCode() == code) {
                    arrayList.add(printStatusEnum);
                }
            }
            if (!arrayList.isEmpty()) {
                return CollectionsKt.first(arrayList);
            }
            return PrintStatusEnum.UNKNOWN;
        }

        public StatusLookup(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Built in the static initializer; the null marker only routes to the private constructor.
        Companion = new StatusLookup(null);
    }
}
