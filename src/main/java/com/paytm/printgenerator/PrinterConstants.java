/*
 * Shared string constants: log prefixes for rendering steps, user-facing printer status texts, and
 * identifier strings such as package names, extra keys, a file directory and a provider authority.
 * Each is a compile-time constant, so its uses are inlined into the callers, and a changed value
 * needs those callers rebuilt.
 */
package com.paytm.printgenerator;

public final class PrinterConstants {
    /**
     * Empty holder instance; its private constructor makes this the only one.
     */
    public static final Companion Companion = new Companion();
    /**
     * Same text as MESSAGE_LOG_WIDTH_ERROR, which renderPage logs and throws for pages wider than
     * Page.DEFAULT_WIDTH.
     */
    public static final String LOW_WIDTH = "Page width cannot be lesser than the default width";
    public static final String MESSAGE_INVALID_PATH = "Invalid Path";
    public static final String MESSAGE_LOG_ALIGNMENT = "Alignment =";
    public static final String MESSAGE_LOG_BACKGROUND = "background =";
    public static final String MESSAGE_LOG_BUILDER = "Using StaticLayout.Builder";
    public static final String MESSAGE_LOG_CONSTRUCTOR = "Using StaticLayout() constructor";
    public static final String MESSAGE_LOG_CONTENT = "Generating Text Elements : Content =";
    public static final String MESSAGE_LOG_DASH_HEIGHT = "DashHeight =";
    public static final String MESSAGE_LOG_DASH_HEIGHT_SPACE = "Generating Dash Element : Height =";
    public static final String MESSAGE_LOG_DASH_WIDTH = "DashWidth =";
    public static final String MESSAGE_LOG_EXCEPTION = "Exception while writing file to cache.";
    public static final String MESSAGE_LOG_GAP_HEIGHT = "Generating Gap Element : Height =";
    /**
     * This constant, and INDEX, LINE, LINES, TOTAL_ELEMENTS and WIDTH, match texts that
     * PageRenderer writes inline, each followed by a space and a value, so changing them here
     * leaves those log lines as they are.
     */
    public static final String MESSAGE_LOG_HEIGHT = "Page Generated : \nHeight =";
    public static final String MESSAGE_LOG_IMAGE_HEIGHT = "Generating Image element : Height =";
    public static final String MESSAGE_LOG_INDEX = "Generating Element Bitmap, Index :";
    public static final String MESSAGE_LOG_INVERT = "Inverted =";
    public static final String MESSAGE_LOG_LINE = "Generating Line Bitmap, index :";
    public static final String MESSAGE_LOG_LINES = "Generating Page Bitmap, Total Lines =";
    public static final String MESSAGE_LOG_ROTATION = "rotation =";
    /**
     * The runnable logs this constant after rendering, but its start message is an inline copy of
     * MESSAGE_LOG_RUNNABLE_STARTED.
     */
    public static final String MESSAGE_LOG_RUNNABLE_CALLBACK = "Bitmap Generator Runnable giving back Callback";
    public static final String MESSAGE_LOG_RUNNABLE_STARTED = "Bitmap Generator Runnable Started";
    public static final String MESSAGE_LOG_SCALED = "scaled =";
    public static final String MESSAGE_LOG_TOTAL_ELEMENTS = "Total Elements =";
    public static final String MESSAGE_LOG_WIDTH = "\nWidth =";
    public static final String MESSAGE_LOG_WIDTH_ERROR = "Page width cannot be lesser than the default width";
    public static final String MESSAGE_LOG_WIDTH_SPACE = "Width =";
    /**
     * Fixed user-facing status texts, one for each printer outcome.
     */
    public static final String MESSAGE_LOW_VOLTAGE = "Printer does not have enough voltage available to print.";
    public static final String MESSAGE_MAL_FUNCTION = "Printer Mal Functioned";
    public static final String MESSAGE_NOT_FREE = "Printer is not free. Please try again.";
    public static final String MESSAGE_NO_ROLL = "No Print Roll found";
    public static final String MESSAGE_OVER_HEAT = "Printer Over heated. Please wait";
    public static final String MESSAGE_PACKET_ERROR = "Packet Error occurred";
    public static final String MESSAGE_STARTED = "Print Started";
    public static final String MESSAGE_SUCCESS = "Printed Successfully";
    public static final String MESSAGE_UNKNOWN = "Unknown error occurred";
    /**
     * The remaining values are identifiers (package names, an action, an authority, a directory
     * and extra keys) rather than display text.
     */
    public static final String PRINTER_PACKAGE_NAME = "com.paytm.pos";
    public static final String PRINTER_PACKAGE_NAME_DEBUG = "com.paytm.pos.debug";
    public static final String actionPrint = "com.paytm.edc.action.PRINT";
    public static final String authorityName = "com.paytm.printgenerator.FILE_PROVIDER_AUTHORITY";
    public static final String directory = "printImages";
    public static final String log_message = "Generating Bitmap on";
    public static final String messenger = "messenger";
    public static final String requestId = "requestId";

    public static final class Companion {
        private Companion() {
        }
    }
}
