/*
 * Validates the add-card form and, if it passes, starts NewPayPasswordActivity for a result,
 * passing the card and area data. Checks run in order and stop at the first failure with a toast:
 * owner name present, branch present, branch passes isChineseText, branch free of Chinese
 * punctuation, then an area chosen. After that, the have_pay_password preference decides the path.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.Validator;

final class BankCardSubmitListener implements View.OnClickListener {
    private final AddBankCardActivity activity;

    BankCardSubmitListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        AddBankCardActivity.hideKeyboard(this.activity);
        String ownerName = this.activity.ownerNameEdit.getText().toString().trim();
        if (ownerName.equals("")) {
            this.activity.showToast("银行不能为空");
        }
        
        else if (this.activity.branchEdit.getText().toString().trim().equals("")) {
            this.activity.showToast("开户行支行不能为空");
        }
        
        else if (!Validator.isChineseText(this.activity.branchEdit.getText().toString().trim())) {
            this.activity.showToast("开户行支行不能有特殊符号");
        }
        
        else if (Validator.containsChinesePunctuation(this.activity.branchEdit.getText().toString().trim())) {
            this.activity.showToast("开户行支行不能有特殊符号");
        }
        
        else if (this.activity.bankName != null && this.activity.cardCity != null && !this.activity.bankName.equals("") && !this.activity.cardCity.equals("")) {
            // 读取have_pay_password，判断是否设置了支付密码
            String havePaypassword = PennyPrefs.getString(AddBankCardActivity.currentActivity, "have_pay_password",	"");	
            // "0" shows the incomplete-info prompt. Any value other than "0" or "1", including the
            // empty default when the key is absent, does nothing.
            if (havePaypassword.equals("0")) {
                if (PayPromptPopup.popupWindow != null){
                    PayPromptPopup.popupWindow = null;
                }
                PayPromptPopup.showIncompleteInfoPrompt(this.activity,	this.activity.confirmButton);
            }
            else if (havePaypassword.equals("1")) {
                // Spaces are stripped, so "6222 0200 1234" is checked and sent as "622202001234".
                String cardNumber = this.activity.cardNumberEdit.getText().toString().replaceAll(" ", "");

                if (Validator.isValidLuhnNumber(cardNumber)) {
                    this.activity.bankCardName = cardNumber;

                    Intent intent = new Intent();
                    intent.setClass(this.activity,	NewPayPasswordActivity.class);
                    intent.putExtra("cardNumber", cardNumber);
                    intent.putExtra("type", "1");
                    // bankName holds the id set by the area picker (a province id, or a city's
                    // provinceId) and is sent as provinceId; cardCity is sent as cityId.
                    intent.putExtra("provinceId", this.activity.bankName);
                    intent.putExtra("cityId", this.activity.cardCity);
                    intent.putExtra("cardbranch",	this.activity.branchEdit.getText().toString().trim());
                    this.activity.startActivityForResult(intent,	8689);
                }
                else {
                    this.activity.showToast("银行卡号不正确");
                }
            }
        }
        else {
            this.activity.showToast("请选择开户行所在地");
        }

    }
}
