/*
 * Gives the same ordering as the contacts comparator but uses FriendsActivity.gbkCode, and the
 * first differing char decides. A friend with no real name has an empty letter and sorts before
 * all others.
 */
package com.zaldetec.very.wallet.transfer;

import com.zaldetec.very.wallet.entity.PersonInfo;

import java.util.Comparator;

final class FriendsLetterComparator implements Comparator {

	final FriendsActivity activity;

	FriendsLetterComparator(FriendsActivity activity) {
		this.activity = activity;
	}

	public final int compare(Object o1, Object o2) {
		PersonInfo s1 = (PersonInfo) o1;
		PersonInfo s2 = (PersonInfo) o2;
		char[] ch1 = s1.getFirstLetter().toCharArray();
		char[] ch2 = s2.getFirstLetter().toCharArray();
		int i = 0;
		for (; i < ch1.length && i < ch2.length; i++) {
			int asc1 = FriendsActivity.gbkCode(ch1[i]);
			int asc2 = FriendsActivity.gbkCode(ch2[i]);
			if (asc1 != asc2) {
				return (asc1 - asc2);
			}
		}
		return (ch1.length == ch2.length) ? 0 : (ch1.length - ch2.length);
	}
}
