/*
 * Drives the personal center screen. Cached profile values from PennyPrefs fill an expandable list
 * plus the balance, bank-card and avatar views, and a user-info request and a balance request are
 * sent on creation and on every resume through the shared networkCallback. Order matters: onCreate
 * sets context, and onActivityCreated builds groupList and the adapter before refreshUserInfo
 * indexes into that list. refreshUserInfo also runs before the requests, so the static telephone
 * is already filled from preferences. A picked image or camera photo (codes 1 and 2) goes to a
 * square crop with code 3, whose bitmap is saved as a PNG and uploaded, with uploadHandler
 * receiving the result.
 */
package com.zaldetec.very.wallet.main;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.UserInfoGroup;
import com.zaldetec.very.wallet.entity.UserInfoItem;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.upload.UploadTask;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.NetworkUtil;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.view.CircularImage;
import com.zaldetec.very.wallet.view.MyExpandableListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCenterFragment extends Fragment{

	private RelativeLayout unitLayout;
	private LinearLayout shutdownLayout;
	private RelativeLayout aboutLayout;
	private LinearLayout addBankLayout;
	private TextView bankNumText;
	private RelativeLayout verybaoLayout;
	int[] expandStates = new int[3];
	private Bitmap avatarBitmap;
	private String avatarPath;
	Context context;
	MyExpandableListView listView;
	UserCenterExpandableAdapter adapter;
	/**
	 * Fixed path on external storage; case 2 of onActivityResult reads this file and starts a crop
	 * only when it exists.
	 */
	File tempPhotoFile = new File(Environment.getExternalStorageDirectory()
			+ "/tcgTem.jpg");
	/**
	 * refreshUserInfo relies on group 0 holding name, phone and email as children 0, 1 and 2, in
	 * the order onActivityCreated adds them.
	 */
	List groupList = new ArrayList();
	protected DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	CircularImage avatarImage;
	ChooseAvatarPopup itemHolder;
	LayoutInflater layoutInflater;
	LinearLayout bankLayout;
	private LinearLayout balanceLayout;
	/**
	 * Static, so it outlives this fragment instance; refreshUserInfo overwrites it only with a
	 * non-empty stored phone, and both requests send it.
	 */
	private static String telephone;
	String avatarUrl;
	TextView balanceText;
	/**
	 * Constructed with this fragment and passed to UploadTask.execute in the crop branch of
	 * onActivityResult.
	 */
	Handler uploadHandler = new UserCenterHandler(this);
	/**
	 * Shared by requestUserInfo and requestUserSurplus; the two calls differ in the integer passed
	 * with it, 1006 and 1047.
	 */
	private ResponseCallback networkCallback = new UserInfoResponseCallback(this);

	/**
	 * Copies cached values from PennyPrefs into the views. It needs onActivityCreated to have
	 * built the views, groupList, adapter and displayOptions first, because it dereferences and
	 * indexes all of them.
	 */
	final void refreshUserInfo()
	{
		String balance = PennyPrefs.getString(context, "user_surplus", "");
		balanceText.setText(balance);
		String card  = PennyPrefs.getString(context, "user_cardnumber", "0");
		// A card number of "0", which is also the default, means no card is stored: the bank row
		// is hidden and the add-card row is shown instead.
		if(card.equals("0"))
		{
			bankLayout.setVisibility(View.GONE);
			addBankLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			bankLayout.setVisibility(View.VISIBLE);
			addBankLayout.setVisibility(View.GONE);
			
		}
		bankNumText.setText(PennyPrefs.getString(context, "user_cardnumber", "0"));
		String user_name = PennyPrefs.getString(context,
				"user_realname", "");
		String user_email = PennyPrefs.getString(context,
				"user_email", "");
		// A stored literal "null" for name or email is shown as blank; the phone value gets no
		// such check.
		if (user_name.equals("null"))
			user_name = "";
		if (user_email.equals("null"))
			user_email = "";
		String user_phone = PennyPrefs.getString(context,
				"user_telephone", "");
		((UserInfoItem) ((UserInfoGroup) groupList.get(0)).childList
				.get(0)).content = user_name;
		((UserInfoItem) ((UserInfoGroup) groupList.get(0)).childList
				.get(1)).content = user_phone;
		((UserInfoItem) ((UserInfoGroup) groupList.get(0)).childList
				.get(2)).content = user_email;
		// Only fields of existing items changed, so without this the list would keep drawing the
		// old contents.
		adapter.notifyDataSetChanged();
		String user_tel = PennyPrefs.getString(context,
				"user_telephone", "");
		if (!user_tel.equals(""))
			telephone = user_tel;
		avatarUrl = PennyPrefs.getString(context, "user_img", "");
		// displayOptions supplies the person_logo image for an empty URL, for a failed load and
		// while loading.
		imageLoader.displayImage(avatarUrl, avatarImage, displayOptions);
	}
	private void startCrop(Uri uri) {
		// Request code 3 routes the result back to the save-and-upload branch of onActivityResult.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// A 1:1 aspect with 300x300 output gives a square avatar, and return-data true puts the
		// cropped Bitmap in the result extras under "data", where case 3 reads it.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}
	
	/**
	 * Signs uuid and telephone into gcdata, sends the phone again as USRMP in meng_data, and adds
	 * the current time in milliseconds as a string. telephone is whatever refreshUserInfo or an
	 * earlier instance left in the static field.
	 */
	private void requestUserInfo(String uuid) {
		Map map = new HashMap();
		Map gcMap = new HashMap();

		gcMap.put("uuid", uuid);
		gcMap.put("telephone", telephone);

		map.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcMap));

		Map mengData = new HashMap();
		mengData.put("USRMP", telephone);
		map.put("meng_data", RequestBuilder.buildRequest(mengData, context));
		map.put("time",
				new StringBuilder(String.valueOf(System.currentTimeMillis()))
						.toString());
		LoginRequestAlt.request(context,
				"http://service.example/app/user/info/",
				networkCallback, 1006, map, false);
	}
	
	/**
	 * Same request envelope as requestUserInfo, but gcdata carries only the uuid; the phone still
	 * goes into meng_data.
	 */
	private void requestUserSurplus(String uuid) {
		Map map = new HashMap();
		Map gcMap = new HashMap();

		gcMap.put("uuid", uuid);

		map.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcMap));

		Map mengData = new HashMap();
		mengData.put("USRMP", telephone);
		map.put("meng_data", RequestBuilder.buildRequest(mengData, context));
		map.put("time",
				new StringBuilder(String.valueOf(System.currentTimeMillis()))
						.toString());
		LoginRequestAlt.request(context,
				"http://service.example/app/user/get-user-surplus/",
				networkCallback, 1047, map, false);
	}
	
	/**
	 * Each call returns a new UserOverlayAnimationListener bound to this fragment and the given
	 * view.
	 */
	public final Animation.AnimationListener createAnimationListener(final View v) {
        return new UserOverlayAnimationListener(this, v);
    }
	protected final void showToast(String str){
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		listView = (MyExpandableListView) getView().findViewById(
				R.id.personal_center_expandable_listview);
		avatarImage = (CircularImage) getView().findViewById(
				R.id.personal_center_circular_avatar);
		balanceLayout = (LinearLayout) getView().findViewById(
				R.id.personal_center_relat_balance);
		bankLayout = (LinearLayout) getView().findViewById(
				R.id.personal_center_relat_bank);
		balanceText = (TextView) getView().findViewById(
				R.id.personal_center_balance);
		shutdownLayout = (LinearLayout) getView().findViewById(R.id.shutdown);
		aboutLayout = (RelativeLayout) getView().findViewById(R.id.about);
		bankNumText = (TextView) getView().findViewById(R.id.personal_center_num_bank);
	    addBankLayout = (LinearLayout) getView().findViewById(R.id.add_bank);
	    verybaoLayout = (RelativeLayout) getView().findViewById(R.id.verybao);
	    unitLayout = (RelativeLayout) getView().findViewById(R.id.unit);
	    
		// Images are cached in memory and on disk, scaled exactly and decoded as RGB_565, which
		// uses 2 bytes per pixel instead of the 4 of ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.person_logo)
				.showImageOnFail(R.drawable.person_logo)
				.showImageOnLoading(R.drawable.person_logo)
				.resetViewBeforeLoading(true).cacheOnDisk(true)
				.cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(500))
				.displayer(new RoundedBitmapDisplayer(5)).build();

		// context comes from onCreate, which the lifecycle runs before this callback.
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		avatarUrl = PennyPrefs.getString(context, "user_img", "");
		// An empty URL shows the default logo at once; refreshUserInfo below also passes the URL
		// to the loader, whose options map an empty URI to the same image.
		if (avatarUrl.equals(""))
			avatarImage.setImageResource(R.drawable.person_logo);
		UserInfoGroup accountGroup = new UserInfoGroup();
		accountGroup.title = "\u8D26\u6237\u8BE6\u60C5";
		UserInfoItem userName = new UserInfoItem();
		userName.title = "\u59D3\u540D";
		userName.content = "";
		UserInfoItem userPhone = new UserInfoItem();
		userPhone.title = "\u7ED1\u5B9A\u624B\u673A";
		userPhone.content = "";
		UserInfoItem userEmail = new UserInfoItem();
		userEmail.title = "\u90AE\u7BB1";
		userEmail.content = "";
		// Children must be added in the order name, phone, email, because refreshUserInfo writes
		// them by index 0, 1 and 2.
		accountGroup.childList.add(userName);
		accountGroup.childList.add(userPhone);
		accountGroup.childList.add(userEmail);

		UserInfoGroup settingGroup = new UserInfoGroup();
		settingGroup.title = "\u4E2A\u4EBA\u8BBE\u7F6E";
		UserInfoItem passwordCommand = new UserInfoItem();
		passwordCommand.title = "\u5BC6\u7801\u7BA1\u7406";
		passwordCommand.content = "";
		UserInfoItem payCommand = new UserInfoItem();
		payCommand.title = "\u652F\u4ED8\u8BBE\u7F6E";
		payCommand.content = "";
		settingGroup.childList.add(passwordCommand);
		settingGroup.childList.add(payCommand);
		groupList.add(accountGroup);
		groupList.add(settingGroup);
		// Created only after groupList holds both groups, and it is given the fragment itself.
		adapter = new UserCenterExpandableAdapter(this);
		listView.setAdapter(adapter);
		// Runs before the two requests so that telephone is filled from preferences before it goes
		// into them.
		refreshUserInfo();
		requestUserInfo(PennyPrefs.getString(context, "user_uuid", ""));
	    requestUserSurplus(PennyPrefs.getString(context, "user_uuid", ""));
		// Publishes the stored uuid into a static field of MyApplication.
		MyApplication.currentUserUuid = PennyPrefs.getString(context, "user_uuid", "");
		addBankLayout.setOnClickListener(new UserAddCardClickListener(this));

		unitLayout.setOnClickListener(new UserUnitBaoClickListener(this));

		verybaoLayout.setOnClickListener(new UserVeryBaoClickListener(this));

		
		shutdownLayout.setOnClickListener(new UserLogoutClickListener(this));

		avatarImage.setOnClickListener(new UserPopupClickListener(this));
		listView.setOnGroupExpandListener(new UserCenterGroupExpandListener(this));
		listView.setOnGroupCollapseListener(new UserCenterGroupCollapseListener(this));

		listView.setOnChildClickListener(new UserCenterChildClickListener(this));
		balanceLayout.setOnClickListener(new UserBalanceClickListener(this));
		bankLayout.setOnClickListener(new UserBankCardClickListener(this));
		aboutLayout.setOnClickListener(new UserAboutClickListener(this));		 	

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1: picked image, 2: camera photo in the temp file, 3: cropped result
		switch (requestCode) {
		case 1:
			// A null result starts no crop.
			if (data != null) {
				Uri uri = data.getData();
				startCrop(uri);
			}
			break;
		case 2:
			// The photo is read from tempPhotoFile, not from the intent, and the crop starts only
			// if that file exists.
			if (tempPhotoFile.exists()) {
				Uri uri = Uri.fromFile(tempPhotoFile);
				startCrop(uri);
			}
			break;
		case 3:
			OutputStream imgOut = null;
			// saved stays false when the extras, the bitmap, the file or the compress step is
			// missing or fails, and nothing is uploaded then.
			boolean saved = false;
			if (data == null) {
				break;

			}
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				avatarBitmap = (Bitmap) bundle.getParcelable("data");
				if (avatarBitmap != null) {
					Bitmap tempBitmap = avatarBitmap;
					// Each crop overwrites the same PNG path, and that path is what gets uploaded.
					avatarPath = Environment.getExternalStorageDirectory()
							.getPath() + "/tcgTemUser.png";
					File appDir = new File(avatarPath);
					try {
						appDir.createNewFile();
						imgOut = new FileOutputStream(appDir);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (imgOut != null) {
						// PNG is lossless, so the quality value 100 has no effect on the output.
						saved = tempBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG,
								100, imgOut);
						try {
							imgOut.flush();
							imgOut.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			if (!saved) {
				break;
			}
			String user_uuid = PennyPrefs.getString(context, "user_uuid", "");
			// The upload runs only with a network; otherwise a long toast is shown, and the saved
			// file stays until the next crop overwrites it.
			if (NetworkUtil.isNetworkAvailable(context)) {
				(new UploadTask(context,
						"http://service.example/app/user/upload-headimg/",
						avatarPath, user_uuid)).execute(uploadHandler);

			} else {
				Toast.makeText(context,
						"\u5F53\u524D\u65E0\u7F51\u7EDC\u8FDE\u63A5\uFF0C\u8BF7\u5F00\u542F\u7F51\u7EDC.", Toast.LENGTH_LONG)
						.show();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity() is non-null here because onCreate runs after the fragment is attached;
		// every later PennyPrefs call uses this context.
		context = getActivity();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_personal_center, container,
				false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including right after onActivityCreated on first display, so both
		// requests are sent again at that point.
		requestUserInfo(PennyPrefs.getString(context, "user_uuid", ""));	
	    requestUserSurplus(PennyPrefs.getString(context, "user_uuid", ""));

	}
}
