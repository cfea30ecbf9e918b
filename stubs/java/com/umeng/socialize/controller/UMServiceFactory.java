// Plain stand-in (own code) for the service factory of the social share SDK com.umeng.socialize,
// which no registry serves.
package com.umeng.socialize.controller;

/**
 * Hands out share services that pass the text to Android's own share chooser.
 */
public class UMServiceFactory {

    /**
     * The descriptor is not needed: every service shares through the same chooser.
     */
    public static UMSocialService getUMSocialService(String descriptor) {
        return new ChooserShareService();
    }
}
