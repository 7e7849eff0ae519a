/*
 * Part of the back-end stand-in (see BackEnd): the home screen and its tabs (main package): bills, agreements, merchant cards.
 */
package com.zaldetec.very.wallet.standin;

final class MainRoutes {

	private MainRoutes() {
	}

	static void register(final BackEnd backEnd) {
	}
}
