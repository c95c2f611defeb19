// Stand-in for the Tencent TMSDK coin/ad module (not served): one coin task.
package com.tmsdk.module.coin;

public class CoinTask {
    public int task_type;
    public String order_id;
}
