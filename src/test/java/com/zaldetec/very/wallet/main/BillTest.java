package com.zaldetec.very.wallet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Map;

/** The bill list (账单) of the service tab: paging, refresh, delete, the detail and continuing an unpaid order. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BillTest {

	private Phone phone;
	private BackEnd.User me;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		me = phone.backEnd.addUser("13800138000", "abc12345");
		me.payPassword = "123456";
		phone.backEnd.addUser("13900000000", "abc12345").realname = "李四";
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	/** An order as the paying areas put it into the back end's User.orders. */
	private Map<String, Object> order(String sn, String kind, String status, Object... more) {
		Map<String, Object> order = BackEnd.map("order_sn", sn, "kind", kind, "amount", "10.00", "status", status, "create_time",
				"2026-03-0" + (1 + me.orders.size() % 9) + " 09:05:00");
		order.putAll(BackEnd.map(more));
		me.orders.add(order);
		return order;
	}

	private Map<String, Object> transfer(String sn, String status) {
		return order(sn, "transfer", status, "to_phone", "13900000000", "name", "李四");
	}

	private ListView bills() {
		return (ListView) phone.find("bill_listview");
	}

	/** Bills shown: the list's rows without its header and footer. */
	private int shown() {
		return bills().getAdapter().getCount() - 2;
	}

	private void openBills() throws Exception {
		phone.signIn(me.telephone, "abc12345");
		phone.click("bill").settle(1000);
		assertTrue(phone.screen(), phone.current() instanceof BillActivity);
	}

	@Test
	public void theBillListLoadsPagesRefreshesAndDeletesByLongPress() throws Exception {
		for (int i = 1; i <= 12; i++) {
			transfer("T" + i, "paid");
		}
		openBills();
		assertEquals(10, shown());
		assertTrue(phone.screen(), phone.shows("转账"));
		// a page that fails to come (no network) is asked for again at the next 加载更多
		phone.network(false);
		bills().getAdapter().getView(bills().getAdapter().getCount() - 1, null, bills()).performClick();
		phone.settle(1000);
		assertEquals("网络连接失败，请检查你的网络连接", Phone.lastToast());
		phone.network(true);
		// 加载更多 at the end of the list brings the next page
		bills().getAdapter().getView(bills().getAdapter().getCount() - 1, null, bills()).performClick();
		phone.settle(1000);
		assertEquals(12, shown());
		// past the last page: the server's word, the list as it was
		bills().getAdapter().getView(bills().getAdapter().getCount() - 1, null, bills()).performClick();
		phone.settle(1000);
		assertEquals("已经到最后一页了", Phone.lastToast());
		assertEquals(12, shown());

		// a new order, then pull down: page 1 again, the new order on top
		order("P1", "phone", "unpaid", "telnum", "13800138000", "denomination", "50", "third_order_sn", "TELP1");
		bills().setSelection(0);
		phone.drag("bill_listview", 100, 5, 100, 200, 100, 400).settle(1000);
		assertEquals(10, shown());
		assertEquals("话费充值", ((com.zaldetec.very.wallet.entity.BillInfo) bills().getAdapter().getItem(1)).getTradeName());

		// long press the top bill, confirm: the back end drops it and the list reloads
		phone.longPick("bill_listview", 1);
		assertTrue(phone.screen(), phone.shows("确认删除"));
		phone.click("确认删除").settle(1000);
		assertEquals("删除成功", Phone.lastToast());
		assertEquals(12, me.orders.size());
		assertEquals("转账", ((com.zaldetec.very.wallet.entity.BillInfo) bills().getAdapter().getItem(1)).getTradeName());
	}

	@Test
	public void withoutOrdersTheListShowsItsEmptyView() throws Exception {
		openBills();
		assertTrue(phone.screen(), phone.shows("暂无账单记录"));
		assertEquals(View.VISIBLE, phone.find("nodata").getVisibility());
	}

	@Test
	public void anUnpaidTransferContinuesToThePayPasswordScreen() throws Exception {
		transfer("T1", "unpaid");
		openBills();
		phone.pick("bill_listview", 1).settle(500);
		assertTrue(phone.screen(), phone.current() instanceof BillDetailActivity);
		assertEquals("等待支付", phone.text("orderstate"));
		assertEquals("¥ 10.00", phone.text("ordermoney"));
		phone.click("继续支付").settle(500);
		assertTrue(phone.screen(), phone.current() instanceof PayPasswordActivity);
		Intent intent = phone.current().getIntent();
		assertEquals("transfer", intent.getStringExtra("orderType"));
		assertEquals("T1", intent.getStringExtra("orderSn"));
		assertEquals("13900000000", intent.getStringExtra("to_phone"));
	}

	/** Opens bill ROW's detail; returns the status shown, and what the pay button opens ("" when it doesn't show). */
	private String[] detail(int row) throws Exception {
		phone.pick("bill_listview", row).settle(500);
		assertTrue(phone.screen(), phone.current() instanceof BillDetailActivity);
		String status = phone.text("orderstate");
		if (phone.current().findViewById(com.zaldetec.very.wallet.R.id.btn_ok).getVisibility() != View.VISIBLE) {
			phone.back();
			return new String[] { status, "" };
		}
		phone.click("继续支付").settle(500);
		assertTrue(phone.screen(), phone.current() instanceof PayPasswordActivity);
		Intent intent = phone.current().getIntent();
		String opened = intent.getStringExtra("orderType") + " " + intent.getStringExtra("orderSn") + " "
				+ (intent.hasExtra("third_order_sn") ? intent.getStringExtra("third_order_sn") : "-");
		phone.back().settle(500);
		if (!(phone.current() instanceof BillActivity)) {
			phone.back().settle(500);
		}
		return new String[] { status, opened };
	}

	@Test
	public void eachStatusAndTradeGetsItsWordingAndPayButton() throws Exception {
		// listed newest first: rows 1..6 are these in reverse
		transfer("T1", "paid");
		order("L1", "lottery", "0", "money", "4.00", "issuse_number", "2026031");
		order("S1", "shop_pay", "unpaid", "shop_id", "7");
		order("P2", "phone", "paid", "telnum", "13800138000", "denomination", "50", "third_order_sn", "TELP2");
		order("P1", "phone", "unpaid", "telnum", "13800138000", "denomination", "50", "third_order_sn", "TELP1");
		transfer("T2", "unpaid");
		openBills();
		assertEquals(6, shown());

		String[] transfer = detail(1);
		assertEquals("等待支付", transfer[0]);
		assertEquals("transfer T2 -", transfer[1]);
		String[] phoneTopUp = detail(2);
		assertEquals("phone P1 TELP1", phoneTopUp[1]);
		String[] paidTopUp = detail(3);
		assertEquals("正在交易", paidTopUp[0]);
		assertEquals("", paidTopUp[1]);
		String[] shop = detail(4);
		assertEquals("shop_pay S1 -", shop[1]);
		// an unpaid order that the bill list can't continue (isGoonPay "0") keeps its button hidden
		String[] lottery = detail(5);
		assertEquals("等待支付", lottery[0]);
		assertEquals("", lottery[1]);
		String[] paidTransfer = detail(6);
		assertEquals("支付完成", paidTransfer[0]);
		assertEquals("", paidTransfer[1]);
		assertFalse(phone.screen(), phone.shows("继续支付"));
	}
}
