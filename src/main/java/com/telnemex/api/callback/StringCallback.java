/*
 * Load callback whose successful result is handed over as a String.
 */
package com.telnemex.api.callback;

public interface StringCallback extends LoadCallback<String> {
    void onSuccess(String data);
}
