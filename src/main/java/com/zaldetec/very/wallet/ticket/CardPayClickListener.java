/*
 * Validates the card form on the pay screen, showing a toast and stopping at the first failed
 * check, then may start a card check and finally saves the order. The checks run in this order:
 * card number present, bank chosen, validity present and ending in four digits, then CVV present
 * and three digits.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CardPayClickListener implements View.OnClickListener {

  CardPayClickListener(AirBillPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    //卡号格式
    if (activity.cardNumberEdit.getText().toString().trim().equals("")) {
      activity.showToast("卡号格式错误");
      return;
    }
    //银行
    if (activity.selectedBankId == null) {
      activity.showToast("请选择银行");
      return;
    }
    //信用卡有效期 
    if (activity.validityEdit.getText().toString().trim().equals("")) {
      activity.showToast("请填写卡有效期");
      return;
    }
    if (!Validator.endsWithFourDigits(activity.validityEdit.getText().toString().trim())) {
      activity.showToast("卡有效期格式不正确");
      return;
    }
    //验证码
    if (activity.cvvEdit.getText().toString().trim().equals("")) {
      activity.showToast("请填写卡验证码");
      return;
    }
    String cvvString = activity.cvvEdit.getText().toString().trim();
    // matches() needs the whole string to match, so this accepts exactly three digits: "123"
    // passes, "1234" and "12a" fail.
    Pattern typeSelectValidate = Pattern.compile("\\d{3}$");
    Matcher matcher = typeSelectValidate.matcher(cvvString);
    if (!matcher.matches()) {
      activity.showToast("卡验证码格式不正确");
      return;
    }
    
    // The card check is sent only while the switch is enabled, and then either when no card was
    // loaded or when the typed number differs from the loaded unusedText.
    if (activity.checked
        && !activity.cardNumberEdit.getText().toString().trim()
            .equals(activity.unusedText) && activity.enabled) {
      String cardNumber = activity.cardNumberEdit.getText().toString().trim();
      AirBillPayActivity.replaceCreditCard(activity, cardNumber,
          activity.selectedBankId);
    } else if (!activity.checked && activity.enabled) {
      String cardNumber = activity.cardNumberEdit.getText().toString().trim();
      AirBillPayActivity.replaceCreditCard(activity, cardNumber,
          activity.selectedBankId);
    }
    // saveOrder runs whether or not the card check above was started.
    AirBillPayActivity.saveOrder(activity);
    
  }
  
  final AirBillPayActivity activity;
  
}
