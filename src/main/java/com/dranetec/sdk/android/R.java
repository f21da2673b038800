package com.dranetec.sdk.android;

public final class R {
    private R() {}
    public static final class drawable {
        public static int ic_notification_default=2131165392;
        private drawable() {}
    }
    public static final class string {
        public static int foreground_service_message=2131755096;
        public static int foreground_service_title=2131755097;
        private string() {}
    }
}
