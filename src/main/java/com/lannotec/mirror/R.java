package com.lannotec.mirror;

public final class R {
    public static final class anim {
        public static final int hyperspace=0x7f040000;
    }
    public static final class attr {
        public static final int adEventListenerClass=0x7f01000a;
        public static final int adInterval=0x7f010003;
        public static final int animation=0x7f010004;
        public static final int bgColor=0x7f01000e;
        public static final int defaultAdClickThru=0x7f010008;
        public static final int defaultAdImage=0x7f010007;
        public static final int displayMode=0x7f010002;
        public static final int mediaType=0x7f010001;
        public static final int placement=0x7f010000;
        public static final int publisherId=0x7f010006;
        public static final int renderAdOnCreate=0x7f01000c;
        public static final int requestMode=0x7f01000d;
        public static final int section=0x7f010009;
        public static final int siteId=0x7f010005;
        public static final int testMode=0x7f01000b;
        public static final int textColor=0x7f01000f;
    }
    public static final class drawable {
        public static final int allow_icon=0x7f020000;
        public static final int background=0x7f020001;
        public static final int block_icon=0x7f020002;
        public static final int button=0x7f020003;
        public static final int complete_icon=0x7f020004;
        public static final int control_button=0x7f020005;
        public static final int control_hand=0x7f020006;
        public static final int dev_mill_logo=0x7f020007;
        public static final int devide_line=0x7f020008;
        public static final int disabled=0x7f020009;
        public static final int dualer0=0x7f02000a;
        public static final int dualer1=0x7f02000b;
        public static final int dualer2=0x7f02000c;
        public static final int dualer3=0x7f02000d;
        public static final int dualer4=0x7f02000e;
        public static final int dualer5=0x7f02000f;
        public static final int dualer6=0x7f020010;
        public static final int dualer7=0x7f020011;
        public static final int focused=0x7f020012;
        public static final int game_button_left=0x7f020013;
        public static final int game_button_left_data=0x7f020014;
        public static final int game_button_left_focused=0x7f020015;
        public static final int game_button_left_pressed=0x7f020016;
        public static final int game_button_right=0x7f020017;
        public static final int game_button_right_data=0x7f020018;
        public static final int game_button_right_focused=0x7f020019;
        public static final int game_button_right_pressed=0x7f02001a;
        public static final int game_screen_down=0x7f02001b;
        public static final int icon=0x7f02001c;
        public static final int laser0=0x7f02001d;
        public static final int laser1=0x7f02001e;
        public static final int laser2=0x7f02001f;
        public static final int laser3=0x7f020020;
        public static final int laser4=0x7f020021;
        public static final int laser5=0x7f020022;
        public static final int laser6=0x7f020023;
        public static final int laser7=0x7f020024;
        public static final int left=0x7f020025;
        public static final int logo=0x7f020026;
        public static final int marker=0x7f020027;
        public static final int menu_background=0x7f020028;
        public static final int mirror0=0x7f020029;
        public static final int mirror1=0x7f02002a;
        public static final int mirror2=0x7f02002b;
        public static final int mirror3=0x7f02002c;
        public static final int my_button=0x7f02002d;
        public static final int one_star=0x7f02002e;
        public static final int pack_1=0x7f02002f;
        public static final int pack_2=0x7f020030;
        public static final int paypal_donate_button=0x7f020031;
        public static final int pressed=0x7f020032;
        public static final int right=0x7f020033;
        public static final int site_button=0x7f020034;
        public static final int slide1=0x7f020035;
        public static final int slide2=0x7f020036;
        public static final int slide3=0x7f020037;
        public static final int target0=0x7f020038;
        public static final int target1=0x7f020039;
        public static final int tuttorial1=0x7f02003a;
        public static final int tuttorial2=0x7f02003b;
        public static final int tuttorial3=0x7f02003c;
        public static final int tuttorial4=0x7f02003d;
        public static final int tuttorial5=0x7f02003e;
        public static final int tuttorial6=0x7f02003f;
        public static final int tuttorial7=0x7f020040;
        public static final int two_stars=0x7f020041;
        public static final int wall=0x7f020042;
    }
    public static final class id {
        public static final int AbsoluteLayout01=0x7f090008;
        public static final int BannerView=0x7f09000f;
        public static final int Button01=0x7f090011;
        public static final int Button02=0x7f090012;
        public static final int Button03=0x7f090013;
        public static final int Button04=0x7f090014;
        public static final int CheckBox01=0x7f090018;
        public static final int CheckBox02=0x7f090019;
        public static final int ControllIndicator=0x7f09000a;
        public static final int Flipper=0x7f090010;
        public static final int ImageView01=0x7f090000;
        public static final int LaserView01=0x7f090009;
        public static final int LeftButton=0x7f09000c;
        public static final int LinearLayout01=0x7f090007;
        public static final int LinearLayout02=0x7f090017;
        public static final int NextStageButton=0x7f090005;
        public static final int RightButton=0x7f09000d;
        public static final int SeekBar01=0x7f09001a;
        public static final int SeekBar02=0x7f09001b;
        public static final int SettingsOkButton=0x7f09001c;
        public static final int StageListButton=0x7f090006;
        public static final int StageLockedOK=0x7f09001d;
        public static final int StageNum=0x7f09000b;
        public static final int TextView01=0x7f090001;
        public static final int TextView02=0x7f090004;
        public static final int TuttorialNext=0x7f090023;
        public static final int TuttorialPrevious=0x7f090022;
        public static final int TuttorialTextFlipper=0x7f090021;
        public static final int TuttorialViewFlipper=0x7f090020;
        public static final int donate_link_button=0x7f090002;
        public static final int frame=0x7f09000e;
        public static final int list_1=0x7f09001e;
        public static final int list_2=0x7f09001f;
        public static final int row_layout=0x7f090015;
        public static final int site_link_button=0x7f090003;
        public static final int text1=0x7f090016;
    }
    public static final class layout {
        public static final int about_dialog=0x7f030000;
        public static final int end_stage_dialog=0x7f030001;
        public static final int game_screen=0x7f030002;
        public static final int main_menu=0x7f030003;
        public static final int room_selector=0x7f030004;
        public static final int row=0x7f030005;
        public static final int settings=0x7f030006;
        public static final int stage_locked_dialog=0x7f030007;
        public static final int stage_selector=0x7f030008;
        public static final int tuttorial=0x7f030009;
    }
    public static final class raw {
        public static final int button=0x7f060000;
        public static final int laser=0x7f060001;
        public static final int mirror=0x7f060002;
        public static final int sound_file_1=0x7f060003;
    }
    public static final class string {
        public static final int about=0x7f07000f;
        public static final int app_name=0x7f070025;
        public static final int buttons=0x7f07000e;
        public static final int dev_mill_info=0x7f070027;
        public static final int donate_link=0x7f070022;
        public static final int exit=0x7f070002;
        public static final int label=0x7f070004;
        public static final int level=0x7f070023;
        public static final int main_menu=0x7f070007;
        public static final int music=0x7f070011;
        public static final int music_off=0x7f070016;
        public static final int music_on=0x7f070015;
        public static final int music_volume=0x7f070013;
        public static final int next=0x7f070019;
        public static final int next_stage=0x7f070005;
        public static final int ok=0x7f07000b;
        public static final int previous=0x7f070021;
        public static final int resume_game=0x7f070008;
        public static final int room_select=0x7f070003;
        public static final int settings=0x7f070001;
        public static final int site_link=0x7f070026;
        public static final int sorry=0x7f07000a;
        public static final int sound=0x7f070012;
        public static final int sound_off=0x7f070018;
        public static final int sound_on=0x7f070017;
        public static final int sound_volume=0x7f070014;
        public static final int stage_list=0x7f070006;
        public static final int stage_locked=0x7f070009;
        public static final int standart=0x7f07000d;
        public static final int start_game=0x7f070000;
        public static final int tutorial=0x7f07000c;
        public static final int tuttorial_text_1=0x7f07001a;
        public static final int tuttorial_text_2=0x7f07001b;
        public static final int tuttorial_text_3=0x7f07001c;
        public static final int tuttorial_text_4=0x7f07001d;
        public static final int tuttorial_text_5=0x7f07001e;
        public static final int tuttorial_text_6=0x7f07001f;
        public static final int tuttorial_text_7=0x7f070020;
        public static final int well_done=0x7f070010;
        public static final int your_time=0x7f070024;
    }
    public static final class style {
        public static final int MyDialog=0x7f080000;
    }
    public static final class styleable {
        public static final int[] QWAdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
        };
        public static final int QWAdView_adEventListenerClass = 10;
        public static final int QWAdView_adInterval = 3;
        public static final int QWAdView_animation = 4;
        public static final int QWAdView_bgColor = 14;
        public static final int QWAdView_defaultAdClickThru = 8;
        public static final int QWAdView_defaultAdImage = 7;
        public static final int QWAdView_displayMode = 2;
        public static final int QWAdView_mediaType = 1;
        public static final int QWAdView_placement = 0;
        public static final int QWAdView_publisherId = 6;
        public static final int QWAdView_renderAdOnCreate = 12;
        public static final int QWAdView_requestMode = 13;
        public static final int QWAdView_section = 9;
        public static final int QWAdView_siteId = 5;
        public static final int QWAdView_testMode = 11;
        public static final int QWAdView_textColor = 15;
    }
    public static final class xml {
        public static final int e_stage01=0x7f050000;
        public static final int e_stage02=0x7f050001;
        public static final int e_stage03=0x7f050002;
        public static final int e_stage04=0x7f050003;
        public static final int e_stage05=0x7f050004;
        public static final int e_stage06=0x7f050005;
        public static final int e_stage07=0x7f050006;
        public static final int e_stage08=0x7f050007;
        public static final int e_stage09=0x7f050008;
        public static final int e_stage10=0x7f050009;
        public static final int e_stage11=0x7f05000a;
        public static final int e_stage12=0x7f05000b;
        public static final int e_stage13=0x7f05000c;
        public static final int e_stage14=0x7f05000d;
        public static final int e_stage15=0x7f05000e;
        public static final int e_stage16=0x7f05000f;
        public static final int e_stage17=0x7f050010;
        public static final int e_stage18=0x7f050011;
        public static final int e_stage19=0x7f050012;
        public static final int e_stage20=0x7f050013;
        public static final int e_stage21=0x7f050014;
        public static final int e_stage22=0x7f050015;
        public static final int e_stage23=0x7f050016;
        public static final int e_stage24=0x7f050017;
        public static final int e_stage25=0x7f050018;
        public static final int e_stage26=0x7f050019;
        public static final int e_stage27=0x7f05001a;
        public static final int e_stage28=0x7f05001b;
        public static final int e_stage29=0x7f05001c;
        public static final int e_stage30=0x7f05001d;
        public static final int stage01=0x7f05001e;
        public static final int stage02=0x7f05001f;
        public static final int stage03=0x7f050020;
        public static final int stage04=0x7f050021;
        public static final int stage05=0x7f050022;
        public static final int stage06=0x7f050023;
        public static final int stage07=0x7f050024;
        public static final int stage08=0x7f050025;
        public static final int stage09=0x7f050026;
        public static final int stage10=0x7f050027;
        public static final int stage11=0x7f050028;
        public static final int stage12=0x7f050029;
        public static final int stage13=0x7f05002a;
        public static final int stage14=0x7f05002b;
        public static final int stage15=0x7f05002c;
        public static final int stage16=0x7f05002d;
        public static final int stage17=0x7f05002e;
        public static final int stage18=0x7f05002f;
        public static final int stage19=0x7f050030;
        public static final int stage20=0x7f050031;
        public static final int stage21=0x7f050032;
        public static final int stage22=0x7f050033;
        public static final int stage23=0x7f050034;
        public static final int stage24=0x7f050035;
        public static final int stage25=0x7f050036;
        public static final int stage26=0x7f050037;
        public static final int stage27=0x7f050038;
        public static final int stage28=0x7f050039;
        public static final int stage29=0x7f05003a;
        public static final int stage30=0x7f05003b;
    }
}
