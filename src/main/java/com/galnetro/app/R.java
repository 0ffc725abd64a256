package com.galnetro.app;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_stat_notify = 2131165307;
        public static int launch_background = 2131165308;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;

        private mipmap() {
        }
    }

    public static final class style {
        public static int LaunchTheme = 2131624098;
        public static int NormalTheme = 2131624099;

        private style() {
        }
    }

    public static final class color {
        public static int ic_launcher_background = 2131034179;

        private color() {
        }
    }

    public static final class xml {
        public static int data_extraction_rules = 2131755008;

        private xml() {
        }
    }
}
