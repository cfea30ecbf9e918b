package com.telnemex.service;

import com.telnemex.api.callback.StringCallback;

import java.io.File;
import java.util.Map;

/**
 * The server calls the app makes; each answers with the JSON text of the matching model class.
 */
public interface ApiService {

    void fetchUpdateInfo(StringCallback cb);

    void login(String username, String password, StringCallback cb);

    void register(String username, String password, String repassword, String email, StringCallback cb);

    void getHomeList(String type, String page, StringCallback cb);

    void getNearList(String page, StringCallback cb);

    void search(String keyword, String page, StringCallback cb);

    void getBanners(StringCallback cb);

    void getCategories(StringCallback cb);

    void getCategoryList(String cid, String page, StringCallback cb);

    void getDetailDoc(String did, StringCallback cb);

    void getComments(String did, String page, StringCallback cb);

    void publishComment(String token, String did, String comment, StringCallback cb);

    void getUserInfo(String token, StringCallback cb);

    void updateUserInfos(Map<String, String> params, StringCallback cb);

    void uploadHeader(String token, File file, StringCallback cb);

    void getMyComments(String token, String page, StringCallback cb);

    void getMineCreateList(String token, String page, StringCallback cb);

    void changePassword(String token, String oldPassword, String newPassword, StringCallback cb);

}
