/*
 * Holds integer resource identifiers for the app, grouped into nested holder classes by resource
 * kind, so code reaches an entry as a static field of the matching holder. The outer class and
 * every nested holder have only a private constructor, so none is instantiated. The values are
 * plain numbers; nothing here derives or checks them.
 */
package com.talvitec;

public final class AppResourceIds {
    private AppResourceIds() {}

    public static final class color {
        /**
         * These fields are static but not final, so users read them at run time instead of having
         * the number inlined as a compile-time constant. A changed value therefore reaches every
         * reader.
         */
        public static int ic_launcher_background = 2131099750;

        private color() {}
    }

    public static final class drawable {
        public static int back_icon = 2131230841;
        public static int ic_launcher_foreground = 2131230873;
        public static int launch_background = 2131230883;
        public static int whatsapp = 2131230960;

        private drawable() {}
    }

    public static final class id {
        public static int bottom_buttons = 2131296353;
        public static int btn_back = 2131296360;
        public static int btn_print = 2131296361;
        public static int btn_share = 2131296362;
        public static int gatepass_id = 2131296457;
        public static int imageView = 2131296479;
        public static int layout_toolbar = 2131296490;
        public static int layout_webview = 2131296491;
        public static int qr_code = 2131296618;
        public static int scrollView = 2131296640;
        public static int switch_flashlight = 2131296691;
        public static int zxing_barcode_scanner = 2131296762;
        public static int zxing_barcode_surface = 2131296763;
        public static int zxing_viewfinder_view = 2131296773;

        private id() {}
    }

    public static final class layout {
        public static int activity_scan_bar_code = 2131492892;
        public static int activity_show_qrcode = 2131492893;
        public static int activity_test = 2131492894;
        public static int custom_barcode_scanner = 2131492899;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int launcher_icon = 2131689473;

        private mipmap() {}
    }

    public static final class string {
        public static int turn_off_flashlight = 2131886284;
        public static int turn_on_flashlight = 2131886285;

        private string() {}
    }

    public static final class style {
        public static int LaunchTheme = 2131951910;
        public static int NormalTheme = 2131951931;

        private style() {}
    }
}
