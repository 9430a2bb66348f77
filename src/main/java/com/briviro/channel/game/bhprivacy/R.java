package com.briviro.channel.game.bhprivacy;

public final class R {
	private R() {
	}
	public static final class drawable {
		public static final int fair_bh_dialog_background = 0x7f010000;
		private drawable() {
		}
	}
	public static final class id {
		public static final int fair_bh_closeButton = 0x7f020000;
		public static final int fair_bh_dialogTitle = 0x7f020001;
		public static final int fair_bh_webView = 0x7f020002;
		private id() {
		}
	}
	public static final class layout {
		public static final int fair_bh_dialog_privacy = 0x7f030000;
		private layout() {
		}
	}
	public static final class xml {
		public static final int fair_bh_privacy_network_config = 0x7f070000;
		private xml() {
		}
	}
}
