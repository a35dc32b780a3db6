package com.velrozo.sexycultures;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int black=0x7f020001;
        public static final int home=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int left=0x7f020004;
        public static final int left2=0x7f020005;
        public static final int map=0x7f020006;
        public static final int nearme72=0x7f020007;
        public static final int photo=0x7f020008;
        public static final int right=0x7f020009;
        public static final int right2=0x7f02000a;
        public static final int rss=0x7f02000b;
        public static final int search=0x7f02000c;
        public static final int share=0x7f02000d;
        public static final int splash=0x7f02000e;
        public static final int splash_screen=0x7f02000f;
        public static final int stop=0x7f020010;
        public static final int stub=0x7f020011;
        public static final int video=0x7f020012;
    }
    public static final class id {
        public static final int background=0x7f070002;
        public static final int horizontal_linear_view=0x7f070007;
        public static final int horizontal_scroll_view=0x7f070008;
        public static final int layout_category=0x7f070000;
        public static final int layout_main=0x7f070001;
        public static final int layout_photo=0x7f070006;
        public static final int layout_web=0x7f070009;
        public static final int pic=0x7f070003;
        public static final int subTitle=0x7f070005;
        public static final int title=0x7f070004;
        public static final int webView=0x7f07000a;
    }
    public static final class layout {
        public static final int category=0x7f030000;
        public static final int main=0x7f030001;
        public static final int main_list_item=0x7f030002;
        public static final int photo_list=0x7f030003;
        public static final int scroll_pager=0x7f030004;
        public static final int scroll_view=0x7f030005;
        public static final int web_view=0x7f030006;
    }
    public static final class raw {
        public static final int configuration=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int Theme_Default=0x7f060000;
    }
}
