package com.norteren.noobmoney.entity;

/**
 * What the publish screen keeps of an unfinished task, saved as JSON and restored later.
 */
public class TaskDataBean {

    private int c_id;
    private String taskname;
    private String title;
    private double money;
    private int number;
    private String text;
    private String top;
    private int topnumber;
    private String opentype;
    private String openurl;
    private String step;
    private String isinfo;
    private String isrepeat;
    private String limittime_id1;
    private String limittime_id2;
    private String limittime_id3;
    private String infoMsg;
    private String isTk;

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public int getTopnumber() {
        return topnumber;
    }

    public void setTopnumber(int topnumber) {
        this.topnumber = topnumber;
    }

    public String getOpentype() {
        return opentype;
    }

    public void setOpentype(String opentype) {
        this.opentype = opentype;
    }

    public String getOpenurl() {
        return openurl;
    }

    public void setOpenurl(String openurl) {
        this.openurl = openurl;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getIsinfo() {
        return isinfo;
    }

    public void setIsinfo(String isinfo) {
        this.isinfo = isinfo;
    }

    public String getIsrepeat() {
        return isrepeat;
    }

    public void setIsrepeat(String isrepeat) {
        this.isrepeat = isrepeat;
    }

    public String getLimittime_id1() {
        return limittime_id1;
    }

    public void setLimittime_id1(String limittime_id1) {
        this.limittime_id1 = limittime_id1;
    }

    public String getLimittime_id2() {
        return limittime_id2;
    }

    public void setLimittime_id2(String limittime_id2) {
        this.limittime_id2 = limittime_id2;
    }

    public String getLimittime_id3() {
        return limittime_id3;
    }

    public void setLimittime_id3(String limittime_id3) {
        this.limittime_id3 = limittime_id3;
    }

    public String getInfoMsg() {
        return infoMsg;
    }

    public void setInfoMsg(String infoMsg) {
        this.infoMsg = infoMsg;
    }

    public String getIsTk() {
        return isTk;
    }

    public void setIsTk(String isTk) {
        this.isTk = isTk;
    }
}
