package me.dm7.barcodescanner.zxing;

public final class R {

    public static final class layout {
        public static final int merge_camera_preview_view_finder = 2131428148;

        private layout() {
        }
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131361806;
        public static final int viewfinder_border_width = 2131361807;

        private integer() {
        }
    }

    public static final class id {
        public static final int camera_preview = 2131296615;
        public static final int view_finder_view = 2131299476;

        private id() {
        }
    }

    public static final class color {
        public static final int viewfinder_border = 2131100035;
        public static final int viewfinder_laser = 2131100036;
        public static final int viewfinder_mask = 2131100037;

        private color() {
        }
    }

    private R() {
    }
}
