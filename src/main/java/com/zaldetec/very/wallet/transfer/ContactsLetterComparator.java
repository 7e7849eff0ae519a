/*
 * Orders PersonInfo objects by their first-letter strings, comparing them char by char through
 * ContactsActivity.getGbkCode and returning the first difference. When one string is a prefix of
 * the other, the shorter one sorts first, and equal strings give 0.
 */
package com.zaldetec.very.wallet.transfer;

import com.zaldetec.very.wallet.entity.PersonInfo;

import java.util.Comparator;

/**
 * 字母排序规则
 */
final class ContactsLetterComparator implements Comparator {

	final ContactsActivity activity;

	ContactsLetterComparator(ContactsActivity activity) {
		this.activity = activity;
	}

	public final int compare(Object o1, Object o2) {
		PersonInfo s1 = (PersonInfo) o1;
		PersonInfo s2 = (PersonInfo) o2;
		char[] ch1 = s1.getFirstLetter().toCharArray();
		char[] ch2 = s2.getFirstLetter().toCharArray();
		int i = 0;
		for (; i < ch1.length && i < ch2.length; i++) {
			int asc1 = ContactsActivity.getGbkCode(ch1[i]);
			int asc2 = ContactsActivity.getGbkCode(ch2[i]);
			if (asc1 != asc2) {
				return (asc1 - asc2);
			}
		}
		return (ch1.length == ch2.length) ? 0 : (ch1.length - ch2.length);
	}
}
