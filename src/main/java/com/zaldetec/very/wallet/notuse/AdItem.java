/*
 * Holds one banner entry: the image address that the pager displays and the address opened when
 * the banner is tapped, each read through a getter.
 */
package com.zaldetec.very.wallet.notuse;

/**
 * 广告条类
 */
final class AdItem {
	final MainActivity mainActivity;
	/** 图片url */
	private String imageUrl;

	/** 跳转URL */
	private String adUrl;

	public AdItem(MainActivity mainActivity, String imageUrl, String adUrl) {
		this.mainActivity = mainActivity;
		this.imageUrl = imageUrl;
		this.adUrl = adUrl;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final String getAdUrl() {
		return adUrl;
	}
}
