/*
 * Part of the back-end stand-in (see BackEnd): the lottery (lottery package).
 */
package com.zaldetec.very.wallet.standin;

final class LotteryRoutes {

	private LotteryRoutes() {
	}

	static void register(final BackEnd backEnd) {
	}
}
