/*
 * Stand-in for the phone's contacts provider (ContactsContract; Robolectric has none): the phone book as one
 * in-memory table of numbers with their person. It answers only what the app asks: the phone rows
 * (Phone.CONTENT_URI: contact_id, display_name, data1, photo_id, sort_key) with a selection and order, and one
 * picked contact (content://contacts/people/ID or .../contacts/ID: _id, display_name). Read only.
 */
package com.zaldetec.very.wallet.standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

public final class PhoneBook extends ContentProvider {

	private SQLiteDatabase db;

	/** Registers the phone book for the contacts authorities, holding a few people as a phone does. */
	public static PhoneBook install() {
		PhoneBook book = Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY + ";contacts").get();
		book.add("张伟", "13912345678");
		book.add("李娜", "13698765432");
		book.add("王芳", "18611112222");
		return book;
	}

	/** A person in the phone book with one number; returns the person's id (the same name adds a number to the person). */
	public long add(String name, String number) {
		Cursor same = db.rawQuery("SELECT contact_id FROM phones WHERE display_name = ?", new String[] { name });
		long contactId = same.moveToFirst() ? same.getLong(0) : -1;
		same.close();
		if (contactId < 0) {
			Cursor max = db.rawQuery("SELECT IFNULL(MAX(contact_id), 0) + 1 FROM phones", null);
			max.moveToFirst();
			contactId = max.getLong(0);
			max.close();
		}
		ContentValues values = new ContentValues();
		values.put("contact_id", contactId);
		values.put("display_name", name);
		values.put("data1", number);
		values.put("sort_key", name);
		db.insert("phones", null, values);
		return contactId;
	}

	/** Empties the phone book. */
	public void clear() {
		db.delete("phones", null, null);
	}

	/** The uri a contact picker hands back for a person. */
	public static Uri contactUri(long contactId) {
		return Uri.parse("content://contacts/people/" + contactId);
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, display_name TEXT, data1 TEXT,"
				+ " data2 INTEGER DEFAULT 2, photo_id TEXT, sort_key TEXT)"); // data2: the number's type, 2 = mobile
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// The real provider sorts with a LOCALIZED collation; this stub strips it, so SQLite's
		// default order applies.
		String order = sortOrder == null ? null : sortOrder.replace("COLLATE LOCALIZED", "");
		if (uri.getPath().endsWith("/data/phones")) {
			return db.query("phones", projection, selection, selectionArgs, null, null, order);
		}
		// one contact: content://contacts/people/ID or content://com.android.contacts/contacts/ID
		return db.rawQuery("SELECT contact_id AS _id, display_name, 1 AS has_phone_number FROM phones WHERE contact_id = ? GROUP BY contact_id",
				new String[] { uri.getLastPathSegment() });
	}

	@Override
	public String getType(Uri uri) {
		// Null for every uri, unlike the real contacts provider, which names a MIME type.
		return null;
	}

	/**
	 * Writes through insert, delete and update change nothing here, unlike the real provider; rows
	 * come only from add and clear.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
