/*
 * Serializes a list of string maps into a JSON array string, with each map becoming one JSON
 * object.
 */
package com.norteren.noobmoney.util;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class JsonUtils {
    /**
     * 将一个List Map转化为Json数组格式的字符串
     *
     * @param list
     * @return
     */
    public static String toJson(List<Map<String, String>> list) {
        JSONArray jsonArray = new JSONArray(list);
        return jsonArray.toString();
    }
}
