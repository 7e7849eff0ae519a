/*
 * A single-method callback that hands one String result back to its caller.
 */
package com.zaldetec.very.wallet.notuse;

public abstract interface StringCallback {
  public abstract void onResult(String value);
}
