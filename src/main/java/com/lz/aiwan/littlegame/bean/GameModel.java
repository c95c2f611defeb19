package com.lz.aiwan.littlegame.bean;

import java.io.Serializable;

/**
 * 一个游戏：id、名称、图标、点击地址
 */
public class GameModel implements Serializable {
    public String gid;
    public String gname;
    public String icon;
    public String click;

    public GameModel(String gid, String gname, String icon, String click) {
        this.gid = gid;
        this.gname = gname;
        this.icon = icon;
        this.click = click;
    }
}
