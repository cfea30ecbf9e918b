// Stand-in for the encyclopedia server (a small working replacement, in-memory):
// the server's state, seeded from stubs/server/data.json and changed by the requests.
package com.telnemex.stubserver;

import java.util.List;

class BaikeData {

    App app;
    List<Category> categories;
    List<User> users;
    List<Entry> entries;
    List<Comment> comments;

    static class App {
        String version;
        String message;
        /** File name of the download under stubs/server/apk/. */
        String file;
    }

    static class Category {
        int cid;
        String name;
        String image;
    }

    static class User {
        int id;
        String username;
        String password;
        String email;
        /** 1 male, 0 female, null not set. */
        Integer gender;
        /** Epoch seconds, null not set. */
        Long birthday;
        String location;
        String signature;
        /** Picture name served under /img/, null or empty for none. */
        String avatar;
    }

    static class Entry {
        int did;
        int cid;
        String title;
        String summary;
        String content;
        String image;
        int views;
        /** Epoch seconds. */
        long created;
        long lastedit;
        /** Username of the user who created the entry. */
        String creator;
        boolean recommended;
        boolean banner;
    }

    static class Comment {
        int did;
        String author;
        String comment;
        /** Epoch seconds. */
        long time;
    }
}
