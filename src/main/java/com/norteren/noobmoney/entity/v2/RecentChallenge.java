/*
 * Flat data holder whose fields are all Strings except datetime, which is typed Object. The
 * methods only store and return values, with no parsing, so numbers and amounts held in Strings
 * must be converted by the caller, and every field is null until set.
 */
package com.norteren.noobmoney.entity.v2;

public class RecentChallenge {

    private String moneytrue;

    private String createtime;
    private String moneysy;

    private String numberfalse;
    private String moneyfalse;
    private String numberfalsefs;

    private String number;
    /**
     * Typed Object, so a reader must check its runtime type before casting, and it may be null.
     */
    private Object datetime;
    private String money;
    private String dakarecord_id;

    /**
     * numberfs, numbertruefs and numbertrue are each declared next to their own accessors rather
     * than with the fields above.
     */
    public String getNumberfs() {
        return numberfs;
    }

    public void setNumberfs(String numberfs) {
        this.numberfs = numberfs;
    }

    private String numberfs;

    public String getNumbertruefs() {
        return numbertruefs;
    }

    public void setNumbertruefs(String numbertruefs) {
        this.numbertruefs = numbertruefs;
    }

    private String numbertruefs;

    public String getNumbertrue() {
        return numbertrue;
    }

    public void setNumbertrue(String numbertrue) {
        this.numbertrue = numbertrue;
    }

    private String numbertrue;

    public String getMoneytrue() {
        return moneytrue;
    }

    public void setMoneytrue(String moneytrue) {
        this.moneytrue = moneytrue;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getMoneysy() {
        return moneysy;
    }

    public void setMoneysy(String moneysy) {
        this.moneysy = moneysy;
    }

    public String getNumberfalse() {
        return numberfalse;
    }

    public void setNumberfalse(String numberfalse) {
        this.numberfalse = numberfalse;
    }

    public String getMoneyfalse() {
        return moneyfalse;
    }

    public void setMoneyfalse(String moneyfalse) {
        this.moneyfalse = moneyfalse;
    }

    public String getNumberfalsefs() {
        return numberfalsefs;
    }

    public void setNumberfalsefs(String numberfalsefs) {
        this.numberfalsefs = numberfalsefs;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Object getDatetime() {
        return datetime;
    }

    public void setDatetime(Object datetime) {
        this.datetime = datetime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * dakarecord_id is kept as a String, so comparing it to a numeric id means parsing it first.
     */
    public String getDakarecord_id() {
        return dakarecord_id;
    }

    public void setDakarecord_id(String dakarecord_id) {
        this.dakarecord_id = dakarecord_id;
    }
}
