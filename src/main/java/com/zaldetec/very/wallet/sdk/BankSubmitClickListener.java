/*
 * Validates the add-bank form on submit and, if every check passes, starts the new-pay-password
 * screen for a result, with the card data as extras. Checks run in a fixed order and stop at the
 * first failure with a toast, so the user sees one message at a time. The card number is read with
 * spaces removed, because the format watcher inserts them between groups of four digits.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

final class BankSubmitClickListener implements View.OnClickListener {
  final SDKAddBankActivity activity;

  BankSubmitClickListener(SDKAddBankActivity addBankActivity) {
    activity = addBankActivity;
  }

  public final void onClick(View arg0) {
    SDKAddBankActivity.hideKeyboard(activity);

    if (activity.cardOwnerEdit.getText().toString().trim().equals("")) {
      activity.showToast("银行不能为空");
      return;
    }

    if (activity.cardBranch.getText().toString().trim().equals("")) {
      activity.showToast("开户行支行不能为空");
      return;
    }
    if (!Validator.isChineseText(activity.cardBranch.getText().toString()
        .trim())) {
      activity.showToast("开户行支行不能有特殊符号");
      return;
    }
    if (Validator.containsChinesePunctuation(activity.cardBranch.getText()
        .toString().trim())) {
      activity.showToast("开户行支行不能有特殊符号");
      return;
    }

    // The area picker's list clicks fill bankName and cardNo with the selected province and city
    // ids, and a province change clears cardNo, so this fails until a city is picked.
    if (activity.bankName == null || activity.cardNo == null
        || activity.bankName.equals("") || activity.cardNo.equals("")) {
      activity.showToast("请选择开户行所在地");
      return;
    }

    String creditCardNumber = activity.bankNumEdit
        .getText().toString().replaceAll(" ", "");
    if (TextUtils.isEmpty(creditCardNumber)) {
      activity.showToast("银行卡号不能为空");
      return;
    }

    // The agreement listener keeps enabled in step with the check icon.
    if (!activity.enabled) {
      activity.showToast("请阅读并同意示例支付认证服务协议");
      return;
    }

    // The check sees the digits only; for example, 4111 1111 1111 1111 arrives here as
    // 4111111111111111.
    if (!Validator.isValidLuhnNumber(creditCardNumber)) {
      activity.showToast("银行卡号不正确");
      return;
    }

    Intent intent = new Intent();
    intent.setClass(activity, SDKNewPayPasswordActivity.class);
    intent.putExtra("cardNumber", creditCardNumber);
    // The extras carry bankName as provinceId and cardNo as cityId, matching what the picker
    // stores in them.
    intent.putExtra("provinceId", activity.bankName);
    intent.putExtra("cityId", activity.cardNo);
    intent.putExtra("cardbranch", activity.cardBranch.getText()
        .toString().trim());

    // Request code 200 identifies this launch when the result comes back to the activity.
    activity.startActivityForResult(intent, 200);
  }
}
