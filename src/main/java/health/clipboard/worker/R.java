package health.clipboard.worker;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int ic_launcher_background = 2131034265;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_stat_name = 2131165394;
        public static int launch_splash = 2131165396;
        public static int splash = 2131165473;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131427356;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_background = 2131558401;
        public static int ic_launcher_foreground = 2131558402;
        public static int ic_launcher_round = 2131558403;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131755036;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131755050;
        public static int custom_url_scheme = 2131755080;
        public static int default_web_client_id = 2131755083;
        public static int fileprovider_authority = 2131755094;
        public static int firebase_database_url = 2131755095;
        public static int gcm_defaultSenderId = 2131755098;
        public static int google_api_key = 2131755099;
        public static int google_app_id = 2131755100;
        public static int google_crash_reporting_api_key = 2131755101;
        public static int google_storage_bucket = 2131755102;
        public static int ionic_app_id = 2131755108;
        public static int ionic_channel_name = 2131755109;
        public static int ionic_max_versions = 2131755110;
        public static int ionic_min_background_duration = 2131755111;
        public static int ionic_update_api = 2131755112;
        public static int ionic_update_method = 2131755113;
        public static int package_name = 2131755217;
        public static int project_id = 2131755223;
        public static int title_activity_main = 2131755398;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2131820553;
        public static int AppTheme_NoActionBar = 2131820554;
        public static int AppTheme_NoActionBarLaunch = 2131820555;
    }

    public static final class xml {
        private xml() {
        }

        public static int config = 2131951616;
        public static int file_paths = 2131951618;
    }
}
