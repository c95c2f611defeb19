/*
 * Checks MD5 request signatures. getParameter splits a query string into a map; generateSignature
 * sorts the keys, drops "sign", joins the pairs and appends the secret key; MD5 hashes the result
 * to lowercase hex. main shows the check by comparing the recomputed value with the sign field,
 * ignoring case.
 */
package com.norteren.noobmoney.util;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SignUtil {
    public static void main(String[] args) {
        try {
            String data = "advert_id=1500002895&advert_name=%E4%B9%90%E4%BA%AB%E6%B8%B8&content=%E4%B9%90%E4%BA%AB%E6%B8%B8%E7%99%BB%E9%99%86%E6%B8%B8%E6%88%8F%E8%AF%95%E7%8E%A93%E5%88%86%E9%92%9F%E8%8E%B7%E5%BE%970.55%E5%85%83&created=1564640415&device_id=99001215466228&media_id=dy_dy_59610925&media_income=0.44&member_income=0.55&order_id=127786693&user_id=100000&sign=56390d2f431e6d65acd77fbc4095e713";
            Map<String, String> params = getParameter(data);
            String key = "YOUR_SIGN_KEY";

            String localSign = generateSignature(params, key);
            System.out.println("localSign = " + localSign);
            if (params.get("sign").equalsIgnoreCase(localSign)) {
                System.out.println("验签成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取请求的参数
     *
     * @param urlParam   参数串
     */
    public static Map<String, String> getParameter(String urlParam) {
        Map<String, String> mapRequest = new HashMap<>();
        try {
            // Values are not URL-decoded, so signatures are computed on the encoded text. A later
            // duplicate key overwrites an earlier one. A segment without "=" makes substring
            // throw, and the map keeps only the pairs parsed before it.
            String[] arrSplit = urlParam.split("[&]");
            for (int i = 0; i < arrSplit.length; i++) {
                mapRequest.put(arrSplit[i].substring(0, arrSplit[i].indexOf("=")), arrSplit[i].substring(arrSplit[i].indexOf("=") + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapRequest;
    }

    /**
     * 签名
     *
     * @param data
     * @param key     密钥
     * @return
     */
    public static String generateSignature(final Map<String, String> data, String key){
        Set<String> keySet = data.keySet();
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        // Keys sort in String order, so {b=2, a=1, sign=x} with key K hashes "a=1&b=2&key=K".
        Arrays.sort(keyArray);
        StringBuilder sb = new StringBuilder();
        for (String k : keyArray) {
            if (k.equals("sign")) {
                continue;
            }
            sb.append(k).append("=").append(data.get(k)).append("&");
        }
        sb.append("key=").append(key);
        return MD5(sb.toString()).toLowerCase();
    }

    /**
     * 返回是小写
     *
     * @param data
     * @return java.lang.String
     */
    public static String MD5(String data) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] array = md5.digest(data.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte item : array) {
                // ORing with 0x100 forces three hex digits, so the substring keeps two digits with
                // a leading zero: byte 0x0A gives "10a", then "0a".
                sb.append(Integer.toHexString((item & 0xFF) | 0x100).substring(1, 3));
            }
            return sb.toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If hashing fails, the input string is returned unhashed.
        return data;
    }
}
