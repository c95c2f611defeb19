// Stand-in for the Tencent TMSDK coin/ad module (not served): the answer for one submitted task.
package com.tmsdk.module.coin;

public class SubmitResultItem {
    public int errorCode;
}
