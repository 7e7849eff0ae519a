/*
 * Declares an empty public final class with no fields or methods.
 */
package com.zaldetec.very.wallet;

public final class PlaceholderHolder {
}
