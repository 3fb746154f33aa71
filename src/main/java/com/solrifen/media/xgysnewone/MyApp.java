/*
 * The application object publishes itself in a static field in onCreate. It then clears the cached
 * beans, loads the system info and opens the database session that DaoSessionHolder shares. The
 * token, user info and system info are each cached in a static field, read lazily from JSON in the
 * private "default_storage" preferences, and written to both the cache and the preferences by
 * their setters. Every static accessor that touches storage needs onCreate to have run first,
 * because sp() goes through instance.
 */
package com.solrifen.media.xgysnewone;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.solrifen.media.xgysnewone.bean.TokenBean;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.db.DaoMaster;
import app.db.DaoSessionHolder;
import app.db.DbOpenHelper;
import support.base.BaseApplication;

/**
 * The application: holds the token, the user and the system info of this device (kept in the
 * "default_storage" preferences) and opens the database.
 */
public class MyApp extends BaseApplication {
    private static final String SP_NAME = "default_storage";
    private static final String SP_TOKEN = "SP_TOKEN";
    private static final String SP_USER_INFO = "SP_USER_INFO";
    private static final String SP_SYSTEM_INFO = "SP_SYSTEM_INFO";

    public static MyApp instance;
    public static SystemInfoBean systemBean;
    private static UserInfoBean userInfoBean;
    private static TokenBean tokenBean;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before getSystemInfo, which reaches the preferences through instance.
        instance = this;
        // a new process: nothing cached yet
        systemBean = null;
        userInfoBean = null;
        tokenBean = null;
        // Warms the system-info cache so later callers need not read the preferences.
        getSystemInfo();
        DbOpenHelper helper = new DbOpenHelper(this, "xgys.db");
        // Stores the session in a shared static holder; database code elsewhere depends on it
        // after start-up.
        DaoSessionHolder.daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static MyApp instance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    private static SharedPreferences sp() {
        return instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static <T> T read(String key, Class<T> cls) {
        String json = sp().getString(key, null);
        // A missing key gives null, which the getters then keep trying to read on each call.
        return json == null ? null : JSON.parseObject(json, cls);
    }

    private static void write(String key, Object value) {
        // Putting a null string into SharedPreferences removes the key, so setting null erases the
        // stored value.
        sp().edit().putString(key, value == null ? null : JSON.toJSONString(value)).apply();
    }

    // token

    public static TokenBean getTokenBean() {
        if (tokenBean == null) {
            tokenBean = read(SP_TOKEN, TokenBean.class);
        }
        return tokenBean;
    }

    public static void setToken(TokenBean token) {
        tokenBean = token;
        write(SP_TOKEN, token);
    }

    public static void saveToken(TokenBean token) {
        setToken(token);
    }

    // user

    public static UserInfoBean getUserInfo() {
        if (userInfoBean == null) {
            userInfoBean = read(SP_USER_INFO, UserInfoBean.class);
        }
        return userInfoBean;
    }

    public static UserInfoBean userInfo() {
        return getUserInfo();
    }

    public static void setUserInfo(UserInfoBean userInfo) {
        userInfoBean = userInfo;
        write(SP_USER_INFO, userInfo);
    }

    // system info (never null: an empty one until the server answered)

    public static SystemInfoBean getSystemInfo() {
        if (systemBean == null) {
            systemBean = read(SP_SYSTEM_INFO, SystemInfoBean.class);
            // With nothing stored, an empty bean is cached but not saved, so this getter never
            // returns null.
            if (systemBean == null) {
                systemBean = new SystemInfoBean();
            }
        }
        return systemBean;
    }

    public static SystemInfoBean getSystemBean() {
        return getSystemInfo();
    }

    public static SystemInfoBean getAppConfig() {
        return getSystemInfo();
    }

    public static void setSystemInfo(SystemInfoBean systemInfo) {
        systemBean = systemInfo;
        // Setting null clears the cache and the stored value; the next getSystemInfo then creates
        // a fresh empty bean.
        write(SP_SYSTEM_INFO, systemInfo);
    }

    /**
     * Six hot words in random order (fewer when the system info has fewer).
     */
    public List<String> randomSixKeywords() {
        List<String> words = new ArrayList<>();
        if (getSystemInfo().hot_words != null) {
            // Copies into a new list so shuffling does not reorder the cached bean's list.
            words.addAll(getSystemInfo().hot_words);
        }
        Collections.shuffle(words);
        // Ten words give six, four give four. Copying the sublist returns a separate list rather
        // than a view of the shuffled one.
        return new ArrayList<>(words.subList(0, Math.min(6, words.size())));
    }
}
