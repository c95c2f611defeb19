/*
 * Hooks into the content provider lifecycle to capture the app's Application and start the Utils
 * helpers. onCreate casts the provider's context to Application, keeps it in a static field and
 * passes it to Utils.init. The query, insert, delete, update and getType overrides are stubs that
 * return null or 0 and store nothing.
 */
package com.renritec.wall.provider;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.renritec.wall.utils.Utils;

/**
 * @describe 注册这个provider之后项目可以直接使用...框架中的Utils类
 */
public class JhlProvider extends ContentProvider {
    /**
     * Assigned only in onCreate; it stays null until then, and also when no context was available.
     */
    public static Application application;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            // The cast requires getContext to return the Application object; any other Context
            // type throws ClassCastException here.
            application = (Application) context;
            Utils.init(application);
            return true;
        }
        // Returning false tells the system the provider failed to load, and Utils is then left
        // uninitialized.
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
