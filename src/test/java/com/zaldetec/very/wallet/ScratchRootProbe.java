package com.zaldetec.very.wallet;

import com.zaldetec.very.wallet.standin.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScratchRootProbe {
	@Test
	public void probe() throws Exception {
		Phone phone = Phone.boot();
		try {
			phone.signIn("13800138000", "abc12345");
			System.out.println("PROBE focus " + phone.current().getCurrentFocus() + " wf=" + phone.current().hasWindowFocus() + " t=" + System.currentTimeMillis());
			phone.back();
			System.out.println("PROBE screen1 " + phone.screen()); System.out.println("PROBE after1 focus " + phone.current().getCurrentFocus() + " wf=" + phone.current().hasWindowFocus() + " t=" + System.currentTimeMillis() + " " + Phone.lastToast());
			phone.back();
			System.out.println("PROBE after2 " + phone.current() + " t=" + System.currentTimeMillis());
		} finally {
			phone.shutdown();
		}
	}
}
