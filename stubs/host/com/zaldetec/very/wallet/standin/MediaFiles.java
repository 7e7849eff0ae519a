/*
 * Stand-in for the phone's media store (MediaStore; Robolectric has none), as far as handing a file to the
 * camera goes: a file that an intent hands over gets a content address (MediaStore.scanFile), and the
 * camera (the phone's part) finds the file behind that address.
 */
package com.zaldetec.very.wallet.standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaFiles extends ContentProvider {

	/** The scanned files; a file's content address ends with its place here. */
	private final List<String> files = new CopyOnWriteArrayList<String>();

	public static MediaFiles install() {
		return Robolectric.buildContentProvider(MediaFiles.class).create(MediaStore.AUTHORITY).get();
	}

	@Override
	public Bundle call(String method, String path, Bundle extras) {
		if (!files.contains(path)) {
			files.add(path);
		}
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://" + MediaStore.AUTHORITY + "/external/file/" + files.indexOf(path)));
		return out;
	}

	/** The file behind a content address that this store gave out. */
	public File file(Uri uri) {
		return new File(files.get(Integer.parseInt(uri.getLastPathSegment())));
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		// Always null in this stub, unlike the platform's media provider, which answers queries on
		// its addresses with a cursor.
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Always null here; the platform's media provider returns the new row's address.
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
