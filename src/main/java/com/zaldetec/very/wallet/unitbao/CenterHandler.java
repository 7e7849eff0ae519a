package com.zaldetec.very.wallet.unitbao;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.RateInfo;
import com.zaldetec.very.wallet.view.ChartView;

/**
 * 单利宝中心 消息处理器.
 */
final class CenterHandler extends Handler {

	final UnitBaoCenterActivity activity;

	CenterHandler(final UnitBaoCenterActivity instance) {
		activity = instance;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:// 失败
				String tooast = msg.obj.toString();
				activity.showToast(tooast);
				break;

			case 1:// 成功
				// The CenterInfo from the response replaces the stored one before its fields fill
				// the views.
				activity.helper = (CenterInfo) msg.obj;

				activity.moneyView.setText(activity.helper.investCashBal);// 当前余额

				// Yesterday's income is shown only when it is non-empty and parses above zero; a
				// non-empty non-numeric value makes Float.valueOf throw.
				if (activity.helper.investBeforeIncome != null && activity.helper.investBeforeIncome.length() > 0
						&& Float.valueOf(activity.helper.investBeforeIncome) > 0) {// 昨日收益

					activity.totalIncome.setText(activity.helper.investBeforeIncome);
				}
				activity.leijiIncome.setText(activity.helper.investTotalIncome);// 累计收益
				activity.wanfenIncome.setText(activity.helper.dimiRate);// 万分收益
				activity.weekIncome.setText(activity.helper.investWeekIncome);
				activity.monthIncome.setText(activity.helper.investMonthIncome);

				// statusText keeps the total income for the income screens opened from this
				// center.
				activity.statusText = activity.helper.investTotalIncome;

				// 画图
				// 七日日期集合
				String Xlab[] = new String[activity.pendingRecords.size()];

				String y_up[] = { "", "1.00", "2.00", "3.00", "4.00", "5.00" };
				String yearrate = "week_list.size()-" + activity.pendingRecords.size();

				// 七日利率集合
				double data[] = new double[activity.pendingRecords.size()];

				// The loop takes entries in reverse, from the last index down to 0, one label and
				// one rate per entry.
				for (int i = 0; i < activity.pendingRecords.size(); i++) {
					String j = "i=" + i;
					// substring(5) drops the first five characters of create_time for the axis
					// label.
					Xlab[i] = ((RateInfo) activity.pendingRecords.get(activity.pendingRecords.size() - 1 - i)).create_time.substring(5);
					// The rate is scaled by 100 for the chart, e.g. "0.0345" becomes 3.45.
					data[i] = Double.parseDouble(((RateInfo) activity.pendingRecords.get(activity.pendingRecords.size() - 1 - i)).seven_rate) * 100;
					String zifuchuan = "Xlab[i]-" + Xlab[i];
					String zifuchuans = "data[i]-" + ((RateInfo) activity.pendingRecords.get(i)).seven_rate;
					String zi = "data[i]-" + data[i];

				}

				ChartView buy = new ChartView(UnitBaoCenterActivity.currentActivity);
				buy.setData(Xlab, y_up, data, "七日收益");
				// A new chart is added on every success, so repeated responses add more charts to
				// tuLayout.
				activity.tuLayout.addView(buy);
				break;

			default:

				break;
		}

	};
}
