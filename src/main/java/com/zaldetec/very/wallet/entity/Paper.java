/*
 * Plain mutable row data; select stays false until a row is marked.
 */
package com.zaldetec.very.wallet.entity;

/**
 * An identity document type in the picker: its name, the code sent to the server, and whether it
 * is the selected row.
 */
public class Paper {

	public String name;
	public String flag;
	public boolean select;
}
