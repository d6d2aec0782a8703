/*
 * Static file helpers: one makes and returns a folder under external storage, one scales a byte
 * count for display, and one deletes the files in a folder whose names are not stored as UUIDs in
 * the wish list table. The private constructor keeps the class from being instantiated. trimCache
 * wraps deleteDir and swallows any exception it throws.
 */
package com.pelmeno.habronretail.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.pelmeno.habronretail.db.dao.WishList;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.File;
import java.text.DecimalFormat;

public class PelmenoFileUtils {


    private PelmenoFileUtils() {
    }

    /**
     * Returns the File for the folder whether or not mkdirs managed to create it.
     */
    public static File fileDir(String rootFolder) {
        File rootDir = new File(Environment.getExternalStorageDirectory(), rootFolder);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootDir;
    }

    /*Scales a byte count to the largest fitting 1024 unit (B up to TB) and returns the number without the unit*/
    public static String getReadableFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups = floor(log base 1024 of size). For 1536, log10(1536)/log10(1024) ≈ 1.06, so
        // 1, and 1536/1024 gives "1.5"; for 5,000,000 it is 2, and 5,000,000/1024² ≈ 4.77 gives
        // "4.8".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#")
                .format(size / Math.pow(1024, digitGroups));

    }

    // Deletes the files in the directory whose names are not stored in the wish list

    public static void trimCache(Context context, File file) {
        try {
            deleteDir(context, file);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the class, so concurrent trims run one after another; only direct entries
     * are checked, and File.delete fails on a non-empty subdirectory.
     */
    private synchronized static void deleteDir(Context context, File dir) {

        final WishList wishList = new WishList(context, DbHelper.getInstance(context).getSQLiteDatabase());

        if (dir != null && dir.isDirectory()) {
            String[] fileDir = dir.list();

            for (int h = 0; h < fileDir.length; h++) {
                try {
                    // Each entry's name is checked against the UUID column; a DAOException skips
                    // only that entry, and the loop goes on.
                    if (!wishList.isExistField(WishList.UUID, fileDir[h])) {

                        boolean erase = new File(dir, fileDir[h]).delete();
                        Log.e("Dir success: ", String.valueOf(erase)
                        );
                    }
                } catch (DAOException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
