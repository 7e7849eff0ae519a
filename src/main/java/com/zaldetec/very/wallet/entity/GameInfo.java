/*
 * Holds the SSQ game code as a public, non-final static and maps GameType constants to codes; for
 * example, Green.value() returns "2".
 */
package com.zaldetec.very.wallet.entity;

public class GameInfo {

	public static String SSQ = "01";

	public enum GameType {
		Red("1"), Green("2"), Blue("3");
		private String _value;

		public final String value() {
			return this._value;
		}

		GameType(String arg0) {
			this._value = arg0;
		}
	}
}
