/*
 * Makes the tapped entry the only selected paper, records its flag as idType and its name as
 * idNumber on the activity, then redraws the list.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;
import android.widget.AdapterView;

final class PaperItemClickListener implements AdapterView.OnItemClickListener {

    final PaperPopupWindow popup;

    PaperItemClickListener(PaperPopupWindow popup) {

        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        int cont = 0;
        // Clearing every select flag first keeps at most one entry selected; position must index
        // into papers.
        while (cont < popup.activity.papers.size()) {
            popup.activity.papers.get(cont).select = false;
            cont += 1;
        }
        popup.activity.papers.get(position).select = true;
        popup.activity.idType = popup.activity.papers.get(position).flag;
        popup.activity.idNumber = popup.activity.papers.get(position).name;
        popup.activity.paperAdapter.notifyDataSetChanged();
    }
}
