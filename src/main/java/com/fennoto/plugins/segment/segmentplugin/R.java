package com.fennoto.plugins.segment.segmentplugin;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int bridge_layout_main = 2131427357;

        private layout() {
        }
    }

    public static final class id {
        public static int webview = 2131231396;

        private id() {
        }
    }

    public static final class string {
        public static int my_string = 2131755210;

        private string() {
        }
    }
}
