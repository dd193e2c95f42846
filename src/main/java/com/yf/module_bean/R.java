package com.yf.module_bean;

public final class R {

	public static final class anim {
		public static final int pickerview_dialog_scale_in = 2130771987;
		public static final int pickerview_dialog_scale_out = 2130771988;
		public static final int pickerview_slide_in_bottom = 2130771989;
		public static final int pickerview_slide_out_bottom = 2130771990;
	}

	public static final class attr {

		public static final int wheelview_dividerColor = 2130969361;
		public static final int wheelview_gravity = 2130969362;
		public static final int wheelview_lineSpacingMultiplier = 2130969363;
		public static final int wheelview_textColorCenter = 2130969364;
		public static final int wheelview_textColorOut = 2130969365;
		public static final int wheelview_textSize = 2130969366;
	}

	public static final class color {

		public static final int pickerview_bgColor_default = 2131099926;
		public static final int pickerview_bgColor_overlay = 2131099927;
		public static final int pickerview_bg_topbar = 2131099928;
		public static final int pickerview_timebtn_nor = 2131099929;
		public static final int pickerview_timebtn_pre = 2131099930;
		public static final int pickerview_topbar_title = 2131099931;
		public static final int pickerview_wheelview_textcolor_center = 2131099932;
		public static final int pickerview_wheelview_textcolor_divider = 2131099933;
		public static final int pickerview_wheelview_textcolor_out = 2131099934;
	}

	public static final class dimen {

		public static final int def_height = 2131165278;
		public static final int dp_10 = 2131165329;
		public static final int dp_4 = 2131165627;
		public static final int dp_40 = 2131165628;
		public static final int pickerview_textsize = 2131165849;
		public static final int pickerview_topbar_btn_textsize = 2131165850;
		public static final int pickerview_topbar_height = 2131165851;
		public static final int pickerview_topbar_padding = 2131165852;
		public static final int pickerview_topbar_title_textsize = 2131165853;
		public static final int sp_14 = 2131165870;
	}

	public static final class drawable {

		public static final int brvah_sample_footer_loading = 2131230820;
		public static final int brvah_sample_footer_loading_progress = 2131230821;
		public static final int selector_pickerview_btn = 2131231014;
	}

	public static final class id {

		public static final int BaseQuickAdapter_databinding_support = 2131296257;
		public static final int BaseQuickAdapter_dragging_support = 2131296258;
		public static final int BaseQuickAdapter_swiping_support = 2131296259;
		public static final int BaseQuickAdapter_viewholder_support = 2131296260;
		public static final int btnCancel = 2131296334;
		public static final int btnSubmit = 2131296335;
		public static final int center = 2131296372;
		public static final int content_container = 2131296400;
		public static final int day = 2131296410;
		public static final int hour = 2131296517;
		public static final int left = 2131296616;
		public static final int load_more_load_end_view = 2131296639;
		public static final int load_more_load_fail_view = 2131296640;
		public static final int load_more_loading_view = 2131296641;
		public static final int loading_progress = 2131296642;
		public static final int loading_text = 2131296643;
		public static final int min = 2131296690;
		public static final int month = 2131296692;
		public static final int options1 = 2131296710;
		public static final int options2 = 2131296711;
		public static final int options3 = 2131296712;
		public static final int optionspicker = 2131296713;
		public static final int outmost_container = 2131296716;
		public static final int right = 2131296782;
		public static final int rv_topbar = 2131296814;
		public static final int second = 2131296864;
		public static final int timepicker = 2131296921;
		public static final int tvTitle = 2131296960;
		public static final int tv_prompt = 2131296999;
		public static final int year = 2131297081;
	}

	public static final class integer {

		public static final int animation_default_duration = 2131361794;
	}

	public static final class layout {

		public static final int brvah_quick_view_load_more = 2131492943;
		public static final int include_pickerview_topbar = 2131492988;
		public static final int layout_basepickerview = 2131492996;
		public static final int pickerview_options = 2131493022;
		public static final int pickerview_time = 2131493023;
	}

	public static final class string {

		public static final int app_name = 2131689599;
		public static final int brvah_app_name = 2131689617;
		public static final int brvah_load_end = 2131689618;
		public static final int brvah_load_failed = 2131689619;
		public static final int brvah_loading = 2131689620;
		public static final int pickerview_cancel = 2131689884;
		public static final int pickerview_day = 2131689885;
		public static final int pickerview_hours = 2131689886;
		public static final int pickerview_minutes = 2131689887;
		public static final int pickerview_month = 2131689888;
		public static final int pickerview_seconds = 2131689889;
		public static final int pickerview_submit = 2131689890;
		public static final int pickerview_year = 2131689891;
	}

	public static final class style {

		public static final int custom_dialog2 = 2131755530;
		public static final int picker_view_scale_anim = 2131755538;
		public static final int picker_view_slide_anim = 2131755539;
	}

	public static final class styleable {

		public static final int pickerview_wheelview_dividerColor = 0;
		public static final int pickerview_wheelview_gravity = 1;
		public static final int pickerview_wheelview_lineSpacingMultiplier = 2;
		public static final int pickerview_wheelview_textColorCenter = 3;
		public static final int pickerview_wheelview_textColorOut = 4;
		public static final int pickerview_wheelview_textSize = 5;
		public static final int[] pickerview = {
			2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366
		};
	}
}
