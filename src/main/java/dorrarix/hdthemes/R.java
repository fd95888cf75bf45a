package dorrarix.hdthemes;

public final class R {
    public static final class drawable {
        public static final int actionbar_bg=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int app_logo=0x7f020002;
        public static final int ic_download=0x7f02002b;
    }
    public static final class id {
        public static final int linkBtn=0x7f070002;
        public static final int logo=0x7f070001;
        public static final int ok=0x7f070000;
        public static final int padding=0x7f070004;
        public static final int textView1=0x7f070003;
    }
    public static final class layout {
        public static final int activity_configure=0x7f030000;
        public static final int activity_launcher=0x7f030001;
        public static final int activity_splash=0x7f030002;
        public static final int widget_layout=0x7f030003;
        public static final int widget_padding=0x7f030004;
        public static final int widget_padding_1row=0x7f030005;
    }
    public static final class string {
        public static final int dummy_widget_label=0x7f050006;
        public static final int dummy_widget_text=0x7f050007;
        public static final int get_hd_widgets=0x7f050003;
        public static final int install=0x7f050001;
        public static final int installing=0x7f050005;
        public static final int missing=0x7f050002;
        public static final int problem=0x7f050004;
        public static final int thanks=0x7f050000;
    }
    public static final class style {
        public static final int notitle=0x7f060000;
    }
}
