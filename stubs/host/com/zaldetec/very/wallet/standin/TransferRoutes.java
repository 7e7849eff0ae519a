/*
 * Part of the back-end stand-in (see BackEnd): transfers and mobile top-up (transfer and recharge packages).
 */
package com.zaldetec.very.wallet.standin;

final class TransferRoutes {

	private TransferRoutes() {
	}

	static void register(final BackEnd backEnd) {
	}
}
