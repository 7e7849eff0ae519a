/*
 * Supplies a list of PersonInfo contacts to a list view, one row per contact, with a letter header
 * on the first row of each first-letter group. The constructor also fills the activity's
 * letterIndex map and letters array, which LetterIndexListener reads to jump to a group, so those
 * activity fields are rebuilt whenever an adapter is created. Rows reuse their views through a
 * ContactViewHolder2 stored as the row tag.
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

final class ContactsAdapter2 extends BaseAdapter {
	
	final FriendsActivity activity;
	private LayoutInflater inflater;
	/**
	 * Raw list of PersonInfo, cast on every access. The grouping only holds if the list is ordered
	 * by first letter.
	 */
	private List items;
	
	public ContactsAdapter2(FriendsActivity activity, Context context, List items){
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		
		// Example: first letters a, a, b give letterIndex {A=0, B=2} and letters [A, null, B].
		// Only positions that start a group get an entry, and the rest stay null.
		this.activity.letterIndex = new HashMap();
		this.activity.letters = new String[items.size()];
		String current = "";
		// Starts as a space so that the first item differs from it and opens a group.
		String previous = " ";
		for(int i = 0; i < items.size(); i++) {
			current = ((PersonInfo)items.get(i)).getFirstLetter();
			if(i - 1 >= 0) {
				previous = ((PersonInfo)items.get(i - 1)).getFirstLetter();
			}
			// Letters are compared as returned but stored under their upper-case form. So adjacent
			// a and A runs each start a group, and the later run's position replaces the earlier
			// one under the same key.
			if(!previous.equals(current)) {
				String alpha = ((PersonInfo)items.get(i)).getFirstLetter().toUpperCase();
				this.activity.letterIndex.put(alpha, i);
				this.activity.letters[i] = alpha;
			}
		}
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
		ContactViewHolder2 holder;
		String current = "";
		String previous = " ";
		// A null convertView means no recycled row exists, so the layout is inflated and its views
		// are looked up once, then kept on the tag for reuse.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.item_contacts_list, null);
			holder = new ContactViewHolder2(this);
			holder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.phoneView = (TextView) convertView.findViewById(R.id.phone);
			holder.logoView = (ImageView) convertView.findViewById(R.id.logo);
			holder.addButton = (Button) convertView.findViewById(R.id.add_btn);
			holder.addedView = (TextView) convertView.findViewById(R.id.added_tv);
			convertView.setTag(holder);
		}else{
			holder = (ContactViewHolder2)convertView.getTag();
		}
		
		holder.nameView.setText(((PersonInfo)items.get(position)).getRealname());
		// Only the first phone number is shown, so each PersonInfo needs at least one phone entry.
		holder.phoneView.setText((String) ((PersonInfo)items.get(position)).getPhone().get(0));
		
		DisplayImageOptions options = new DisplayImageOptions
				.Builder()                        
				.showImageForEmptyUri(R.drawable.bg_main_default_avater)
				.showImageOnFail(R.drawable.bg_main_default_avater)
				.cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer2()).build();
		
		// An empty photo id, or the literal string null, falls back to the local person image.
		// Otherwise the image loader fetches the image and shows the default avatar if the id
		// resolves to nothing or loading fails.
		if(TextUtils.isEmpty(((PersonInfo)items.get(position)).getPhotoId())){
			holder.logoView.setImageResource(R.drawable.person_logo);
		}else{
			if(((PersonInfo)items.get(position)).getPhotoId().equals("null")){
				holder.logoView.setImageResource(R.drawable.person_logo);
			}else{
				activity.imageLoader3.displayImage(((PersonInfo)items.get(position)).getPhotoId(), holder.logoView, options);
			}
		}
		
		current = ((PersonInfo)items.get(position)).getFirstLetter();
		if(position - 1 >= 0) {
			previous = ((PersonInfo)items.get(position - 1)).getFirstLetter();
		}
		// This uses the same rule as the constructor: a header shows only when this row's first
		// letter differs from the row above.
		if(!previous.equals(current)) {
			holder.alphaView.setVisibility(View.VISIBLE);
			holder.alphaView.setText(current);
		} else {
			holder.alphaView.setVisibility(View.GONE);
		}
		
		// Recycled rows are reset on every bind, so neither the add button nor the added label is
		// ever shown in this list.
		holder.addButton.setVisibility(View.GONE);
		holder.addedView.setVisibility(View.GONE);
		
		return convertView;
	}

}
