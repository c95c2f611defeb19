package com.renritec.wall.utils;

import com.google.gson.Gson;

public class JSONUtils {

    public static String objToJson(Object object) {
        return new Gson().toJson(object);
    }
}
