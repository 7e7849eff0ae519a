/*
 * Parses the banner-list response for request code 1007 and reports the outcome to MainActivity
 * through advHandler messages. A res of "200" turns the extra array into AdItem objects, installs
 * them on the UI thread and sends what 2. Any other res sends msg as a what 0 toast, and a null
 * result or any parse exception sends a network-failure toast. Responses for other request codes
 * are forwarded as a bare message whose what is that code.
 */
package com.zaldetec.very.wallet.notuse;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载广告callback
 */
final class MainNetworkCallback implements ResponseCallback {
	final MainActivity mainActivity;

	MainNetworkCallback(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onResponse(String result, int method) {
		if (method == 1007) {
			if (result == null) {
				Message info = new Message();
				info.what = 0;
				info.obj = "网络连接失败，请检查你的网络连接";
				mainActivity.advHandler.sendMessage(info);
			} else {
				try {
					Message info = new Message();
					JSONObject jsonObject = new JSONObject(result);
					String res = jsonObject.getString("res");
					String msg = jsonObject.getString("msg");
					if (res.equals("200")) {
						JSONArray listArray = jsonObject.getJSONArray("extra");
						ArrayList<AdItem> listTmp = new ArrayList<AdItem>();
						// A missing img_url or ad_url in any entry makes getString throw, so the
						// whole batch goes to the catch branch and the old banners stay.
						for (int i = 0; i < listArray.length(); i++) {
							JSONObject t = listArray.getJSONObject(i);
							String imgUrl = t.getString("img_url");
							String url = t.getString("ad_url");
							AdItem item = new AdItem(mainActivity, imgUrl, url);
							listTmp.add(item);
						}
						// The list is installed through runOnUiThread because the pager adapter
						// reads banners when it lays out pages.
						mainActivity.runOnUiThread(new MainAdListUpdater(this, listTmp));
						info.what = 2;
						info.obj = msg;
						mainActivity.advHandler.sendMessage(info);
					} else {
						info.obj = msg;
						info.what = 0;
						mainActivity.advHandler.sendMessage(info);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Message info = new Message();
					info.obj = "网络连接失败，请检查你的网络连接";
					info.what = 0;
					mainActivity.advHandler.sendMessage(info);
				}
			}
		} else {
			Message info = new Message();
			// For example, method 4 arrives as what 4, which MainMessageHandler handles only by
			// dismissing the loading indicator, while method 2 would refresh the dots.
			info.what = method;
			mainActivity.advHandler.sendMessage(info);
		}
	}

}
