/*
 * Lets the user pick a friend from the wallet's friend list, keeping a per-login copy of friends
 * in a local SQLite table keyed by login_phone. onCreate opens the database and starts a signed
 * network fetch of the list. Without waiting for it, onCreate fills the shared static contacts
 * list from the cached rows, so the ListView shows them at once. The query helpers and
 * clearFriends/saveFriends work on the db and userPhone fields that onCreate sets, so they must
 * not run before it. Deletion replies go to the same requestListener as loading, and a letter side
 * bar drives an overlay TextView added to the window.
 */
package com.zaldetec.very.wallet.transfer;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.PersonInfo;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.view.MyLetterListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FriendsActivity extends BaseActivity {
	
	
	
	/**
	 * Holds the friends read from the local table for the current login; onCreate replaces it with
	 * the output of queryFriends(), sorted in place.
	 */
	public List friends = new ArrayList();
	public List selectedFriends = new ArrayList();
	
	private MyLetterListView letterListView;
	ContactsAdapter2 contactsAdapter;
	HashMap letterIndex = new HashMap();
	
	ListView listView;
	/**
	 * Both are read from preferences in onCreate and fall back to an empty string when nothing is
	 * stored; userPhone scopes every SQL statement to the logged-in account, and loggedUuid is the
	 * logged_uuid sent to the server.
	 */
	String loggedUuid, userPhone;
	/**
	 * Opened writable in onCreate and closed in onDestroy; clearFriends reopens it through
	 * dbHelper if it has been closed.
	 */
	SQLiteDatabase db;
	com.zaldetec.very.wallet.db.FriendsDbHelper dbHelper;
	protected ImageLoader imageLoader3 = ImageLoader.getInstance();
	AutoCompleteTextView searchView;
	String[] letters;
	TextView letterOverlay;
	FriendsHideRunnable sideAdapter;
	private WindowManager windowManager;
	boolean firstLoad = true;
	/**
	 * Static, so one list is shared by every instance of this activity; onCreate clears and
	 * refills it before handing it to the adapter, and refreshLetterIndex hides the side bar
	 * whenever it is empty.
	 */
	public static List contacts = new ArrayList();
	Handler deleteHandler = new FriendsMessageHandler(this);
	/**
	 * 响应监听器
	 */
	private ResponseCallback requestListener = new FriendsNetCallback(this);
	Handler mainHandler = new Handler();

	// GBK 区位码：单字节字符直接返回，双字节字符按 区*100+位 计算
	static int gbkCode(char c) {
		byte bytes[] = null;
		try {
			bytes = (new StringBuffer()).append(c).toString().getBytes("gbk");
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		int code;
		// Characters that encode to a single byte are returned as that byte's value, e.g. 'A'
		// gives 65.
		if (bytes.length == 1) {
			code = bytes[0];
		} else {
			// Java bytes are signed, so subtracting 160 (0xA0) and adding 256 turns a lead byte
			// such as 0xB0, read as -80, into its zone number 16.
			int high = bytes[0] - 160 + 256;
			// The trail byte becomes the position in the same way, and the zone is scaled by 100:
			// with trail byte 0xA1 (-95) the position is 1, giving 16 * 100 + 1 = 1601.
			code = bytes[1] - 160 + 256 + high * 100;
		}
		
		return code;
	}

	/**
	 * Reads every cached row for the current login in firstletter order and maps each row to a
	 * PersonInfo; rows whose isuser is not exactly "yes" are dropped, and an empty table yields an
	 * empty list.
	 */
	final ArrayList queryFriends() {
		ArrayList friendList = new ArrayList();
		Cursor cursor = db.rawQuery("SELECT * FROM friends where login_phone = '" + userPhone + "' ORDER BY firstletter", null);
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			PersonInfo info = new PersonInfo(currentActivity);
			info.setName(cursor.getString(cursor.getColumnIndex("name")));
			ArrayList phones = new ArrayList();
			// The table holds one phone per row, so this list always has exactly one entry, which
			// saveFriends reads back with get(0).
			phones.add(cursor.getString(cursor.getColumnIndex("phone")));
			info.setPhone(phones);
			info.setFirstLetter(cursor.getString(cursor.getColumnIndex("firstletter")));
			info.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
			info.setPhotoId(cursor.getString(cursor.getColumnIndex("headimg")));
			info.setRealname(cursor.getString(cursor.getColumnIndex("realname")));			
			String isUser = cursor.getString(cursor.getColumnIndex("isuser"));
			info.setIsUser(isUser);
			info.setTransfer_user_id(cursor.getString(cursor.getColumnIndex("transfer_user_id")));
			// saveFriends always stores "yes", so only rows written some other way can fail this
			// check.
			if (isUser != null && isUser.equals("yes"))
				friendList.add(info);
		}
		cursor.close();
		
		return friendList;
	}

	/**
	 * Deletes the cached friends of the current login only, leaving rows that belong to other
	 * accounts in the same table.
	 */
	static void clearFriends(FriendsActivity activity) {
		String sql = "delete from friends where login_phone ='" + activity.userPhone + "'";
		// The database may already have been closed by onDestroy, so it is reopened writable
		// through dbHelper before deleting, and the new handle is stored back for later calls.
		if (activity.db.isOpen()) {
			activity.db.execSQL(sql);
		} else {
			activity.db = activity.dbHelper.getWritableDatabase();
			activity.db.execSQL(sql);
		}
	}

	/**
	 * Inserts one row per PersonInfo for the current login, marked isuser "yes" so that
	 * queryFriends and the search queries return it. Each insert has its own try, so an entry that
	 * throws (for example one whose phone list is empty, which makes get(0) fail) is skipped and
	 * the rest are still saved. Rows are not de-duplicated, so saving the same list twice stores
	 * each friend twice unless clearFriends runs first.
	 */
	static void saveFriends(FriendsActivity activity, List list) {
		for (int i = 0; i < list.size(); i++) {
			try {
				ContentValues values = new ContentValues();
				values.put("name", ((PersonInfo) list.get(i)).getName());
				values.put("phone", (String) ((PersonInfo) list.get(i)).getPhone().get(0));
				values.put("firstletter", ((PersonInfo) list.get(i)).getFirstLetter());
				values.put("realname", ((PersonInfo) list.get(i)).getRealname());
				values.put("pinyin", ((PersonInfo) list.get(i)).getPinyin());
				values.put("headimg", ((PersonInfo) list.get(i)).getPhotoId());
				values.put("isuser", "yes");
				values.put("transfer_user_id", ((PersonInfo) list.get(i)).getTransfer_user_id());
				values.put("login_phone", activity.userPhone);
				activity.db.insert("friends", null, values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Search variant of queryFriends that matches the keyword anywhere in phone. Keyword "138"
	 * becomes the bound pattern "%138%", and an empty keyword becomes "%%", which matches every
	 * non-null phone. A % or _ typed in the keyword still acts as a LIKE wildcard.
	 */
	static ArrayList queryFriendsByPhone(FriendsActivity activity, String keyword) {
		ArrayList friendList = new ArrayList();
		Cursor cursor = activity.db.rawQuery("SELECT * FROM friends where login_phone = '" + activity.userPhone
				+ "' and phone like ? ORDER BY firstletter", new String[] { "%" + keyword + "%" });
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			PersonInfo info = new PersonInfo(currentActivity);
			info.setName(cursor.getString(cursor.getColumnIndex("name")));
			List phones = new ArrayList();
			phones.add(cursor.getString(cursor.getColumnIndex("phone")));
			info.setPhone(phones);
			info.setFirstLetter(cursor.getString(cursor.getColumnIndex("firstletter")));
			info.setRealname(cursor.getString(cursor.getColumnIndex("realname")));
			info.setPhotoId(cursor.getString(cursor.getColumnIndex("headimg")));
			info.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
			String isUser = cursor.getString(cursor.getColumnIndex("isuser"));
			info.setIsUser(isUser);
			info.setTransfer_user_id(cursor.getString(cursor.getColumnIndex("transfer_user_id")));
			if (isUser != null && isUser.equals("yes"))
				friendList.add(info);
		}
		cursor.close();
		return friendList;
	}

	/**
	 * Same as queryFriendsByPhone but matches realname, so rows with a null realname never match.
	 */
	static ArrayList queryFriendsByRealname(FriendsActivity activity, String keyword) {
		ArrayList friendList = new ArrayList();
		Cursor cursor = activity.db.rawQuery("SELECT * FROM friends where login_phone = '" + activity.userPhone
				+ "' and realname like ? ORDER BY firstletter", new String[] { "%" + keyword + "%" });
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			PersonInfo info = new PersonInfo(currentActivity);
			info.setName(cursor.getString(cursor.getColumnIndex("name")));
			List phones = new ArrayList();
			phones.add(cursor.getString(cursor.getColumnIndex("phone")));
			info.setPhone(phones);
			info.setFirstLetter(cursor.getString(cursor.getColumnIndex("firstletter")));
			info.setRealname(cursor.getString(cursor.getColumnIndex("realname")));
			info.setPhotoId(cursor.getString(cursor.getColumnIndex("headimg")));
			info.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
			String isUser = cursor.getString(cursor.getColumnIndex("isuser"));
			info.setIsUser(isUser);
			info.setTransfer_user_id(cursor.getString(cursor.getColumnIndex("transfer_user_id")));
			if (isUser != null && isUser.equals("yes"))
				friendList.add(info);
		}
		cursor.close();
		return friendList;
	}

	/**
	 * Same pattern on the pinyin column; results keep the SQL firstletter order and are not
	 * re-sorted with sortFriends.
	 */
	static ArrayList queryFriendsByPinyin(FriendsActivity activity, String keyword) {
		ArrayList friendList = new ArrayList();
		Cursor cursor = activity.db.rawQuery("SELECT * FROM friends where login_phone = '" + activity.userPhone
				+ "' and pinyin like ? ORDER BY firstletter", new String[] { "%" + keyword + "%" });
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			PersonInfo info = new PersonInfo(currentActivity);
			info.setName(cursor.getString(cursor.getColumnIndex("name")));
			List phones = new ArrayList();
			phones.add(cursor.getString(cursor.getColumnIndex("phone")));
			info.setPhone(phones);
			info.setFirstLetter(cursor.getString(cursor.getColumnIndex("firstletter")));
			info.setRealname(cursor.getString(cursor.getColumnIndex("realname")));
			info.setPhotoId(cursor.getString(cursor.getColumnIndex("headimg")));
			info.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
			String isUser = cursor.getString(cursor.getColumnIndex("isuser"));
			info.setIsUser(isUser);
			info.setTransfer_user_id(cursor.getString(cursor.getColumnIndex("transfer_user_id")));
			if (isUser != null && isUser.equals("yes"))
				friendList.add(info);
		}
		cursor.close();
		return friendList;
	}

	/**
	 * Asks the server for the friend list: logged_uuid is signed by SignedQueryBuilder into a
	 * single gcdata parameter, and the reply arrives later at requestListener under id 1101.
	 * Nothing is written to the local table here, so the list on screen stays the cached one until
	 * that reply is handled.
	 */
	final void loadFriends() {
		HashMap map = new HashMap();
		HashMap map1 = new HashMap();
		map1.put("logged_uuid", loggedUuid);
		Activity currentActivity = FriendsActivity.currentActivity;
		
		map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
		LoginRequestAlt.request(currentActivity, "http://service.example/svc/user-friend/read-lst/", requestListener, 1101, map, false);
	}

	/**
	 * Sends a signed delete naming both the logged-in user and the friend's transfer_user_id; the
	 * reply comes to the same requestListener under id 1103, and the local row is left untouched
	 * here.
	 */
	protected final void deleteFriend(PersonInfo personinfo) {
		
		HashMap map = new HashMap();
		HashMap map1 = new HashMap();		
		map1.put("logged_uuid", loggedUuid);
		map1.put("others_uuid", personinfo.getTransfer_user_id());
		String gcdata;
		Activity currentActivity1 = FriendsActivity.currentActivity;
		gcdata = SignedQueryBuilder.buildSignedQuery(map1);
		
		map.put("gcdata", gcdata);
		LoginRequestAlt.request(currentActivity1, "http://service.example/svc/user-friend/delete/", requestListener, 1103, map, true);

	}

	

	/**
	 * Shows the letter side bar only while there are friends to index.
	 */
	final void refreshLetterIndex() {
		letterListView.setVisibility(contacts.isEmpty() ? View.GONE : View.VISIBLE);
	}

	/**
	 * Sorts the given list in place with FriendsLetterComparator, which receives this activity;
	 * onCreate applies it even though the SQL already orders by firstletter, so the comparator's
	 * order is the one shown.
	 */
	public final void sortFriends(List list) {
		FriendsLetterComparator comparator = new FriendsLetterComparator(this);
		Collections.sort(list, comparator);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.transfer_contacts_list);
		searchView = (AutoCompleteTextView) findViewById(R.id.search);
		listView = (ListView) findViewById(R.id.contact_list);
		letterListView = (MyLetterListView) findViewById(R.id.contactLettersListView);
		setTitleText("选择好友");
		setRightButtonBackground(R.drawable.icon_add_friend);
		rightButton.setPadding(30, 0, 20, 0);
		rightButton.setOnClickListener(new OpenContactsClickListener(this));
		searchView.addTextChangedListener(new SearchTextWatcher(this));
		// Must be set before any database call, because every query builds its filter from
		// userPhone.
		loggedUuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
		userPhone = PennyPrefs.getString(currentActivity, "user_telephone", "");
		dbHelper = new com.zaldetec.very.wallet.db.FriendsDbHelper(currentActivity);
		// The database has to be open before queryFriends runs a few lines below.
		db = dbHelper.getWritableDatabase();
		// The network fetch starts first but runs asynchronously, so the cached rows read next are
		// what the list shows initially.
		loadFriends();
		friends = queryFriends();
		// contacts is static and may still hold entries from a previous instance, so it is emptied
		// before the fresh rows are added.
		contacts.clear();
		sortFriends(friends);
		contacts.addAll(friends);
		contactsAdapter = new ContactsAdapter2(this, this, contacts);
		
		listView.setAdapter(contactsAdapter);
		sideAdapter = new FriendsHideRunnable(this, (byte) 0);
		letterOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.item_city_overlay, null);
		// Starts invisible and is attached to the window right away, so later only its visibility
		// has to change.
		letterOverlay.setVisibility(View.INVISIBLE);
		android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(-2, -2, 2, 24, PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		// Added straight to the WindowManager rather than to the layout, so it floats above the
		// activity and has to be removed in onDestroy.
		windowManager.addView(letterOverlay, params);
		letterListView.setOnLetterChangedListener(new LetterIndexListener(this));

		listView.setOnItemClickListener(new FriendItemClickListener(this));
		listView.setOnItemLongClickListener(new FriendItemLongClickListener(this));
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (db != null && db.isOpen())			
			db.close();
		// A view left in the WindowManager after the activity is destroyed leaks its window, so
		// the overlay is removed here.
		windowManager.removeView(letterOverlay);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back to this screen only re-requests the list from the server; the local table is
		// not re-read here.
		loadFriends();
	}

	
}
