package com.brivofen.zhang.WangZhiDaQuan12345;

public final class R {
	public static final class attr {
	}

	public static final class color {
		public static final int Background = 2130968577;
		public static final int DarkGreenButton = 2130968578;
		public static final int White = 2130968576;
	}

	public static final class drawable {
		public static final int background = 2130837504;
		public static final int baidu = 2130837505;
		public static final int dongfang = 2130837506;
		public static final int expand = 2130837507;
		public static final int fenghuang = 2130837508;
		public static final int home_background = 2130837509;
		public static final int ic_launcher = 2130837510;
		public static final int icon_sdcard = 2130837511;
		public static final int kong = 2130837512;
		public static final int meinvtu = 2130837513;
		public static final int sanji = 2130837514;
		public static final int shuangseqiu = 2130837515;
		public static final int souhu = 2130837516;
		public static final int taobao = 2130837517;
		public static final int tengxun = 2130837518;
		public static final int tongcheng = 2130837519;
		public static final int wangyi = 2130837520;
		public static final int weibo = 2130837521;
		public static final int xiecheng = 2130837522;
		public static final int xinlang = 2130837523;
		public static final int yiche = 2130837524;
		public static final int youku = 2130837525;
	}

	public static final class id {
		public static final int GridView_toolbar = 2131165200;
		public static final int Options1 = 2131165201;
		public static final int Options2 = 2131165202;
		public static final int RelativeLayout_Item = 2131165184;
		public static final int RelativeLayoutlist1 = 2131165193;
		public static final int TextView01 = 2131165194;
		public static final int TextView02 = 2131165195;
		public static final int TextView03 = 2131165197;
		public static final int UrlTV = 2131165187;
		public static final int adView = 2131165188;
		public static final int button1 = 2131165191;
		public static final int button2 = 2131165190;
		public static final int expandableListView = 2131165189;
		public static final int item_content = 2131165196;
		public static final int item_image = 2131165185;
		public static final int item_text = 2131165186;
		public static final int listitem_title = 2131165198;
		public static final int progress = 2131165192;
		public static final int webView1 = 2131165199;
	}

	public static final class layout {
		public static final int item_menu = 2130903040;
		public static final int list = 2130903041;
		public static final int main = 2130903042;
		public static final int main_activity = 2130903043;
		public static final int progress = 2130903044;
		public static final int sub_list_row = 2130903045;
		public static final int url_show = 2130903046;
		public static final int view = 2130903047;
	}

	public static final class menu {
		public static final int main = 2131099648;
	}

	public static final class string {
		public static final int Options1 = 2131034114;
		public static final int Options2 = 2131034115;
		public static final int app_name = 2131034113;
		public static final int hello = 2131034112;
	}
}
