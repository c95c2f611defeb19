/*
 * Holds a code and info string plus int counts and markers for attention, invite, invitenumber,
 * video, team and three complete values, each with a plain getter and setter. Nothing ties the
 * numbers together, so each one is read exactly as it was set.
 */
package com.norteren.noobmoney.entity;

/**
 * 新手任务列表实体类
 */
public class NewTaskListEntity {
    private String code;
    private int attention;
    /**
     * invite and invitenumber are separate ints; setting one does not change the other.
     */
    private int invite;
    private String info;

    public void setComplete2(int complete2) {
        this.complete2 = complete2;
    }

    public void setComplete3(int complete3) {
        this.complete3 = complete3;
    }

    public int getComplete2() {
        return complete2;
    }

    public int getComplete3() {
        return complete3;
    }

    /**
     * complete2 and complete3 are declared after their accessors but work the same way as
     * complete; all three default to 0 when unset and are not linked.
     */
    private int complete2;
    private int complete3;
    public int getInvitenumber() {
        return invitenumber;
    }

    public void setInvitenumber(int invitenumber) {
        this.invitenumber = invitenumber;
    }

    private int invitenumber;
    /**
     * video and team are plain ints with no range check.
     */
    private int video;
    private int team;
    private int complete;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getInvite() {
        return invite;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
