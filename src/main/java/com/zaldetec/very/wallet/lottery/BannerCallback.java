/*
 * Parses the banner-list response for request tag 1007 on behalf of CaiZhongActivity. It collects
 * each banner's img_url and hands the list to a DataRefreshTask run on the UI thread. It reports
 * the outcome to uiHandler as what 0 for an error or what 2 for success.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zaldetec.very.wallet.http.ResponseCallback;

final class BannerCallback implements ResponseCallback {
	
	final CaiZhongActivity activity;
	
	BannerCallback(CaiZhongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result, int tag) {
		switch(tag) {
		case 1007:
		{
			// A null result stands for a failed connection, so the handler gets what 0 with a
			// connection-failure text.
			if (result == null) {
				Message tmsg = new Message();
				tmsg.what = 0;
				tmsg.obj = "连接失败!";
				activity.uiHandler.sendMessage(tmsg);
				return;
			}

			try {
				JSONObject json = new JSONObject(result);
				String res = json.getString("res");
				String msg = json.getString("msg");

				Message tmsg = new Message();
				List<String> bannerList = new ArrayList<String>();
				// Only res "200" counts as success. Any other code forwards the server's msg with
				// what 0.
				if(res.equals("200")) {
					JSONArray banners = json.getJSONArray("extra");
					for(int i=0; i<banners.length(); i++) {
						JSONObject banner = banners.getJSONObject(i);
						String imgUrl = banner.getString("img_url");
						// getString throws when img_url or ad_url is missing from a banner, which
						// sends the whole response to the catch branch.
						String adUrl = banner.getString("ad_url");
						bannerList.add(imgUrl);
					}
					// The list travels through runOnUiThread, while the what-2 message below
					// carries only the server text.
					activity.runOnUiThread(new DataRefreshTask(this, bannerList));
					tmsg.what = 2;
					tmsg.obj = msg;
				}else {
					tmsg.obj = msg;
					tmsg.what = 0;
				}
				activity.uiHandler.sendMessage(tmsg);
			} catch (Exception ex) {
				ex.printStackTrace();
				Message tmsg = new Message();
				tmsg.obj = "服务器错误!";
				tmsg.what = 0;
				activity.uiHandler.sendMessage(tmsg);
				return;
			}
			break;
		}
		default:
		{
			// Any other request is forwarded to the handler under its own tag
			Message toSend = new Message();
			toSend.what = tag;
			activity.uiHandler.sendMessage(toSend);
			break;
		}
		}
	}

}
