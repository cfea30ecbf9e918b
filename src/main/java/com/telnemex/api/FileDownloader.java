package com.telnemex.api;

import android.os.Handler;
import android.os.Looper;

import com.telnemex.api.callback.ProgressCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file off the main thread and answers on the main thread: onStart, onProgress as
 * bytes arrive, then onSuccess with the file path or onError, then onFinish.
 */
public class FileDownloader {

    public void download(final String url, final String dir, final String filename, final ProgressCallback cb) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(cb::onStart);
        Thread thread = new Thread(() -> {
            try {
                String path = save(url, new File(dir, filename), handler, cb);
                handler.post(() -> {
                    cb.onSuccess(path);
                    cb.onFinish();
                });
            } catch (Exception e) {
                handler.post(() -> {
                    cb.onError(e);
                    cb.onFinish();
                });
            }
        }, "FileDownloader");
        thread.setDaemon(true);
        thread.start();
    }

    private static String save(String url, File file, Handler handler, ProgressCallback cb) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " " + url);
            }
            final long total = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long current = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    current += count;
                    final long progress = current;
                    handler.post(() -> cb.onProgress(total, progress));
                }
            } finally {
                out.close();
                in.close();
            }
            return file.getAbsolutePath();
        } finally {
            connection.disconnect();
        }
    }

}
