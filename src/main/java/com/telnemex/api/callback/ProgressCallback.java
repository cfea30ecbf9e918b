/*
 * Load callback with a String result that also receives the total size and the amount done so far
 * as progress.
 */
package com.telnemex.api.callback;

public interface ProgressCallback extends LoadCallback<String> {
    void onSuccess(String result);

    void onProgress(long totalSize, long currentSize);
}
