/*
 * Holds three ints, money, moneycount and gongyi_id, behind plain accessors that default to 0.
 */
package com.norteren.noobmoney.entity.v2;

public class MoneyCount {

    private int money;
    private int moneycount;
    private int gongyi_id;
    /**
     * The int field is widened on return, so a stored 5 comes back as 5.0, while setMoney still
     * accepts only int values.
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getMoneycount() {
        return moneycount;
    }

    public void setMoneycount(int moneycount) {
        this.moneycount = moneycount;
    }

    public int getGongyi_id() {
        return gongyi_id;
    }

    public void setGongyi_id(int gongyi_id) {
        this.gongyi_id = gongyi_id;
    }
}
