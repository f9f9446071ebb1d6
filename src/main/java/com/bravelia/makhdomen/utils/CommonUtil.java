package com.bravelia.makhdomen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.views.Toaster;

import java.io.IOException;

/**
 * Messages to the user, the log, and turning pictures upright.
 */
public class CommonUtil {

    public static void makeToast(Context context, String message) {
        new Toaster(context).makeToast(message);
    }

    public static void makeToastLong(Context context, String message) {
        new Toaster(context).makeToast(message);
    }

    /**
     * A request that got no answer: no connection, a time-out or a body that could not be read.
     */
    public static void handleException(Context context, Throwable t) {
        PrintLogE("request failed: " + t);
        makeToast(context, context.getString(R.string.unknown_error));
    }

    public static void PrintLogE(String message) {
        Log.e("makhdomen", message);
    }

    /**
     * The bitmap decoded from path, turned as the file's EXIF orientation says.
     */
    public static Bitmap onGetBitmap(String path, Bitmap bitmap) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return rotateImage(bitmap, 90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return rotateImage(bitmap, 180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return rotateImage(bitmap, 270);
            }
        } catch (IOException e) {
            PrintLogE("no EXIF in " + path);
        }
        return bitmap;
    }

    public static Bitmap rotateImage(Bitmap source, float angle) {
        if (source == null || angle == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
