/*
 * Keeps a most-recent-first list of up to six strain details in one gzip-compressed,
 * Java-serialized file named "strains" in the app's files directory. put loads the list, drops any
 * entry with the same slug, inserts the new strain at the front, trims to MAX and rewrites the
 * whole file. get returns whatever the file deserializes to. A read that fails with an IO or class
 * error deletes the file, so the next put starts from an empty list.
 */
package com.melvetix.android.utils;

import android.content.Context;

import com.melvetix.android.api.response.strain.StrainDetailsResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import timber.log.Timber;

public class RecentStrainUtils {

  /**
   * Cap on stored entries; put removes anything past this count.
   */
  private static final int MAX = 6;
  private final Context context;

  public RecentStrainUtils(Context context) {
    this.context = context;
  }

  public void put(StrainDetailsResponse strain) {
    File strainsFile = getFile();
    if (strainsFile != null) {
      List<StrainDetailsResponse> savedStrains = (List<StrainDetailsResponse>) loadSerializableObjectFromDisk(
          strainsFile);
      if (savedStrains == null) {
        savedStrains = new ArrayList<>();
      }

      // containSlug may also remove null or slug-less entries from savedStrains while scanning, so
      // the returned index refers to the cleaned list, which is what gets saved.
      int index = containSlug(savedStrains, strain.getSlug());
      if (index >= 0) {
        savedStrains.remove(index);
      }

      // Newest first: with six saved and a new slug, the list grows to seven and the loop removes
      // index 6, the oldest entry.
      savedStrains.add(0,strain);
      while (savedStrains.size() > MAX) {
        savedStrains.remove(MAX);
      }

      saveSerializableObjectToDisk(savedStrains, strainsFile);
    }
  }

  /**
   * Returns the index of the first entry whose slug matches case-insensitively, or -1, including
   * when slug is null. It mutates the list: null entries and entries with a null slug are removed
   * and logged. strainIndex is stepped back so that the element shifted into the freed slot is
   * still checked.
   */
  public int containSlug(List<StrainDetailsResponse> savedStrains, String slug) {
    for (int strainIndex = 0; strainIndex < savedStrains.size(); strainIndex++) {
      if (savedStrains.get(strainIndex) == null || savedStrains.get(strainIndex).getSlug() == null) {
        StrainDetailsResponse removed = savedStrains.remove(strainIndex);
        strainIndex--;

        if (removed != null) {
          Timber.e(new IOException("Error in deserialized StrainDetailsResponse"),
              "Malformatted strain{symbol=%1$s, slug=%2$s, name=%3$s} attempted to match slug{%4$s}",
              removed.getSymbol(), removed.getSlug(), removed.getName(), slug);
        } else {
          Timber.e(new IOException("Error in deserialized StrainDetailsResponse"),
              "Malformatted strain{%1$s} attempted to match slug{%2$s}",
              removed, slug);
        }
      } else if (savedStrains.get(strainIndex).getSlug().equalsIgnoreCase(slug)) {
        return strainIndex;
      }
    }

    return -1;
  }

  /**
   * Returns null rather than an empty list when the file is missing or fails to load, because the
   * loaded value replaces the initial empty list.
   */
  public List<StrainDetailsResponse> get() {
    List<StrainDetailsResponse> strains = new ArrayList<>();
    File file = getFile();
    if (file != null) {
      strains = (List<StrainDetailsResponse>) loadSerializableObjectFromDisk(file);
    }
    return strains;
  }

  private File getFile() {
    // put, get and deleteSaveFile all go through this one path.
    File strainsFile = new File(context.getFilesDir(), "strains");
    if (strainsFile == null) {
      strainsFile = new File(context.getExternalFilesDir(null), "strains");
    }
    return strainsFile;
  }

  /**
   * A failed delete or create is only logged; FileOutputStream still creates or truncates the
   * file. Write errors are logged and swallowed, so put gives its caller no sign of failure.
   */
  private void saveSerializableObjectToDisk(Object object, File file) {
    try {
      if (!file.delete()) {
        Timber.i("File couldn't be deleted.");
      }
      if (!file.createNewFile()) {
        Timber.i("File couldn't be created.");
      }

      FileOutputStream outputStream = new FileOutputStream(file);
      try {
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(gzipOutputStream);
        objectOutputStream.writeObject(object);
        objectOutputStream.flush();
        // Closing the object stream also closes the gzip stream, which writes the gzip trailer;
        // the finally block closes the file stream even if serialization throws.
        objectOutputStream.close();
      } finally {
        outputStream.close();
      }
    } catch (FileNotFoundException e) {
      Timber.d("Load Serializable Object Error: file not found for save serializable object to disk");
      e.printStackTrace();
      return;
    } catch (IOException e) {
      Timber.d("Load Serializable Object Error: on save serializable object");
      e.printStackTrace();
      return;
    }

  }

  private Boolean deleteSaveFile() {
    File strainFile = getFile();
    // Returns File.delete's result for the save file.
    return (strainFile == null ? true : strainFile.delete());
  }

  /**
   * Returns the deserialized object, or null when the file is absent or any read step fails.
   */
  private Object loadSerializableObjectFromDisk(File inObjectFile) {
    Object object = null;

    if (inObjectFile.exists()) {
      ObjectInputStream inputStream = null;

      try {
        FileInputStream fileInputStream = new FileInputStream(inObjectFile);
        try {
          GZIPInputStream gzipInputStream = new GZIPInputStream(fileInputStream);
          inputStream = new ObjectInputStream(gzipInputStream);
          object = inputStream.readObject();
          inputStream.close();
        } finally {
          fileInputStream.close();
        }
      } catch (FileNotFoundException e) {
        // Only logged; the file is left in place.
        Timber.e(e, "Load Serializable Object Error: file not found for load serializable object from disk");
      } catch (IOException e) {
        Timber.e(e, "Load Serializable Object Error: problem save file");
        // Corrupt or truncated data deletes the file, so later loads do not hit the same failure
        // again.
        Boolean wasDeleted = deleteSaveFile();
        Timber.d("Deleting old save file successful: %s", wasDeleted);
      } catch (ClassNotFoundException e) {
        Timber.e(e, "Load Serializable Object Error: Class not found");
        Boolean wasDeleted = deleteSaveFile();
        Timber.d("Deleting old save file successful: %s", wasDeleted);
      }
    }
    return object;
  }

}
