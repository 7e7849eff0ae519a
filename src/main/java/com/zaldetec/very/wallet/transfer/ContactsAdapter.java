/*
 * Feeds a ListView of PersonInfo contacts and, during construction, builds the activity's letter
 * index for jumping to a group. The callers sort the list before they build the adapter, and both
 * the index and the row headers compare each item with the one before it. Each row shows the name,
 * the first phone number, the avatar, an optional letter header, and either an add button or an
 * added marker.
 */
package com.zaldetec.very.wallet.transfer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.PersonInfo;
import com.zaldetec.very.wallet.view.RoundedBitmapDisplayer2;

import java.util.HashMap;
import java.util.List;

final class ContactsAdapter extends BaseAdapter {

	final ContactsActivity activity;
	private LayoutInflater inflater;
	List items;

	public ContactsAdapter(ContactsActivity activity, Context context, List items) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		this.items = items;

		// Both index structures are replaced with new ones on each construction, so a new adapter
		// always rebuilds them. nameColumns has one slot per item and stays null except at the
		// first item of each letter group.
		activity.pinyinIndex = new HashMap<String, Integer>();
		activity.nameColumns = new String[items.size()];

		for (int i = 0; i < items.size(); i++) {
			String currentStr = ((PersonInfo) items.get(i)).getFirstLetter();
			// The first item is compared with a single space, so it starts a group unless its
			// letter is a space. Example: letters a, a, b give pinyinIndex {A:0, B:2} and
			// nameColumns [A, null, B].
			String previousStr = (i - 1) >= 0 ? ((PersonInfo) items.get(i - 1)).getFirstLetter() : " ";
			if (!previousStr.equals(currentStr)) {
				// Keys and column names are upper-cased, so ContactsLetterListener finds a group
				// only with an upper-case letter.
				String name = ((PersonInfo) items.get(i)).getFirstLetter().toUpperCase();
				activity.pinyinIndex.put(name, i);
				activity.nameColumns[i] = name;
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder;
		// A null convertView means there is no recycled row. Otherwise the holder from its tag is
		// reused, and every field below must be set again because it still shows an older contact.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_contacts_list, null);
			holder = new ContactViewHolder(this);
			holder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.phoneView = (TextView) convertView.findViewById(R.id.phone);
			holder.logoView = (ImageView) convertView.findViewById(R.id.logo);
			holder.addButton = (Button) convertView.findViewById(R.id.add_btn);
			holder.addedView = (TextView) convertView.findViewById(R.id.added_tv);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		holder.nameView.setText(((PersonInfo) items.get(position)).getName());
		// Only the first phone number is shown, and an empty phone list throws here.
		holder.phoneView.setText((String) ((PersonInfo) items.get(position)).getPhone().get(0));
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				// 设置图片Uri为空时显示的图片  
				.showImageForEmptyUri(R.drawable.bg_main_default_avater)
				// 设置图片加载/解码过程中错误时候显示的图片  
				.showImageOnFail(R.drawable.bg_main_default_avater)
				// 设置下载的图片是否缓存在内存中  
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在SD卡中  
				.cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer2())
				.build();// 构建完成
		// An empty photo id and the literal string "null" both fall back to the local placeholder.
		// Any other id goes to the activity's image loader with the options above.
		if (TextUtils.isEmpty(((PersonInfo) items.get(position)).getPhotoId())) {
			holder.logoView.setImageResource(R.drawable.person_logo);
		} else {
			if(((PersonInfo) items.get(position)).getPhotoId().equals("null")){
				holder.logoView.setImageResource(R.drawable.person_logo);
			}else {
				activity.imageLoader2.displayImage(((PersonInfo) items.get(position)).getPhotoId(), holder.logoView, options);
			}
		}
		String currentStr = ((PersonInfo) items.get(position)).getFirstLetter();
		// This repeats the constructor's rule: the header is visible only when the letter differs
		// from the previous row's, so each group shows one header.
		String previousStr = (position - 1) >= 0 ? ((PersonInfo) items.get(position - 1)).getFirstLetter() : " ";
		if (!previousStr.equals(currentStr)) {
			holder.alphaView.setVisibility(View.VISIBLE);
			holder.alphaView.setText(currentStr);
		} else {
			holder.alphaView.setVisibility(View.GONE);
		}
		// Both views are set on each bind because a recycled row keeps the previous contact's
		// visibility.
		if (((PersonInfo) items.get(position)).isFriend()) {
			holder.addButton.setVisibility(View.GONE);
			holder.addedView.setVisibility(View.VISIBLE);
		} else {
			holder.addButton.setVisibility(View.VISIBLE);
			holder.addedView.setVisibility(View.GONE);
		}
		// A new listener is bound on each call so the button carries this row's position, not the
		// position the recycled view first held.
		holder.addButton.setOnClickListener(new AddFriendClickListener(this, position));
		return convertView;
	}
}
