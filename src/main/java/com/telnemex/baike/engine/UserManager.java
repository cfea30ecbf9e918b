/*
 * Keeps the signed-in user's token reply in one static field; getCurrentUser returns null until
 * setCurrentUser stores one. TokenInfos mirrors a reply with a code, token data and error text.
 */
package com.telnemex.baike.engine;

public class UserManager {

    public class TokenInfo {
        public String token;
    }

    public class TokenInfos {
        public int code;
        public TokenInfo datas;
        public String error;

    }

    private static TokenInfos currentUser;

    public static TokenInfos getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(TokenInfos tokenInfos) {
        currentUser = tokenInfos;
    }

}
