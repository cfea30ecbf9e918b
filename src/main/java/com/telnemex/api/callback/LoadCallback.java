/*
 * Listener contract for one asynchronous load, with hooks for start, finish, a typed success
 * result and a throwable error.
 */
package com.telnemex.api.callback;

public interface LoadCallback<T> {

    void onStart();

    void onFinish();

    void onSuccess(T result);

    void onError(Throwable ex);

}
