/*
 * OkHttp calls writeTo to send the body: the file is streamed in 4096-byte chunks, and after each
 * chunk onProgressUpdate gets the share sent so far as a whole percent. On an I/O error onError
 * fires and the exception is rethrown, so onFinish runs only after a full copy. Callbacks run on
 * the thread that writes the body, and a body written twice reports from the start again.
 */
package com.bravelia.makhdomen.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A picture file as a request body, reporting how much of it has been sent.
 */
public class ProgressRequestBody extends RequestBody {

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    private final File file;
    private final UploadCallbacks listener;

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        // Must equal the bytes writeTo sends, so the file must not change during the upload.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long sent = 0;
        byte[] buffer = new byte[4096];
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                sent += read;
                // Percent computed in long: with total 10000 and two chunks sent, 100 * 8192 /
                // 10000 gives 81; a total of 0 reports 100 instead of dividing by zero.
                listener.onProgressUpdate(total == 0 ? 100 : (int) (100 * sent / total));
            }
        } catch (IOException e) {
            listener.onError();
            throw e;
        }
        listener.onFinish();
    }
}
