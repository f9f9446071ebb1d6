package com.bravelia.makhdomen.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path of a picked picture: the media store's path where it has one, else a copy in the
 * cache. "" when the picture cannot be read.
 */
public class FileUtils {

    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            CommonUtil.PrintLogE("no media path for " + uri);
        }
        try {
            return FileUtil.from(context, uri).getPath();
        } catch (Exception e) {
            return "";
        }
    }
}
