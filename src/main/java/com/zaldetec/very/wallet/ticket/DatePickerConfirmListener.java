/*
 * Confirm button of the birthday popup; it reads the popup's selectedYear, selectedMonth and
 * selectedDay and writes the result into the popup's activity.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class DatePickerConfirmListener implements View.OnClickListener {

  /**
   * 创建一个点击监听器，确定传入的日期是否合法
   * 
   * @param dialog
   */
  DatePickerConfirmListener(BirthdayPopup dialog) {
    this.dialog = dialog;
  }

  /**
   * 监听点击事件，如果选择日期或月份为空则提示用户进行选择，否则把选择的日期和当期传递给activity进行处理
   * 
   * @param view
   */
  @Override
  public void onClick(View view) {
    if (dialog.selectedYear == null || dialog.selectedMonth == null || 
        dialog.selectedDay == null) {
      dialog.activity.showToast("请选择出生日期");
    } else {
      // Values are joined with dashes as they stand, e.g. 1990, 3, 7 gives "1990-3-7"; any zero
      // padding must already be in the values.
      dialog.activity.birthText.setText(dialog.selectedYear + "-" + 
          dialog.selectedMonth + "-" + dialog.selectedDay);
      // Only year and month go into the age category; the day is not passed.
      dialog.activity.computeAgeCategory(dialog.selectedYear, 
          dialog.selectedMonth);
      dialog.activity.birthdayText = dialog.selectedYear + "-" + 
          dialog.selectedMonth + "-" + dialog.selectedDay;
      dialog.dismiss();
    }
  }
  
  final BirthdayPopup dialog;
  
}
