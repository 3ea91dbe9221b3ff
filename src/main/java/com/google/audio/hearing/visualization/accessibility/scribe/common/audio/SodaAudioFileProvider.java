/*
 * Content provider that serves only file opens, in read mode. It takes the numeric id at the end
 * of the uri as a file descriptor number and wraps it for the caller. Delete, insert, query and
 * update all throw UnsupportedOperationException, and every uri reports the type "audio".
 */
package com.google.audio.hearing.visualization.accessibility.scribe.common.audio;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Provides read-only access to audio files by the file descriptor given as the id of the uri, for
 * sharing them with SODA.
 */
public class SodaAudioFileProvider extends ContentProvider {
  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Cursor query(
      Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String getType(Uri uri) {
    // Sets mime type as audio
    return "audio";
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // Any mode other than exactly "r", such as "rw" or "w", is refused with FileNotFoundException.
    if (!mode.equals("r")) {
      throw new FileNotFoundException("Only read mode is supported.");
    }
    // parseId reads the last path segment as a number; for example, a uri ending in /42 gives
    // descriptor 42.
    int audioFd = (int) ContentUris.parseId(uri);
    try {
      // fromFd hands the caller a duplicate of the descriptor. If duplicating fails, adoptFd wraps
      // the descriptor number itself and takes ownership of closing it.
      return ParcelFileDescriptor.fromFd(audioFd);
    } catch (IOException ioe) {
      return ParcelFileDescriptor.adoptFd(audioFd);
    }
  }
}
