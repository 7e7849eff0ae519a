/*
 * Switches the extra-bet option on DaLeTouListActivity by flipping gameType within the pairs 1 and
 * 3, and 2 and 4. It swaps the icon and rewrites totalText with the note count and the new amount.
 * Any other gameType leaves everything unchanged.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class ZhuiJiaToggleListener implements View.OnClickListener {

    final DaLeTouListActivity activity;

    ZhuiJiaToggleListener(DaLeTouListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // States 3 and 4 carry the extra bet (3 per note), 1 and 2 do not (2 per note)
        switch (activity.gameType) {
            // Example: with gameType 1 and totalNotes 5, a click sets gameType to 3 and shows an
            // amount of 15.
            case 1:
                activity.gameType = 3;
                activity.zhuijiaView.setImageResource(R.drawable.icon_zhuijia);
                activity.totalText.setText("\u5171" + activity.totalNotes + "\u6ce8  " + (activity.totalNotes * 3) + "\u5143");
                break;
            case 2:
                activity.gameType = 4;
                activity.zhuijiaView.setImageResource(R.drawable.icon_zhuijia);
                activity.totalText.setText("\u5171" + activity.totalNotes + "\u6ce8  " + (activity.totalNotes * 3) + "\u5143");
                break;
            // Turning the option off returns each state to the one it came from, so 3 goes back to
            // 1 and 4 to 2, and the distinction between 1 and 2 is kept.
            case 3:
                activity.gameType = 1;
                activity.zhuijiaView.setImageResource(R.drawable.icon_zhuijia_no);
                activity.totalText.setText("\u5171" + activity.totalNotes + "\u6ce8  " + (activity.totalNotes * 2) + "\u5143");
                break;
            case 4:
                activity.gameType = 2;
                activity.zhuijiaView.setImageResource(R.drawable.icon_zhuijia_no);
                activity.totalText.setText("\u5171" + activity.totalNotes + "\u6ce8  " + (activity.totalNotes * 2) + "\u5143");
                break;
        }

    }
}
