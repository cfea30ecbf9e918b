/*
 * Lazily builds one FileDownloader on the first getClient call and returns that same instance
 * afterwards.
 */
package com.telnemex.baike.engine;

import com.telnemex.api.FileDownloader;

public class ApiHolder {

    private static FileDownloader client;

    public static FileDownloader getClient() {
        if (client == null) {
            client = new FileDownloader();
        }
        return client;
    }

}
