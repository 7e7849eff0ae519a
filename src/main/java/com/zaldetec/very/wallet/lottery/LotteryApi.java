/*
 * Holds static helpers. One turns a count of seconds into hour, minute and second text. The other
 * two build form parameters and pass them, with a fixed endpoint and a request code, to
 * LoginRequest.request: 1056 for issue info and 1046 for a bet. The reply reaches the given
 * callback, and DaLeTouListResponseListener switches on that code.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Context;

import com.zaldetec.very.wallet.entity.BetInfo;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 彩票相关api
 */
public final class LotteryApi {

	/**
	 * 将秒数转为时间格式
	 * @param second
	 * @return
	 */
	public static String formatDuration(int second){
		StringBuffer sb = new StringBuffer();
		// Only counts strictly above 3600 get hours, and minutes and seconds follow only when the
		// rest is above 60. So 3725 gives "1小时2分5秒", 3630 gives just "1小时", and exactly 3600 goes
		// to the else branch as "60分0秒".
		if(second > 3600) {
			int i = second / 3600;
			sb.append(i + "小时");
			second = second % 3600;
			if(second > 60) {
				i = second / 60;
				sb.append(i + "分");
				second =  second % 60;
				sb.append(second + "秒");
			}
		} else {
			int i = second / 60;
			sb.append(i + "分");
			second =  second % 60;
			sb.append(second + "秒");
		}
		return sb.toString();
	}
	
	/**
	 * 请求期号信息
	 * @param context
	 * @param gameCode
	 * @param responseCallback 
	 */
	public static void requestLotteryInfo(Context context, String gameCode, ResponseCallback responseCallback){
		Map<String, String> params  = new HashMap<String, String>();
		params.put("gameId", gameCode);
		String gameIdLog = "gameId = " + gameCode;
		// The code 1056 comes back as the method argument of onResponse, so one callback can tell
		// this request apart from the 1046 bet request.
		LoginRequest.request(context, "http://api.example/app/lottery/get-lot-info-list/", responseCallback, 1056, params, false);
	}
	
	/**
	 * 提交投注
	 * @param context
	 * @param uuid
	 * @param betInfo
	 * @param responseCallback 
	 */
	public static void submitBet(Context context, String uuid, BetInfo betInfo, ResponseCallback responseCallback){
		Map<String, String> params  = new HashMap<String, String>();
		params.put("uuid", uuid);
		// Codes below 10 are padded to two digits, so 1 becomes "01" and 12 stays "12"; this
		// matches the "01" gameId used for the win-list request.
		if(betInfo.game_code < 10){
			params.put("game_code", "0" + betInfo.game_code);
		} else params.put("game_code", betInfo.game_code + "");
		params.put("game_type", betInfo.game_type + "");
		// The money is betNumber times 2, so 3 notes send "6"; the amount and the issue count are
		// sent as separate fields.
		params.put("money", (betInfo.betNumber * 2) + "");
		params.put("amount", betInfo.amount + "");
		params.put("issuse_number", betInfo.issuse_num + "");
		// stop_after_bonus is sent only when the issue count is not 1.
		if(betInfo.issuse_num != 1) params.put("stop_after_bonus", betInfo.stop_after_bonus);
		params.put("code_list", betInfo.code_list);
		String gameCodeLog = "game_code = " + betInfo.game_code;
		String gameTypeLog = "game_type = " + betInfo.game_type;
		String moneyLog = "money = " + betInfo.betNumber * 2;
		String amountLog = "amount = " + betInfo.amount;
		String issueNumberLog = "issuse_number = " + betInfo.issuse_num;
		String stopAfterBonusLog = "stop_after_bonus = " + betInfo.stop_after_bonus;
		String codeListLog = "code_list = " + betInfo.code_list;
		LoginRequest.request(context, "http://api.example/app/lottery/general-bet-one/", responseCallback, 1046, params, true);
	}
}
