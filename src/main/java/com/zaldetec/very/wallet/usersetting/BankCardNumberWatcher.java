/*
 * Reformats a card number field into groups of four characters as the user types.
 * beforeTextChanged clears the buffer and counts the existing spaces. onTextChanged copies the new
 * full text into the buffer and decides whether to reformat. afterTextChanged strips the spaces,
 * puts them back, writes the text and restores the cursor, relying on Android calling the three in
 * that order for each edit.
 */
package com.zaldetec.very.wallet.usersetting;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

// Bank card number text watcher (auto-formatting)
final class BankCardNumberWatcher implements TextWatcher {
    final AddBankCardActivity activity;
    private final EditText editText;
    /**
     * 输入前的文本长度.
     */
    int previousLength;
    /**
     * 输入后的文本长度.
     */
    int currentLength;
    /**
     * 正在格式化.
     */
    boolean formatting;
    /**
     * 格式化之后的光标位置 .
     */
    int cursorPosition;
    /**
     * 用于保存用户输入的文本.
     */
    private StringBuffer digits;
    /**
     * 格式化后文本的字符数组.
     */
    private char[] chars;
    /**
     * 原有的空格数.
     */
    int spaceCount;

    BankCardNumberWatcher(AddBankCardActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        previousLength = 0;
        currentLength = 0;
        formatting = false;
        cursorPosition = 0;
        digits = new StringBuffer();
        spaceCount = 0;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (formatting) {
            cursorPosition = editText.getSelectionEnd();
            // 去掉空格
            int i = 0;
            while (i < digits.length()) {
                if (digits.charAt(i) == ' ') {
                    digits.deleteCharAt(i);
                    continue;
                }
                i++;
            }
            // 添加空格
            int n = 0;
            int index = 0;
            for (i = 0; i < digits.length(); i++) {
                n = i;
                // Spaces go at buffer positions 4, 9, 14 and 19; "123456789" becomes "1234 56789"
                // at i = 4 and then "1234 5678 9" at i = 9, because the loop bound reads the
                // growing length.
                if (n == 4 || n == 4 + 5 || n == 4 + 10 || n == 4 + 15) {
                    digits.insert(i, ' ');
                    index++;
                }
            }
            // 新增空格时光标后移
            if (index > spaceCount) {
                cursorPosition += (index - spaceCount);
            }
            chars = new char[digits.length()];
            digits.getChars(0, digits.length(), chars, 0);
            String str = digits.toString();
            if (cursorPosition > str.length()) {
                cursorPosition = str.length();
            } else if (cursorPosition < 0) {
                cursorPosition = 0;
            }
            // setText fires the watcher again; formatting is still true, so the nested
            // onTextChanged resets it and the nested afterTextChanged does nothing, which stops
            // the recursion.
            editText.setText(str);
            Editable etable = editText.getText();
            Selection.setSelection(etable, cursorPosition);
            formatting = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = s.length();
        if (digits.length() > 0) {
            digits.delete(0, digits.length());
        }
        spaceCount = 0;
        // 统计原有空格数
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        currentLength = s.length();
        String str = s.toString();
        digits.append(str);
        // No reformat when the length is unchanged, the text has at most three characters, or the
        // change comes from the watcher's own setText.
        if (currentLength == previousLength || currentLength <= 3 || formatting) {
            formatting = false;
        } else {
            formatting = true;
        }
    }
}
