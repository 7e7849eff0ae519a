/*
 * Part of the back-end stand-in (see BackEnd): pay passwords, personal info, paying an order, bank cards and balance (usersetting package).
 */
package com.zaldetec.very.wallet.standin;

final class PayRoutes {

	private PayRoutes() {
	}

	static void register(final BackEnd backEnd) {
	}
}
