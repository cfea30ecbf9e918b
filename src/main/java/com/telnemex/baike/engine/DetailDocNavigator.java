/*
 * Opens DetailDocActivity for one entry by putting its did into the Intent under
 * LocalKey.KEY_WORDITEM_DID. The private constructor leaves only the static method usable.
 */
package com.telnemex.baike.engine;

import android.app.Activity;
import android.content.Intent;

import com.telnemex.baike.activity.DetailDocActivity;
import com.telnemex.baike.base.AppConstants;

public class DetailDocNavigator {

    private DetailDocNavigator(){}

    public static void openDetailDoc(Activity origin , int did){
        Intent intent = new Intent(origin , DetailDocActivity.class);
        intent.putExtra(AppConstants.LocalKey.KEY_WORDITEM_DID , did);
        origin.startActivity(intent);
    }

}
