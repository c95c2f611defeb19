package com.norteren.noobmoney.util;

import java.util.List;

public class ListUtils {

    /**
     * The list's size, 0 for null.
     */
    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
