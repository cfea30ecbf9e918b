/*
 * Returns a new DefaultApiService on each call unless service is set, and nothing in this class
 * sets it.
 */
package com.telnemex.baike.engine;

import com.telnemex.service.ApiService;
import com.telnemex.service.DefaultApiService;

public class ServiceHolder {

    private static ApiService service;

    public static ApiService getService() {
        return service == null ? new DefaultApiService() : service;
    }

}
