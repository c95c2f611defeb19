/*
 * Holds one ad or task record as plain fields, each with a getter and a setter, and adds one
 * derived view: the comma-separated activities string is turned into a list on first request and
 * cached in activityList. Nothing is validated, so numeric fields read as 0 and text fields as
 * null until they are set. toString prints most fields for logging.
 */
package com.drabevia.sdk.mduisdk.shouguan.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ShouGuanAdBean {
    /**
     * Field names mix m-prefixed camel case, snake case and plain words, and accessor names are
     * built from them as written, for example getMAdStyle for mAdStyle and getBusines_type for
     * busines_type. Renaming a field therefore means renaming its getter and setter too.
     */
    private int busines_type;
    private String exchange;
    private String exdw;
    private String from;
    private String mAdStyle;
    private String mAdType;
    private String mBtnText;
    private String mDownloadUrl;
    private String mIconUrl;
    private String mJumpUrl;
    private String mMainTitle;
    private String mPkgName;
    private int mStyleId;
    private String mSubTitle;
    private String mVideoUrl;
    /**
     * price is stored as text, while uprice, price_all and the other amounts are doubles, so
     * callers must convert price before doing arithmetic with it.
     */
    private String price;
    private int task_type;
    private double uprice;
    /**
     * Its accessors keep a lowercase m (getmUniqueKey), unlike getMAdStyle and the others.
     */
    private String mUniqueKey;
    private String order_id;
    private int errorCode;
    private int submit_status;
    private int order_status;
    private double size;
    private double usign_price_total;
    private double uprice_all;
    private double price_all;
    private String price_all_exdw;
    private String sign_price_total_exdw;
    private String sdkversion;
    /**
     * Raw comma-separated source that getActivityList splits.
     */
    private String activities;
    private int duration;
    /**
     * Cache for getActivityList; it stays null until it is first built or set.
     */
    private List<String> activityList;
    private int io;
    private int io_report_delay;

    /**
     * Returns the raw string, not the parsed list.
     */
    public String getActivities() {
        return activities;
    }

    /**
     * Returns null when activities is null or empty. Otherwise it returns the cached list if one
     * exists, or splits on commas and caches the result. "a,b,,c" gives [a, b, , c]. String.split
     * drops trailing empty pieces, so "a,b," gives [a, b], while ",a" keeps a leading empty entry.
     * Spaces are not trimmed.
     */
    public List<String> getActivityList() {
        if(TextUtils.isEmpty(activities)){
            return null;
        }
        // The cache is checked only after the empty test, so a list given to setActivityList is
        // not returned while activities is empty.
        if(activityList!=null){
            return activityList;
        }
        // Splitting happens only when no list exists yet, so a later setActivities does not
        // rebuild a list that was already built.
        String[] split = activities.split(",");
        List<String> arrayList=new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            arrayList.add(split[i]);
        }
        // The same list object goes to every later caller, so a change one caller makes to it is
        // seen by all of them.
        activityList=arrayList;
        return arrayList;
    }

    public int getBusines_type() {
        return busines_type;
    }

    public int getDuration() {
        return duration;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getExchange() {
        return exchange;
    }

    public String getExdw() {
        return exdw;
    }

    public String getFrom() {
        return from;
    }

    public int getIo() {
        return io;
    }

    public int getIo_report_delay() {
        return io_report_delay;
    }

    public String getMAdStyle() {
        return mAdStyle;
    }

    public String getMAdType() {
        return mAdType;
    }

    public String getMBtnText() {
        return mBtnText;
    }

    public String getMDownloadUrl() {
        return mDownloadUrl;
    }

    public String getMIconUrl() {
        return mIconUrl;
    }

    public String getMJumpUrl() {
        return mJumpUrl;
    }

    public String getMMainTitle() {
        return mMainTitle;
    }

    public String getMPkgName() {
        return mPkgName;
    }

    public int getMStyleId() {
        return mStyleId;
    }

    public String getMSubTitle() {
        return mSubTitle;
    }

    public String getMVideoUrl() {
        return mVideoUrl;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getPrice() {
        return price;
    }

    public double getPrice_all() {
        return price_all;
    }

    public String getPrice_all_exdw() {
        return price_all_exdw;
    }

    public String getSdkversion() {
        return sdkversion;
    }

    public String getSign_price_total_exdw() {
        return sign_price_total_exdw;
    }

    public double getSize() {
        return size;
    }

    public int getSubmit_status() {
        return submit_status;
    }

    public int getTask_type() {
        return task_type;
    }

    public double getUprice() {
        return uprice;
    }

    public double getUprice_all() {
        return uprice_all;
    }

    public double getUsign_price_total() {
        return usign_price_total;
    }

    public String getmUniqueKey() {
        return mUniqueKey;
    }

    /**
     * Leaves activityList alone, so a list that was already built keeps the old entries until
     * setActivityList replaces or clears it.
     */
    public void setActivities(String activities) {
        this.activities = activities;
    }

    /**
     * Replaces the cache directly; passing null makes the next getActivityList call rebuild the
     * list from activities.
     */
    public void setActivityList(List<String> activityList) {
        this.activityList = activityList;
    }

    public void setBusines_type(int busines_type) {
        this.busines_type = busines_type;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setExdw(String exdw) {
        this.exdw = exdw;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIo(int io) {
        this.io = io;
    }

    public void setIo_report_delay(int io_report_delay) {
        this.io_report_delay = io_report_delay;
    }

    public void setMAdStyle(String mAdStyle) {
        this.mAdStyle = mAdStyle;
    }

    public void setMAdType(String mAdType) {
        this.mAdType = mAdType;
    }

    public void setMBtnText(String mBtnText) {
        this.mBtnText = mBtnText;
    }

    public void setMDownloadUrl(String mDownloadUrl) {
        this.mDownloadUrl = mDownloadUrl;
    }

    public void setMIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
    }

    public void setMJumpUrl(String mJumpUrl) {
        this.mJumpUrl = mJumpUrl;
    }

    public void setMMainTitle(String mMainTitle) {
        this.mMainTitle = mMainTitle;
    }

    public void setMPkgName(String mPkgName) {
        this.mPkgName = mPkgName;
    }

    public void setMStyleId(int mStyleId) {
        this.mStyleId = mStyleId;
    }

    public void setMSubTitle(String mSubTitle) {
        this.mSubTitle = mSubTitle;
    }

    public void setMVideoUrl(String mVideoUrl) {
        this.mVideoUrl = mVideoUrl;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_all(double price_all) {
        this.price_all = price_all;
    }

    public void setPrice_all_exdw(String price_all_exdw) {
        this.price_all_exdw = price_all_exdw;
    }

    public void setSdkversion(String sdkversion) {
        this.sdkversion = sdkversion;
    }

    public void setSign_price_total_exdw(String sign_price_total_exdw) {
        this.sign_price_total_exdw = sign_price_total_exdw;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setSubmit_status(int submit_status) {
        this.submit_status = submit_status;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setUprice(double uprice) {
        this.uprice = uprice;
    }

    public void setUprice_all(double uprice_all) {
        this.uprice_all = uprice_all;
    }

    public void setUsign_price_total(double usign_price_total) {
        this.usign_price_total = usign_price_total;
    }

    public void setmUniqueKey(String mUniqueKey) {
        this.mUniqueKey = mUniqueKey;
    }

    /**
     * Prints every field except io and io_report_delay. activityList shows null until
     * getActivityList has built it or setActivityList has set it.
     */
    @Override
    public String toString() {
        return "ShouGuanAdBean{" +
                "busines_type=" + busines_type +
                ", exchange='" + exchange + '\'' +
                ", exdw='" + exdw + '\'' +
                ", from='" + from + '\'' +
                ", mAdStyle='" + mAdStyle + '\'' +
                ", mAdType='" + mAdType + '\'' +
                ", mBtnText='" + mBtnText + '\'' +
                ", mDownloadUrl='" + mDownloadUrl + '\'' +
                ", mIconUrl='" + mIconUrl + '\'' +
                ", mJumpUrl='" + mJumpUrl + '\'' +
                ", mMainTitle='" + mMainTitle + '\'' +
                ", mPkgName='" + mPkgName + '\'' +
                ", mStyleId=" + mStyleId +
                ", mSubTitle='" + mSubTitle + '\'' +
                ", mVideoUrl='" + mVideoUrl + '\'' +
                ", price='" + price + '\'' +
                ", task_type=" + task_type +
                ", uprice=" + uprice +
                ", mUniqueKey='" + mUniqueKey + '\'' +
                ", order_id='" + order_id + '\'' +
                ", errorCode=" + errorCode +
                ", submit_status=" + submit_status +
                ", order_status=" + order_status +
                ", size=" + size +
                ", usign_price_total=" + usign_price_total +
                ", uprice_all=" + uprice_all +
                ", price_all=" + price_all +
                ", price_all_exdw='" + price_all_exdw + '\'' +
                ", sign_price_total_exdw='" + sign_price_total_exdw + '\'' +
                ", sdkversion='" + sdkversion + '\'' +
                  ", activities='" + activities + '\'' +
                ", duration=" + duration +
                  ", activityList=" + activityList +
                '}';
    }
}
