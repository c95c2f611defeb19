/*
 * Turns each Retrofit response body into the requested type, checking the JSON first for a code of
 * 500. On that code it opens the login screen from the activity on top and finishes the activity
 * stack, unless the login screen is already on top. The body is still parsed and returned either
 * way.
 */
package com.norteren.noobmoney.net;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.norteren.noobmoney.MyApplication;
import com.norteren.noobmoney.mvp.view.activity.LoginActivity;
import com.norteren.noobmoney.util.ActivityManager;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class MyGsonConverter<T> implements Converter<ResponseBody, T> {
    private static final String TAG = "MyGsonConverter";
    private final Gson mGson;
    private final Type mType;

    MyGsonConverter(Gson gson, Type type) {
        mGson = gson;
        mType = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() drains the body, so the text is read once here and reused by every parse below.
        String response = value.string();

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);

            // optInt yields 0 when "code" is absent or not numeric, so such bodies take the normal
            // parse in the else branch.
            if (jsonObject.optInt("code") == 500) {

                Class currentIntent = MyApplication.getInstance().getTopActivity().getClass();
                // 跳转登录页面
                if (LoginActivity.class != currentIntent) {
                    Context context = MyApplication.getInstance().getTopActivity();
                    context.startActivity(new Intent(context, LoginActivity.class));
                    ActivityManager.getAppManager().finishAllActivity();
                }
                return new Gson().fromJson(jsonObject.toString(), mType);
            } else {
                return new Gson().fromJson(response, mType);
            }
        } catch (JSONException e) {
            // A body that is not a JSON object skips the code check and is handed straight to Gson
            // below.
            e.printStackTrace();

        }

        return new Gson().fromJson(response, mType);

    }

}
