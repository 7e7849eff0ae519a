/*
 * Part of the back-end stand-in (see BackEnd): merchant member cards and shop pages (veryshop package).
 */
package com.zaldetec.very.wallet.standin;

final class ShopRoutes {

	private ShopRoutes() {
	}

	static void register(final BackEnd backEnd) {
	}
}
