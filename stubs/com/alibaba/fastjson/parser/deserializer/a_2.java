// Stand-in for a helper that the face SDK's shrunk build placed beside fastjson (not served by fastjson): appends two texts to a builder.
package com.alibaba.fastjson.parser.deserializer;

public class a_2 {
    public static String a(StringBuilder builder, String text, String suffix) {
        return builder.append(text).append(suffix).toString();
    }
}
