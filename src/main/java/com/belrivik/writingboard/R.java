package com.belrivik.writingboard;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int SplashScreenBackground = 0x7f040000;
        public static int WidgetBackground = 0x7f040001;
        public static int WidgetButtonBackground = 0x7f040002;
        public static int WidgetButtonIcon = 0x7f040003;
        public static int WidgetSide = 0x7f040004;
        public static int WidgetTextColor = 0x7f040005;
        public static int black = 0x7f040008;
        public static int white = 0x7f040037;
    }
    public static final class drawable {
        private drawable() {}
        public static int github_mark = 0x7f060002;
        public static int ic_arrow_back = 0x7f060020;
        public static int ic_language = 0x7f060027;
        public static int ic_launcher_background = 0x7f060028;
        public static int ic_launcher_foreground = 0x7f060029;
        public static int input = 0x7f06002a;
        public static int output = 0x7f060038;
        public static int warning = 0x7f060039;
        public static int widget_button = 0x7f06003a;
        public static int widget_loading_view_shape = 0x7f06003b;
        public static int widget_preview = 0x7f06003c;
        public static int widget_textonly_preview = 0x7f06003d;
        public static int writingboard_logo = 0x7f06003e;
    }
    public static final class font {
        private font() {}
        public static int cursive_chinese = 0x7f070000;
    }
    public static final class id {
        private id() {}
        public static int background_view = 0x7f080028;
        public static int side_view = 0x7f0800ad;
        public static int textView = 0x7f0800c2;
    }
    public static final class layout {
        private layout() {}
        public static int widget = 0x7f0b0492;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_round = 0x7f0c0001;
    }
    public static final class string {
        private string() {}
        public static int Add_QS_Tile = 0x7f0e0000;
        public static int REQUEST_IN_PROGRESS = 0x7f0e0001;
        public static int TILE_ADD_REQUEST_0 = 0x7f0e0002;
        public static int TILE_ADD_REQUEST_1 = 0x7f0e0003;
        public static int TILE_ADD_REQUEST_2 = 0x7f0e0004;
        public static int TILE_ADD_REQUEST_NO_SUPPORT = 0x7f0e0005;
        public static int TILE_ADD_REQUEST_NotDetected = 0x7f0e0006;
        public static int about = 0x7f0e0007;
        public static int about_app = 0x7f0e0008;
        public static int allow_multiple_lines = 0x7f0e0009;
        public static int always_visible_text = 0x7f0e000a;
        public static int OoT_OK = 0x7f0e000b;
        public static int app_name = 0x7f0e000c;
        public static int back = 0x7f0e000d;
        public static int button_bottom_bar = 0x7f0e000e;
        public static int button_hide = 0x7f0e000f;
        public static int button_manual = 0x7f0e0010;
        public static int button_style = 0x7f0e0011;
        public static int cancel = 0x7f0e0019;
        public static int choose_theme = 0x7f0e001a;
        public static int clean_all_texts_button = 0x7f0e001b;
        public static int clean_pointer_focus = 0x7f0e001c;
        public static int confirm = 0x7f0e001f;
        public static int cursive = 0x7f0e0020;
        public static int default_string = 0x7f0e0023;
        public static int disable = 0x7f0e0024;
        public static int disable_auto_save = 0x7f0e0025;
        public static int dismiss = 0x7f0e0026;
        public static int distinct = 0x7f0e0027;
        public static int done = 0x7f0e0028;
        public static int easter_eggs = 0x7f0e002a;
        public static int edit = 0x7f0e002b;
        public static int edit_button_manual = 0x7f0e002c;
        public static int edit_writingboard_button = 0x7f0e002d;
        public static int export_file = 0x7f0e002e;
        public static int export_writingboard_text = 0x7f0e002f;
        public static int feature_supports_android13 = 0x7f0e0030;
        public static int font_italics = 0x7f0e0031;
        public static int font_size = 0x7f0e0032;
        public static int font_style = 0x7f0e0033;
        public static int font_weight = 0x7f0e0034;
        public static int import_text_to_writingboard = 0x7f0e0038;
        public static int keyboard_texts_action = 0x7f0e003b;
        public static int language = 0x7f0e003c;
        public static int language_no_support = 0x7f0e003d;
        public static int large = 0x7f0e003e;
        public static int light_color = 0x7f0e003f;
        public static int loading = 0x7f0e0040;
        public static int lower_than_android13 = 0x7f0e0041;
        public static int may_all_people_equal = 0x7f0e007b;
        public static int may_everyone = 0x7f0e007c;
        public static int medium = 0x7f0e007d;
        public static int monospace = 0x7f0e007e;
        public static int more = 0x7f0e007f;
        public static int normal = 0x7f0e0081;
        public static int not_support = 0x7f0e0083;
        public static int not_support_detail = 0x7f0e0084;
        public static int others = 0x7f0e0085;
        public static int preview = 0x7f0e0086;
        public static int qs_tile = 0x7f0e0087;
        public static int quick_function = 0x7f0e0088;
        public static int request_widget = 0x7f0e008b;
        public static int see_easter_egg_again = 0x7f0e008c;
        public static int select_a_text_file = 0x7f0e008d;
        public static int select_text_file_first = 0x7f0e008e;
        public static int share_title = 0x7f0e008f;
        public static int serif = 0x7f0e0090;
        public static int settings = 0x7f0e0091;
        public static int share_text = 0x7f0e0092;
        public static int small = 0x7f0e0093;
        public static int success = 0x7f0e0098;
        public static int text_only = 0x7f0e009c;
        public static int thick = 0x7f0e009d;
        public static int thin = 0x7f0e009e;
        public static int to_the_special_you = 0x7f0e009f;
        public static int used_language = 0x7f0e00a2;
        public static int vibrate_settings = 0x7f0e00a3;
        public static int waring_to_import_text = 0x7f0e00a4;
        public static int widget_description = 0x7f0e00a5;
        public static int widget_textonly = 0x7f0e00a6;
        public static int widget_textonly_description = 0x7f0e00a7;
        public static int writingboard = 0x7f0e00a8;
        public static int writingboard_app = 0x7f0e00a9;
    }
    public static final class style {
        private style() {}
        public static int Theme_WritingBoard = 0x7f0f002a;
    }
    public static final class xml {
        private xml() {}
        public static int backup_rules = 0x7f110000;
        public static int data_extraction_rules = 0x7f110001;
        public static int locales_config = 0x7f110002;
        public static int writingboard_textonly_widget_info = 0x7f110003;
        public static int writingboard_widget_info = 0x7f110004;
    }
}
