/*
 * Signs in, opens the fourth tab, and follows two of its rows to their introduction screens,
 * checking each screen's class and title and that Back returns to the main screen in between. The
 * phone is shut down in finally so a failed assertion still releases it.
 */
package com.zaldetec.very.wallet.unitbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldetec.very.wallet.main.MainActivity;
import com.zaldetec.very.wallet.standin.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The unit-bao and very-bao introductions that the 我的 tab opens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UnitBaoIntroTest {

	@Test
	public void myTabOpensTheUnitBaoAndVeryBaoIntroductions() throws Exception {
		Phone phone = Phone.boot();
		try {
			phone.signIn("13800138000", "abc12345");
			phone.click("tab_four").settle(1000).click("unit").settle(500);
			assertTrue(phone.current() instanceof UnitBaoIntroduceActivity);
			assertEquals("单位宝", phone.text("tv_title"));
			// Back must reach MainActivity again, because verybao is a view on the same tab.
			phone.back();
			assertTrue(phone.current() instanceof MainActivity);
			phone.click("verybao").settle(500);
			assertTrue(phone.current() instanceof VeryBaoIntroduceActivity);
			assertEquals("非常宝", phone.text("tv_title"));
		} finally {
			phone.shutdown();
		}
	}
}
