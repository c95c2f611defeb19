/*
 * Groups a list of GameModel entries under a category id and name. It is Serializable, with public
 * fields and pass-through accessors.
 */
package com.lz.aiwan.littlegame.bean;

import java.io.Serializable;
import java.util.List;

public class ClassGameModel implements Serializable {
    public String classid;
    public String classname;

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }

    public List<GameModel> getData() {
        return data;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setData(List<GameModel> data) {
        this.data = data;
    }

    /**
     * Stays null until setData stores the given list reference.
     */
    public List<GameModel> data;

}
