/*
 * Completes a search when a suggestion is tapped. It closes the checkedItemMap adapter's cursor
 * and the shared cityDatabase. It then returns the values CitySearchAdapter.convertToString stored
 * in the activity: the name as "city", the id, and the code in cityMode 1. The result code is
 * 9999.
 */
package com.zaldetec.very.wallet;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {

    SearchItemClickListener(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
        // Both checks make these closes no-ops when no adapter or cursor exists or the database is
        // already closed.
        if (this.activity.checkedItemMap != null) {
            Cursor cursor = this.activity.checkedItemMap.getCursor();
            if (cursor != null) {
                cursor.close();
            }
        }
        SQLiteDatabase db = this.activity.cityDatabase;
        if (db != null && this.activity.cityDatabase.isOpen()) {
            this.activity.cityDatabase.close();
        }
        Intent cityIntent = new Intent();
        // These fields hold whatever convertToString wrote last; currentCityCode holds the city
        // name and currentCityName the code.
        cityIntent.putExtra("city", this.activity.currentCityCode);
        cityIntent.putExtra("id", this.activity.currentCityId);
        if (MyApplication.cityMode == 1)
            cityIntent.putExtra("code", this.activity.currentCityName);

        this.activity.setResult(9999, cityIntent);
        this.activity.finish();
    }

    final CityListActivity activity;
}
