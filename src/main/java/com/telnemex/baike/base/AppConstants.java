/*
 * Groups string keys into two holders, SpKey and LocalKey, which callers read as compile-time
 * constants without needing any instance. Each value is its own fully qualified field path, so no
 * two keys can collide. DetailDocNavigator uses KEY_WORDITEM_DID as an Intent extra name.
 */
package com.telnemex.baike.base;

/**
 * 基类常量类
 * 
 */
public class AppConstants {

    public class SpKey {

        public static final String KEY_HOME_HOT_DATAS = "com.telnemex.baike.base.AppConstants.SpKey.KEY_HOME_HOT_DATAS";
        public static final String KEY_VERSION_NAME = "com.telnemex.baike.base.AppConstants.SpKey.KEY_VERSION_NAME";

    }

    public class LocalKey {

        public static final String KEY_CATEGORY_CID = "com.telnemex.baike.base.AppConstants.LocalKey.KEY_CATEGORY_CID";
        public static final String KEY_CATEGORY_NAME = "com.telnemex.baike.base.AppConstants.LocalKey.KEY_CATEGORY_NAME";
        public static final String KEY_WORDITEM_DID = "com.telnemex.baike.base.AppConstants.LocalKey.KEY_WORDITEM_DID";
        public static final String KEY_COMMENT_DID = "com.telnemex.baike.base.AppConstants.LocalKey.KEY_COMMENT_DID";
        public static final String KEY_EDIT_USER_INFOS = "com.telnemex.baike.base.AppConstants.LocalKey.KEY_EDIT_USER_INFOS";
    }

}
