// Stand-in for the XiaoWanZi game library (not served): data of a game event.
package com.xiaowanzi.gamelibrary.common;

public class RewardData {

    public String gameName;
}
