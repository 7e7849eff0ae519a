/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.zaldetec.very.wallet.entity;

public class Fucai3DInfo {
}
