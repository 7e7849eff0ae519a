/*
 * Handles a tap on a keyword result. It reads the item map at that position, returns the map's id,
 * text and type as intent extras to the calling screen, and closes the keyword screen.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class KeywordResultClickListener implements AdapterView.OnItemClickListener {
    final HotelKeywordHandler handler;

    KeywordResultClickListener(HotelKeywordHandler hotelKeywordHandler) {
        handler = hotelKeywordHandler;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
        Map<String, Object> selected = (Map) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        // The map must hold itemId, itemText and itemType; a missing key makes toString throw
        // before any result is set.
        intent.putExtra("id", selected.get("itemId").toString());
        intent.putExtra("text", selected.get("itemText").toString());
        intent.putExtra("type", selected.get("itemType").toString());
        // requestCode is passed as the result code, so the caller has to compare the result
        // code against that value.
        handler.activity.setResult(HotelKeywordActivity.requestCode, intent);
        handler.activity.finish();
    }
}
