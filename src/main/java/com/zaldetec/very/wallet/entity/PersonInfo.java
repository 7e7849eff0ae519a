/*
 * Holds one contact's fields behind getters and setters. Phones are kept in a list so one person
 * can carry several numbers, and PhoneAdapter shows the first.
 */
package com.zaldetec.very.wallet.entity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact or transfer friend: names, phones (one person may have several), sort letter, photo
 * and the transfer user id.
 */
public class PersonInfo {

	private Context context;
	private String name;
	private String realname;
	private String pinyin;
	private String firstLetter;
	private String sortKey;
	private String photoId;
	private String isUser;
	private String transfer_user_id;
	private boolean friend;
	/**
	 * Starts as an empty list, so addPhone and getPhone().isEmpty() work before setPhone is ever
	 * called.
	 */
	private List<String> phone = new ArrayList<String>();

	public PersonInfo(Context context) {
		this.context = context;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public String getPhotoId() {
		return photoId;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	/** "yes" when the contact is a registered user. */
	public void setIsUser(String isUser) {
		this.isUser = isUser;
	}

	public String getTransfer_user_id() {
		return transfer_user_id;
	}

	public void setTransfer_user_id(String transfer_user_id) {
		this.transfer_user_id = transfer_user_id;
	}

	public boolean isFriend() {
		return friend;
	}

	public void setFriend(boolean friend) {
		this.friend = friend;
	}

	/**
	 * Returns the live list, not a copy, so a caller's changes show up in this person.
	 */
	public List<String> getPhone() {
		return phone;
	}

	/**
	 * Replaces the list reference itself; passing null would make later addPhone calls and isEmpty
	 * checks throw NullPointerException.
	 */
	public void setPhone(List<String> phone) {
		this.phone = phone;
	}

	/** Adds a further number of the same person. */
	public void addPhone(String number) {
		// Appends to whatever list is current, including one passed in through setPhone;
		// duplicates are kept.
		phone.add(number);
	}
}
