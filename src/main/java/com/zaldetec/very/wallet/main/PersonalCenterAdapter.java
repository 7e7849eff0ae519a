/*
 * Expandable list adapter for the personal centre that reads its groups and child items straight
 * from activity.groups and builds rows with the activity's inflater. Each group row shows a
 * per-group icon, a title and an arrow whose direction follows activity.sectionCounts, which the
 * expand and collapse listeners keep up to date. Child rows in group 0 are title and content pairs
 * without an arrow; rows in other groups show a title, an arrow and a tip icon. The tip is hidden
 * only when the user's gesture lock is on and have_pay_password is "1".
 */
package com.zaldetec.very.wallet.main;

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

/**
 * 个人中心的adapter
 */
final class PersonalCenterAdapter extends BaseExpandableListAdapter {

    final PersonalCenterActivity activity;

    PersonalCenterAdapter(final PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object getChild(final int groupPosition, final int childPosition) {
        // Throws IndexOutOfBoundsException for positions outside groups or outside that group's
        // childList.
        return activity.groups.get(groupPosition).childList.get(childPosition);
    }

    @Override
    public final long getChildId(final int groupPosition, final int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public final View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        final UserInfoItem entity = activity.groups.get(groupPosition).childList.get(childPosition);
        // Each call inflates a new row from a layout chosen by group, so convertView is not reused
        // for children.
        if (groupPosition == 0) {
            convertView = activity.inflater.inflate(R.layout.item_expandable_child, null);
            final TextView tv1 = (TextView) convertView.findViewById(R.id.item_expandable_child_tv1);
            final TextView tv2 = (TextView) convertView.findViewById(R.id.item_expandable_child_tv2);
            final ImageView arrow = (ImageView) convertView.findViewById(R.id.item_expandable_child_arrow);
            final View divider = convertView.findViewById(R.id.item_expandable_child_line);

            tv2.setVisibility(View.VISIBLE);
            tv2.setText(entity.content);

            final ViewGroup.LayoutParams params = tv1.getLayoutParams();
            // LayoutParams width is in pixels, so the title takes 150 px whatever the screen
            // density.
            params.width = 150;
            tv1.setLayoutParams(params);
            tv1.setText(entity.title);
            arrow.setVisibility(View.GONE);
        } else {
            convertView = activity.inflater.inflate(R.layout.item_expandable_child2, null);
            final TextView tv = (TextView) convertView.findViewById(R.id.item_expandable_child_tv1);
            final ImageView tip = (ImageView) convertView.findViewById(R.id.tips);
            final ImageView arrow = (ImageView) convertView.findViewById(R.id.item_expandable_child_arrow);
            final View divider = convertView.findViewById(R.id.item_expandable_child_line);
            // Gesture state is stored per user, under a key made of the current user uuid followed
            // by GestureOpen.
            boolean isOpen = GesturePrefs.getBoolean(PersonalCenterActivity.currentActivity, MyApplication.currentUserUuid + "GestureOpen", false);
            String have_pay_password = PennyPrefs.getString(PersonalCenterActivity.currentActivity, "have_pay_password", "");
            // Only children 0 and 1 set the tip. For child 0, gesture on with flag "1" hides it,
            // while gesture off or flag "0" shows it; child 1 always hides it.
            switch (childPosition) {
                case 0:
                    if (isOpen && have_pay_password.equals("1")) {
                        tip.setVisibility(View.INVISIBLE);
                    } else {
                        tip.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    tip.setVisibility(View.INVISIBLE);
                    break;
            }

            tv.setText(entity.title);
            arrow.setVisibility(View.VISIBLE);
        }

        // The last child hides its divider: with 3 children, position 2 hides it and positions 0
        // and 1 show it.
        if (childPosition == activity.groups.get(groupPosition).childList.size() - 1) {
            convertView.findViewById(R.id.item_expandable_child_line).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.item_expandable_child_line).setVisibility(View.VISIBLE);

        }
        return convertView;
    }

    @Override
    public final int getChildrenCount(final int groupPosition) {
        return activity.groups.get(groupPosition).childList.size();
    }

    @Override
    public final Object getGroup(final int groupPosition) {
        return activity.groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return activity.groups.size();
    }

    @Override
    public final long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        // Group rows do reuse convertView, which is why the arrow image is set again on every call
        // below.
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.item_expandable_group, null);
        }

        final TextView textView = (TextView) convertView.findViewById(R.id.item_expandable_group_tv);
        final ImageView iconImg = (ImageView) convertView.findViewById(R.id.item_expandable_group_img);
        final ImageView arrow = (ImageView) convertView.findViewById(R.id.item_expandable_group_arrow);
        final ImageView tip = (ImageView) convertView.findViewById(R.id.tips);

        // sectionCounts must hold at least getGroupCount() entries. A value of 0 means collapsed
        // and gets the down arrow; any other value gets the up arrow.
        if (activity.sectionCounts[groupPosition] == 0) {
            arrow.setImageResource(R.drawable.item_group_arrow);
        } else {
            arrow.setImageResource(R.drawable.item_group_arrow_up);
        }
        if (groupPosition == 0) {
            iconImg.setImageResource(R.drawable.icon_personal_center_account);
            tip.setVisibility(View.INVISIBLE);
        } else if (groupPosition == 1) {
            iconImg.setImageResource(R.drawable.icon_personal_center_pay);
            // Same rule as child 0's tip, so the group 1 header shows a tip exactly when its first
            // child does.
            boolean isOpen = GesturePrefs.getBoolean(PersonalCenterActivity.currentActivity, MyApplication.currentUserUuid + "GestureOpen", false);
            String have_pay_password = PennyPrefs.getString(PersonalCenterActivity.currentActivity, "have_pay_password", "");
            if (isOpen && have_pay_password.equals("1")) {
                tip.setVisibility(View.INVISIBLE);
            } else {
                tip.setVisibility(View.VISIBLE);
            }
        }
        textView.setText(activity.groups.get(groupPosition).title);

        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids come from positions, not data, so they do not stay with an item when groups changes.
        return false;
    }

    @Override
    public final boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Every child reports itself selectable, so child click listeners receive taps on every
        // row, including group 0.
        return true;
    }

}
