/*
 * Reformats a card number field into groups of four digits as the user types. Android calls
 * beforeTextChanged, onTextChanged and afterTextChanged in that order. The first clears the buffer
 * and counts existing spaces. The second copies the new text into the buffer and decides whether
 * formatting is needed. The third rebuilds the spacing, writes it back and moves the cursor. The
 * formatting flag also stops that write-back from being formatted again.
 */
package com.zaldetec.very.wallet.sdk;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

final class CardNumberFormatWatcher implements TextWatcher {
  private final EditText editText;

  private char[] formattedChars;

  int previousLength;

  int currentLength;

  boolean formatting;

  int cursorPosition;

  private StringBuffer rawText;

  /**
   * Spaces in the text before the current edit, used to tell how far the cursor must move.
   */
  int spaceCount;

  CardNumberFormatWatcher(SDKAddBankActivity addBankActivity, EditText text) {
    previousLength = 0;
    currentLength = 0;
    formatting = false;
    cursorPosition = 0;
    rawText = new StringBuffer();
    spaceCount = 0;
    editText = text;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    if (formatting) {
      cursorPosition = editText.getSelectionEnd();
      int i = 0;
      // Shadows the field: this counts spaces in the new layout, while the field still holds the
      // old count.
      int spaceCount = 0;
      while (i < rawText.length()) {
        if (rawText.charAt(i) == 32) {
          rawText.deleteCharAt(i);
        } else {
          i++;
        }
      }

      // group the digits in blocks of four
      for (i = 0; i < rawText.length(); i++) {
        // The indexes account for earlier inserts: after a space at 4, the next gap falls at 9,
        // giving 1234 5678 9012 3456 789.
        if (i == 4 || i == 9 || i == 14 || i == 19) {
          rawText.insert(i, ' ');
          spaceCount++;
        }
      }
      
      if (spaceCount > this.spaceCount) {
        // Typing 5 after 1234 adds one space where there were none, so a cursor at 5 moves to 6,
        // after the 5. Deletions never move it back here.
        cursorPosition = cursorPosition + (spaceCount - this.spaceCount);
      }
      formattedChars = new char[rawText.length()];
      rawText.getChars(0, rawText.length(), formattedChars, 0);
      String result = rawText.toString();
      if (cursorPosition > result.length()) {
        cursorPosition = result.length();
      } else if (cursorPosition < 0) {
        cursorPosition = 0;
      }

      // setText fires the watcher again. The nested onTextChanged sees formatting true and clears
      // it, so the nested afterTextChanged does nothing.
      editText.setText(result);
      Selection.setSelection(editText.getText(), cursorPosition);
      formatting = false;
    }

  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int arg1, int arg2, int arg3) {
    previousLength = charSequence.length();
    if (rawText.length() > 0) {
      rawText.delete(0, rawText.length());
    }
    spaceCount = 0;
    for (int i = 0; i < charSequence.length(); i++) {
      if (charSequence.charAt(i) == 32) {
        spaceCount++;
      }
    }

  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int arg1, int arg2, int arg3) {
    currentLength = charSequence.length();
    rawText.append(charSequence.toString());
    // An unchanged length means no insertion or deletion, and text of three characters or fewer
    // needs no space.
    if (currentLength == previousLength || currentLength <= 3 || formatting) {
      formatting = false;
      return;
    } else {
      formatting = true;
      return;
    }
  }
}
