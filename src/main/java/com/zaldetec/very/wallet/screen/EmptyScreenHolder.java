/*
 * Declares an empty final class with no members.
 */
package com.zaldetec.very.wallet.screen;

public final class EmptyScreenHolder {
}
