/*
 * Feeds the user center's expandable list from fragment.groupList, where each UserInfoGroup holds
 * a childList of UserInfoItem rows. Group 0 shows title and content pairs; later groups show a
 * title, an arrow and a tips badge. The badge on group 1's header, and on the first child of every
 * group after 0, is hidden only when the per-user gesture flag is on and the stored
 * have_pay_password value is "1". Header arrows follow fragment.expandStates, which the expand and
 * collapse listeners keep up to date.
 */
package com.zaldetec.very.wallet.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.UserInfoGroup;
import com.zaldetec.very.wallet.entity.UserInfoItem;
import com.zaldetec.very.wallet.util.GesturePrefs;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class UserCenterExpandableAdapter extends BaseExpandableListAdapter {
	final UserCenterFragment fragment;

	UserCenterExpandableAdapter(UserCenterFragment userCenterFragment) {
		fragment = userCenterFragment;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((UserInfoGroup) fragment.groupList.get(groupPosition)).childList
				.get(childPosition);
	}

	/**
	 * Ids are just positions and hasStableIds returns false, so an id only names a row within the
	 * current data.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		UserInfoItem item = (UserInfoItem) ((UserInfoGroup) fragment.groupList
				.get(groupPosition)).childList.get(childPosition);
		TextView tv1 = null;
		TextView tv2 = null;
		ImageView tips = null;
		ImageView arrow = null;
		View line = null;

		// A fresh view is inflated on every call instead of reusing convertView, because group 0
		// and the other groups use two different row layouts and a recycled row could come from
		// the other one.
		if (groupPosition == 0) {
			convertView = fragment.layoutInflater.inflate(
					R.layout.item_expandable_child, null);
			tv1 = (TextView) convertView
					.findViewById(R.id.item_expandable_child_tv1);
			tv2 = (TextView) convertView
					.findViewById(R.id.item_expandable_child_tv2);
			arrow = (ImageView) convertView
					.findViewById(R.id.item_expandable_child_arrow);
			line = convertView.findViewById(R.id.item_expandable_child_line);

			tv2.setVisibility(View.VISIBLE);
			tv2.setText(item.content);
			ViewGroup.LayoutParams lp1 = tv1.getLayoutParams();
			// The title column gets a fixed 150-pixel width in group 0 rows.
			lp1.width = 150;
			tv1.setLayoutParams(lp1);
			tv1.setText(item.title);
			arrow.setVisibility(View.GONE);

		} else {
			convertView = fragment.layoutInflater.inflate(
					R.layout.item_expandable_child2, null);
			tv1 = (TextView) convertView
					.findViewById(R.id.item_expandable_child_tv1);
			tips = (ImageView) convertView.findViewById(R.id.tips);
			arrow = (ImageView) convertView
					.findViewById(R.id.item_expandable_child_arrow);
			line = convertView.findViewById(R.id.item_expandable_child_line);

			// The gesture flag is stored per user: the current user's uuid prefixes the key, and a
			// missing value counts as false.
			boolean gestureOpen = GesturePrefs.getBoolean(fragment.context, MyApplication.currentUserUuid + "GestureOpen",false);// 是否打开手势
			String pass = PennyPrefs.getString(fragment.context,
					"have_pay_password", "");

			// Only the first two children set the badge; any later child keeps its layout's
			// default visibility.
			switch (childPosition) {
			case 0:
				if (gestureOpen && pass.equals("1")) {// 打开手势和有支付密码的时候
					tips.setVisibility(View.INVISIBLE);
				} else {
					tips.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				tips.setVisibility(View.INVISIBLE);
				break;

			}

			tv1.setText(item.title);
			arrow.setVisibility(View.VISIBLE);
		}

		// The last child of a group hides its divider.
		if (childPosition == ((UserInfoGroup) fragment.
				groupList.get(groupPosition)).childList.size() - 1) {
			line.setVisibility(View.GONE);
		} else {
			line.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((UserInfoGroup) fragment.groupList.get(groupPosition)).childList
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return fragment.groupList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return fragment.groupList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Headers reuse convertView, since every group header uses the same layout.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) fragment.context
					.getSystemService(fragment.context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_expandable_group, null);
		}
		TextView title = (TextView) convertView
				.findViewById(R.id.item_expandable_group_tv);
		ImageView img = (ImageView) convertView
				.findViewById(R.id.item_expandable_group_img);
		ImageView arrow = (ImageView) convertView
				.findViewById(R.id.item_expandable_group_arrow);
		ImageView tips = (ImageView) convertView.findViewById(R.id.tips);
		// 0 means collapsed and shows the down arrow; any other value shows the up arrow.
		if (fragment.expandStates[groupPosition] == 0) {
			arrow.setImageResource(R.drawable.item_group_arrow);
		} else {
			arrow.setImageResource(R.drawable.item_group_arrow_up);
		}
		// Only groups 0 and 1 set an icon and a badge state here; a header at any other position
		// keeps what its layout or recycled view already had.
		if (groupPosition == 0) {
			img.setImageResource(R.drawable.icon_personal_center_account);
			tips.setVisibility(View.INVISIBLE);
		} else if (groupPosition == 1) {
			img.setImageResource(R.drawable.icon_personal_center_pay);
			boolean gestureOpen = GesturePrefs.getBoolean(fragment.context, MyApplication.currentUserUuid + "GestureOpen",false);// 是否打开手势
			String pass = PennyPrefs.getString(fragment.context,
					"have_pay_password", "");
			if (gestureOpen && pass.equals("1")) {// 有支付密码并开启手势密码
				tips.setVisibility(View.INVISIBLE);
			} else {
				tips.setVisibility(View.VISIBLE);
			}
		}

		title.setText( ((UserInfoGroup) fragment.groupList.get(groupPosition)).title);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPostion, int childPosition) {
		return true;
	}

}
