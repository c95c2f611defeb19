/*
 * Converts an action list to and from its stored text form, with the codes separated by single
 * spaces.
 */
package com.norteren.noobmoney.cllc.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonUtils {

    /**
     * Each item gets a trailing space, e.g. [BLINK, NOD] gives "BLINK NOD "; null gives "".
     */
    public static String getActionSequence(List<String> actionList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (actionList == null) {
            return stringBuilder.toString();
        }
        for (String item : actionList) {
            stringBuilder.append(item);
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    public static List<String> getActionList(String mActionSequence) {
        List<String> actionList = new ArrayList<>();
        if (!TextUtils.isEmpty(mActionSequence)) {
            // split drops trailing empty strings, so a final space adds no entry, but two spaces
            // in a row yield an empty code.
            actionList.addAll(Arrays.asList(mActionSequence.split(" ")));
        }
        return actionList;
    }
}
