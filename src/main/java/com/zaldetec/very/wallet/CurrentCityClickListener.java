/*
 * Returns the auto-located city to the caller. On a tap it puts selectedCityId under "city" and
 * selectedCity under "id", and shows the auto-position text as a toast. It then sets result 9999
 * and finishes the activity.
 */
package com.zaldetec.very.wallet;

import android.content.Intent;
import android.view.View;

final class CurrentCityClickListener implements View.OnClickListener {

    CurrentCityClickListener(CityListActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onClick(View arg0) {
		Intent intent = new Intent();
		intent.putExtra("city", this.activity.selectedCityId);
		intent.putExtra("id", this.activity.selectedCity);
        this.activity.showToast(this.activity.autoPositionText.getText().toString());
		this.activity.setResult(9999, intent);
		this.activity.finish();
    }

    final CityListActivity activity;

}
