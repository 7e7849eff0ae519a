/*
 * Returns the entered passenger to the caller with result code 3001 once validateInput passes,
 * carrying name, document type, number, age category and birthday as extras.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Intent;
import android.view.View;

final class PassengerSubmitListener implements View.OnClickListener {
	final AirAddPassengerActivity activity;

	PassengerSubmitListener(AirAddPassengerActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View view) {
		try {
			if (activity.validateInput()) {
				Intent it = new Intent();
				if (activity.birthdayRequired) {
					it.putExtra("birthday", activity.birthdayText);
					String ccc = "born-" + activity.birthdayText;
				} else {
					String year = activity.numberInput.getText().toString().trim().substring(6, 10);
					String month = activity.numberInput.getText().toString().trim().substring(10, 12);
					String day = activity.numberInput.getText().toString().trim().substring(12, 14);
					// Called before ageCategory is put into the extras below.
					activity.computeAgeCategory(year, month);
					it.putExtra("birthday", year + "-" + month + "-" + day);
				}
				it.putExtra("name", activity.nameInput.getText().toString().trim());
				it.putExtra("type", activity.defaultType + "");
				it.putExtra("number", activity.numberInput.getText().toString().trim());
				it.putExtra("agetype", activity.ageCategory + "");
				String ccc = "paperFlag-" + activity.defaultType;
				String ccc1 = "num-" + activity.numberInput.getText().toString().trim();
				String ccc2 = "agetype-" + activity.ageCategory;
				activity.setResult(3001, it);
				activity.finish();
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (android.net.ParseException e) {
			e.printStackTrace();
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}

	}
}
