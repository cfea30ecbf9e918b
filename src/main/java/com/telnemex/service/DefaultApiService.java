package com.telnemex.service;

import com.telnemex.api.HttpHelper;
import com.telnemex.api.callback.StringCallback;
import com.telnemex.baike.R;
import com.telnemex.baike.base.BaseApplication;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends each call to the server at the api_base_url string resource through HttpHelper.
 */
public class DefaultApiService implements ApiService {

    private final String baseUrl = BaseApplication.getInstance().getString(R.string.api_base_url);

    /**
     * UTF-8 is a charset every Java platform must support, so the checked exception cannot occur
     * and is rethrown unchecked.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes alternating keys and values: params("a", "1", "b", "2") gives {a=1, b=2}. An odd count
     * throws ArrayIndexOutOfBoundsException on the last key. A repeated key keeps its later value.
     */
    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new HashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    @Override
    public void fetchUpdateInfo(StringCallback cb) {
        HttpHelper.get(baseUrl + "update", cb);
    }

    @Override
    public void login(String username, String password, StringCallback cb) {
        // Query values are encoded in this class, but POST values go to HttpHelper raw in the map.
        HttpHelper.post(baseUrl + "login", params("username", username, "password", password), cb);
    }

    @Override
    public void register(String username, String password, String repassword, String email, StringCallback cb) {
        HttpHelper.post(baseUrl + "register", params("username", username, "password", password, "repassword", repassword, "email", email), cb);
    }

    @Override
    public void getHomeList(String type, String page, StringCallback cb) {
        // Both values are encoded, so a space, "&" or "=" in a value cannot split the query or add
        // a parameter.
        HttpHelper.get(baseUrl + "home?type=" + encode(type) + "&page=" + encode(page), cb);
    }

    @Override
    public void getNearList(String page, StringCallback cb) {
        HttpHelper.get(baseUrl + "near?page=" + encode(page), cb);
    }

    @Override
    public void search(String keyword, String page, StringCallback cb) {
        HttpHelper.get(baseUrl + "search?keyword=" + encode(keyword) + "&page=" + encode(page), cb);
    }

    @Override
    public void getBanners(StringCallback cb) {
        HttpHelper.get(baseUrl + "banners", cb);
    }

    @Override
    public void getCategories(StringCallback cb) {
        HttpHelper.get(baseUrl + "categories", cb);
    }

    @Override
    public void getCategoryList(String cid, String page, StringCallback cb) {
        HttpHelper.get(baseUrl + "category?cid=" + encode(cid) + "&page=" + encode(page), cb);
    }

    @Override
    public void getDetailDoc(String did, StringCallback cb) {
        HttpHelper.get(baseUrl + "doc?did=" + encode(did), cb);
    }

    @Override
    public void getComments(String did, String page, StringCallback cb) {
        HttpHelper.get(baseUrl + "comments?did=" + encode(did) + "&page=" + encode(page), cb);
    }

    @Override
    public void publishComment(String token, String did, String comment, StringCallback cb) {
        HttpHelper.post(baseUrl + "comment", params("token", token, "did", did, "comment", comment), cb);
    }

    @Override
    public void getUserInfo(String token, StringCallback cb) {
        HttpHelper.get(baseUrl + "user?token=" + encode(token), cb);
    }

    @Override
    public void updateUserInfos(Map<String, String> params, StringCallback cb) {
        // The caller's map is sent as it is, so it must already hold the token and every field to
        // send.
        HttpHelper.post(baseUrl + "user", params, cb);
    }

    @Override
    public void uploadHeader(String token, File file, StringCallback cb) {
        // The file goes under the form field name "image", with the token as an extra form field.
        HttpHelper.upload(baseUrl + "avatar", params("token", token), "image", file, cb);
    }

    @Override
    public void getMyComments(String token, String page, StringCallback cb) {
        HttpHelper.get(baseUrl + "mycomments?token=" + encode(token) + "&page=" + encode(page), cb);
    }

    @Override
    public void getMineCreateList(String token, String page, StringCallback cb) {
        HttpHelper.get(baseUrl + "mycreate?token=" + encode(token) + "&page=" + encode(page), cb);
    }

    @Override
    public void changePassword(String token, String oldPassword, String newPassword, StringCallback cb) {
        HttpHelper.post(baseUrl + "password", params("token", token, "oldpassword", oldPassword, "newpassword", newPassword), cb);
    }

}
