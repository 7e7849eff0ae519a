/*
 * Contacts screen. onCreate opens contacts.db, loads and sorts the cached rows, flags existing
 * friends and binds the list. It then compares the phone book with the cache to choose between an
 * upload and a download request. All three requests share requestListener and are told apart by
 * 1067, 1069 and 1102. The query helpers and saveContactsToDb all use db, so they only work
 * between onCreate and onDestroy.
 */
package com.zaldetec.very.wallet.transfer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.db.ContactsDbHelper;
import com.zaldetec.very.wallet.db.FriendsDbHelper;
import com.zaldetec.very.wallet.entity.PersonInfo;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.util.Validator;
import com.zaldetec.very.wallet.view.MyLetterListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 手机通讯录：上传手机联系人 (1067)、下载通讯录 (1069)，列出其中的钱包用户，逐行添加好友 (1102)。
 * 列表缓存在 contacts.db，搜索按手机号、姓名或拼音查这张表。
 */
public class ContactsActivity extends BaseActivity {

	// 列表上显示的联系人，adapter 持有同一个 List
	List<PersonInfo> displayContacts = new ArrayList<PersonInfo>();
	/**
	 * Cached rows as read and sorted in onCreate; also the source of the "already saved" numbers.
	 */
	List<PersonInfo> dbContacts = new ArrayList<PersonInfo>();
	List<PersonInfo> pendingContacts = new ArrayList<PersonInfo>();
	ContactsAdapter adapter;
	ListView contactList;
	TextView overlayView;
	AutoCompleteTextView searchView;
	private MyLetterListView letterListView;
	protected ImageLoader imageLoader2 = ImageLoader.getInstance();
	HashMap<String, Integer> pinyinIndex = new HashMap<String, Integer>();
	String[] nameColumns = new String[0];
	// 手机里有本地缓存中没有的号码，需要上传
	boolean hasUnsavedIds = false;
	// 点了“添加”的那一行
	int selectedPosition;
	Handler friendHandler = new ContactsMessageHandler(this);
	Handler uiHandler = new Handler();
	HideLetterOverlayTask letterOverlay = new HideLetterOverlayTask(this);
	private ResponseCallback requestListener = new ContactsNetCallback(this);
	String loggedUuid, userPhone;
	/**
	 * Opened writable in onCreate and closed in onDestroy; shared by every query and by
	 * saveContactsToDb.
	 */
	SQLiteDatabase db;
	ContactsDbHelper dbHelper;
	private WindowManager windowManager;

	static int getGbkCode(char c) {
		return FriendsActivity.gbkCode(c);
	}

	/**
	 * Sorts the given list in place. It is a raw List, so any element type is accepted here; the
	 * comparator decides what it can handle.
	 */
	public final void sortContacts(List list) {
		Collections.sort(list, new ContactsLetterComparator(this));
	}

	/**
	 * Shows the letter side bar only while there are contacts to index.
	 */
	final void refreshLetterIndex() {
		// Hides the side bar when the list is empty, so the bar has no letters to offer.
		letterListView.setVisibility(displayContacts.isEmpty() ? View.GONE : View.VISIBLE);
	}

	/**
	 * The where text must start with a space and carry one "?" per entry in args; null args means
	 * no placeholders. Every row becomes a PersonInfo holding exactly one phone. The cursor is
	 * only closed after the loop ends normally.
	 */
	private List<PersonInfo> readContacts(String where, String[] args) {
		List<PersonInfo> list = new ArrayList<PersonInfo>();
		// The ORDER BY firstletter here is only a rough order; onCreate still applies sortContacts
		// to the cached list.
		Cursor cursor = db.rawQuery("SELECT * FROM contacts" + where + " ORDER BY firstletter", args);
		while (cursor.moveToNext()) {
			PersonInfo info = new PersonInfo(currentActivity);
			info.setName(cursor.getString(cursor.getColumnIndex("name")));
			List<String> phones = new ArrayList<String>();
			phones.add(cursor.getString(cursor.getColumnIndex("phone")));
			info.setPhone(phones);
			info.setFirstLetter(cursor.getString(cursor.getColumnIndex("firstletter")));
			info.setRealname(cursor.getString(cursor.getColumnIndex("realname")));
			info.setPhotoId(cursor.getString(cursor.getColumnIndex("headimg")));
			info.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
			info.setIsUser(cursor.getString(cursor.getColumnIndex("isuser")));
			info.setTransfer_user_id(cursor.getString(cursor.getColumnIndex("transfer_user_id")));
			list.add(info);
		}
		cursor.close();
		return list;
	}

	/** 本地缓存的全部联系人 */
	final List<PersonInfo> queryContacts() {
		return readContacts("", null);
	}

	final List<PersonInfo> queryByPhone(String keyword) {
		// Substring match: "138" finds any phone containing 138. The keyword is bound as an
		// argument, so a typed % or _ acts as a LIKE wildcard rather than a literal.
		return readContacts(" where phone like ?", new String[] { "%" + keyword + "%" });
	}

	final List<PersonInfo> queryByName(String keyword) {
		// The same wrapped keyword is bound twice, once for each placeholder, so a hit on either
		// name or realname counts.
		return readContacts(" where name like ? or realname like ?", new String[] { "%" + keyword + "%", "%" + keyword + "%" });
	}

	final List<PersonInfo> queryByPinyin(String keyword) {
		return readContacts(" where pinyin like ?", new String[] { "%" + keyword + "%" });
	}

	/**
	 * Marks the shown contacts that are already in the friends table of this login.
	 */
	final void markFriends() {
		// Collects the friend ids into a set first, so checking each shown contact is a
		// constant-time lookup.
		Set<String> friendIds = new HashSet<String>();
		// A separate friends database is opened for each call and closed right after reading.
		SQLiteDatabase friendsDb = new FriendsDbHelper(currentActivity).getReadableDatabase();
		// Filtering by login_phone ignores friend rows that belong to other logins on the same
		// device.
		Cursor cursor = friendsDb.rawQuery("SELECT transfer_user_id FROM friends where login_phone = ?", new String[] { userPhone });
		while (cursor.moveToNext()) {
			friendIds.add(cursor.getString(0));
		}
		cursor.close();
		friendsDb.close();
		for (PersonInfo info : displayContacts) {
			// Matching is by transfer_user_id. The flag is only ever set to true here, never
			// cleared.
			if (friendIds.contains(info.getTransfer_user_id())) {
				info.setFriend(true);
			}
		}
	}

	/** 手机通讯录里的联系人（姓名和手机号） */
	final List<PersonInfo> readPhoneBook() {
		List<PersonInfo> list = new ArrayList<PersonInfo>();
		Cursor cursor = null;
		try {
			// The query returns one row per phone number, so a person with two numbers becomes two
			// entries. If the query throws, for example when contacts permission is missing, the
			// exception is caught and an empty list comes back.
			cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					new String[] { "display_name", "data1" }, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cursor == null) {
			return list;
		}
		while (cursor.moveToNext()) {
			String number = cursor.getString(cursor.getColumnIndex("data1"));
			// Rows without a number are skipped so every entry has a phone at index 0.
			if (number == null) {
				continue;
			}
			PersonInfo info = new PersonInfo(currentActivity);
			info.setName(cursor.getString(cursor.getColumnIndex("display_name")));
			info.addPhone(Validator.cleanPhoneNumber(number));
			list.add(info);
		}
		cursor.close();
		return list;
	}

	/** 上传通讯录 (1067)，回复是其中的钱包用户 */
	final void uploadContacts(List list) {
		// The flag is cleared before sending, so a later check starts over.
		hasUnsavedIds = false;
		JSONArray array = new JSONArray();
		// The whole loop sits in one try block: if a put fails, the array keeps the entries built
		// so far and the rest are dropped.
		try {
			for (int i = 0; i < list.size(); i++) {
				PersonInfo info = (PersonInfo) list.get(i);
				JSONObject object = new JSONObject();
				object.put("name", info.getName());
				// Only the first phone of each entry is sent.
				object.put("telephone", info.getPhone().get(0));
				array.put(object);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap map = new HashMap();
		// The request fields go into map1, are signed into a single gcdata value, and map carries
		// only that value as the form.
		HashMap map1 = new HashMap();
		map1.put("logged_uuid", loggedUuid);
		map1.put("contacts", array.toString());
		map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
		LoginRequestAlt.request(currentActivity, "http://service.example/svc/user-friend/upload-contacts/", requestListener, 1067, map, true);
	}

	/** 下载通讯录 (1069) */
	final void downloadContacts() {
		HashMap map = new HashMap();
		HashMap map1 = new HashMap();
		map1.put("logged_uuid", loggedUuid);
		map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
		LoginRequestAlt.request(currentActivity, "http://service.example/svc/user-friend/download-contacts/", requestListener, 1069, map, false);
	}

	/** 添加好友 (1102) */
	final void addFriend(String transferUserId) {
		HashMap map = new HashMap();
		HashMap map1 = new HashMap();
		map1.put("logged_uuid", loggedUuid);
		map1.put("others_uuid", transferUserId);
		map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
		LoginRequestAlt.request(currentActivity, "http://service.example/svc/user-friend/add/", requestListener, 1102, map, true);
	}

	/** 用服务器的列表替换本地缓存 */
	final void saveContactsToDb(List list) {
		// Clears every row first, so the table always matches the last list passed in. The inserts
		// are not wrapped in a transaction.
		db.delete("contacts", null, null);
		for (int i = 0; i < list.size(); i++) {
			PersonInfo info = (PersonInfo) list.get(i);
			ContentValues values = new ContentValues();
			values.put("name", info.getName());
			// Only the first phone is stored. isuser is written as "yes" for every row because the
			// list passed in comes from the server.
			values.put("phone", (String) info.getPhone().get(0));
			values.put("firstletter", info.getFirstLetter());
			values.put("realname", info.getRealname());
			values.put("pinyin", info.getPinyin());
			values.put("headimg", info.getPhotoId());
			values.put("isuser", "yes");
			values.put("transfer_user_id", info.getTransfer_user_id());
			db.insert("contacts", null, values);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.transfer_contacts_list);
		searchView = (AutoCompleteTextView) findViewById(R.id.search);
		contactList = (ListView) findViewById(R.id.contact_list);
		letterListView = (MyLetterListView) findViewById(R.id.contactLettersListView);
		setTitleText("手机通讯录");
		hideRightButton();
		loggedUuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
		userPhone = PennyPrefs.getString(currentActivity, "user_telephone", "");
		dbHelper = new ContactsDbHelper(currentActivity);
		// The database must be open before queryContacts runs on the next lines.
		db = dbHelper.getWritableDatabase();

		dbContacts = queryContacts();
		sortContacts(dbContacts);
		// displayContacts is filled before the adapter is created, and the adapter keeps this same
		// List. markFriends runs first so the first draw already shows the friend flags.
		displayContacts.addAll(dbContacts);
		markFriends();
		adapter = new ContactsAdapter(this, this, displayContacts);
		contactList.setAdapter(adapter);
		refreshLetterIndex();

		// The letter overlay floats in its own window added through WindowManager. onDestroy has
		// to remove it again.
		overlayView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_city_overlay, null);
		overlayView.setVisibility(View.INVISIBLE);
		// Builds the LayoutParams for that floating window.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, 2, 24, PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		windowManager.addView(overlayView, params);
		letterListView.setOnLetterChangedListener(new ContactsLetterListener(this));
		searchView.addTextChangedListener(new ContactsSearchWatcher(this));

		// 手机里有缓存中没有的号码时上传通讯录，否则下载服务器上的通讯录
		List<PersonInfo> phoneBook = readPhoneBook();
		// Example: if the cache holds 13800000000 and the phone book also lists 13900000000, the
		// second number is missing, so the whole phone book is uploaded. If every phone-book
		// number is already cached, including when the phone book is empty, the download is
		// requested instead. Comparison is exact string equality between the cleaned phone-book
		// numbers and the cached phone values.
		Set<String> saved = new HashSet<String>();
		for (PersonInfo info : dbContacts) {
			saved.add((String) info.getPhone().get(0));
		}
		for (PersonInfo info : phoneBook) {
			if (!saved.contains(info.getPhone().get(0))) {
				hasUnsavedIds = true;
			}
		}
		if (hasUnsavedIds) {
			uploadContacts(phoneBook);
		} else {
			downloadContacts();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (db != null && db.isOpen())
			db.close();
		// Removing the overlay view here stops the floating window from outliving the activity.
		windowManager.removeView(overlayView);
	}
}
