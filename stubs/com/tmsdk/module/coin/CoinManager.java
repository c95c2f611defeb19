// Stand-in for the Tencent TMSDK coin/ad module (not served): the coin service is not reachable, so every call answers an error code.
package com.tmsdk.module.coin;

import java.util.ArrayList;

public class CoinManager {
    /** Result code of every call: the coin service cannot be reached. */
    public static final int ERR_SERVICE_UNAVAILABLE = -1;

    public int GetTasks(CoinRequestInfo info, ArrayList<Integer> taskTypes, ArrayList<CoinTaskType> out) {
        return ERR_SERVICE_UNAVAILABLE;
    }

    public int SubmitBatchTask(CoinRequestInfo info, ArrayList<CoinTask> tasks, ArrayList<SubmitResultItem> out) {
        return ERR_SERVICE_UNAVAILABLE;
    }
}
