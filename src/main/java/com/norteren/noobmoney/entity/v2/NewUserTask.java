/*
 * Flat data holder of task entries. Each entry is an int paired with a double whose name adds the
 * suffix money. There is no logic: every method stores or returns one field, and unset values read
 * as 0 or 0.0. The doubles carry floating-point error, so totals built from them need rounding
 * before display.
 */
package com.norteren.noobmoney.entity.v2;

public class NewUserTask {

    /**
     * weixintx and alipaytx pairs, each an int with its double amount.
     */
    private int weixintx;
    private double weixintxmoney;
    private int alipaytx;
    private double alipaytxmoney;
    /**
     * share and invite pairs, built the same way.
     */
    private int share;
    private double sharemoney;
    private int invite;
    private double invitemoney;
    /**
     * complete, complete2 and complete3 are three separate pairs; nothing links them or adds them
     * up.
     */
    private int complete;
    private double completemoney;
    /**
     * trygame pairs follow the same layout as the complete pairs, with trygame2 and trygame3
     * declared further down.
     */
    private int trygame;
    private double trygamemoney;
    /**
     * tixiancount pair; its amount field is tixiancountmoney.
     */
    private int tixiancount;
    private double tixiancountmoney;
    /**
     * dakaf pair, the last declared.
     */
    private int dakaf;
    private double dakafmoney;
    private int complete2;
    private double complete2money;
    private int complete3;
    private double complete3money;
    private int trygame2;
    private double trygame2money;
    private int trygame3;
    private double trygame3money;
    /**
     * Accessors for trygame2 and trygame3 come first in the class; member order has no effect on
     * behaviour.
     */
    public int getTrygame2() {
        return trygame2;
    }

    public void setTrygame2(int trygame2) {
        this.trygame2 = trygame2;
    }

    public double getTrygame2money() {
        return trygame2money;
    }

    public void setTrygame2money(double trygame2money) {
        this.trygame2money = trygame2money;
    }

    public int getTrygame3() {
        return trygame3;
    }

    public void setTrygame3(int trygame3) {
        this.trygame3 = trygame3;
    }

    public double getTrygame3money() {
        return trygame3money;
    }

    public void setTrygame3money(double trygame3money) {
        this.trygame3money = trygame3money;
    }


    /**
     * The remaining accessors follow field order, one getter and one setter per field.
     */
    public int getWeixintx() {
        return weixintx;
    }

    public void setWeixintx(int weixintx) {
        this.weixintx = weixintx;
    }

    public double getWeixintxmoney() {
        return weixintxmoney;
    }

    public void setWeixintxmoney(double weixintxmoney) {
        this.weixintxmoney = weixintxmoney;
    }

    public int getAlipaytx() {
        return alipaytx;
    }

    public void setAlipaytx(int alipaytx) {
        this.alipaytx = alipaytx;
    }

    public double getAlipaytxmoney() {
        return alipaytxmoney;
    }

    public void setAlipaytxmoney(double alipaytxmoney) {
        this.alipaytxmoney = alipaytxmoney;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public double getSharemoney() {
        return sharemoney;
    }

    public void setSharemoney(double sharemoney) {
        this.sharemoney = sharemoney;
    }

    public int getInvite() {
        return invite;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    public double getInvitemoney() {
        return invitemoney;
    }

    public void setInvitemoney(double invitemoney) {
        this.invitemoney = invitemoney;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public double getCompletemoney() {
        return completemoney;
    }

    public void setCompletemoney(double completemoney) {
        this.completemoney = completemoney;
    }

    public int getComplete2() {
        return complete2;
    }

    public void setComplete2(int complete2) {
        this.complete2 = complete2;
    }

    public double getComplete2money() {
        return complete2money;
    }

    public void setComplete2money(double complete2money) {
        this.complete2money = complete2money;
    }

    public int getComplete3() {
        return complete3;
    }

    public void setComplete3(int complete3) {
        this.complete3 = complete3;
    }

    public double getComplete3money() {
        return complete3money;
    }

    public void setComplete3money(double complete3money) {
        this.complete3money = complete3money;
    }

    public int getTrygame() {
        return trygame;
    }

    public void setTrygame(int trygame) {
        this.trygame = trygame;
    }

    public double getTrygamemoney() {
        return trygamemoney;
    }

    public void setTrygamemoney(double trygamemoney) {
        this.trygamemoney = trygamemoney;
    }

    public int getTixiancount() {
        return tixiancount;
    }

    public void setTixiancount(int tixiancount) {
        this.tixiancount = tixiancount;
    }

    public double getTixiancountmoney() {
        return tixiancountmoney;
    }

    public void setTixiancountmoney(double tixiancountmoney) {
        this.tixiancountmoney = tixiancountmoney;
    }

    public int getDakaf() {
        return dakaf;
    }

    public void setDakaf(int dakaf) {
        this.dakaf = dakaf;
    }

    public double getDakafmoney() {
        return dakafmoney;
    }

    public void setDakafmoney(double dakafmoney) {
        this.dakafmoney = dakafmoney;
    }
}
