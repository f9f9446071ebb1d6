/*
 * from copies the bytes behind a Uri into a new file in the app cache and returns it; the file
 * stays there until someone deletes it. Its name is the current milliseconds, an underscore and
 * the Uri's last path segment, so a segment 42 gives that number followed by _42.
 */
package com.bravelia.makhdomen.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies what a Uri points to into a file of the app's cache, for the compressor and uploads.
 */
public class FileUtil {

    public static File from(Context context, Uri uri) throws IOException {
        // A segment such as a/b becomes a_b, so the name cannot point into a subfolder of the
        // cache.
        String name = uri.getLastPathSegment() == null ? "picked" : uri.getLastPathSegment().replace('/', '_');
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream may return null; throwing here happens before the output file is
        // created.
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        // in is closed in finally whatever happens; a failure mid-copy leaves a partial file
        // behind.
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        return file;
    }
}
