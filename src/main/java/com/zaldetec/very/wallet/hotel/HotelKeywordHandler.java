/*
 * Main-thread handler for the keyword search screen, driven by codes posted from
 * HotelKeywordResponseListener. Code 0 toasts an error. Code 1 toasts the server text and rebuilds
 * the expandable tag list from the activity's group headers and child map. Code 2 closes the
 * screen and toasts. Code 10 binds the current suggestion strings to the autocomplete field.
 */
package com.zaldetec.very.wallet.hotel;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.FollowListViewAdapter;

import java.util.List;
import java.util.Map;

final class HotelKeywordHandler extends Handler {
    final HotelKeywordActivity activity;

    HotelKeywordHandler(HotelKeywordActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void handleMessage(Message msg) {
        HotelKeywordActivity.dismissLoading();
        switch (msg.what) {
            case 0:
                activity.showToast(msg.obj.toString());
                return;
            case 1:
                activity.showToast(msg.obj.toString());
                activity.followAdapter = new FollowListViewAdapter(activity);
                activity.searchList = activity.followAdapter.GetTreeNode();
                // Each header map supplies a node title from name, and its id is turned into text
                // to pick the child list; for example, header id 1 finds the list stored under
                // "1".
                for (int i = 0; i < activity.groupHeaders.size(); i++) {
                    FollowListViewAdapter.TreeNode node = new FollowListViewAdapter.TreeNode();
                    node.parent = ((Map) activity.groupHeaders.get(i)).get("name");
                    node.childs = (List) activity.childMap.get(((Map) activity.groupHeaders.get(i)).get("id").toString());
                    node.isexpand = false;
                    activity.searchList.add(node);
                }
                // Tapping a tag hands it back to the calling screen through
                // KeywordResultClickListener.
                activity.followAdapter.setListener(new KeywordResultClickListener(this));
                activity.followAdapter.UpdateTreeNode(activity.searchList);
                activity.followAdapter.notifyDataSetChanged();
                activity.expandableListView.setAdapter(activity.followAdapter);
                return;
            case 2:
                activity.finish();
                activity.showToast(msg.obj.toString());
                return;
            case 10:
                // A new adapter is built over the suggestions list on each code 10, so the
                // dropdown shows the entries that were just parsed.
                activity.suggestionAdapter = new ArrayAdapter(activity.getApplicationContext(), R.layout.item_hotel_auto_list, activity.suggestions);
                activity.autoText.setAdapter(activity.suggestionAdapter);
                activity.suggestionAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }
}
