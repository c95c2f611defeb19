/*
 * Holds the options for one ad page: which page to open, its title-bar look and URL overrides, and
 * flags such as openNow and showTitle. A Builder fills in default colours, back image and base
 * URLs, then copies everything into a new instance. Parcelable support writes and reads every
 * field in one fixed order, so the config can pass through Android parcels. JhlAdvertPage reads
 * pageType, advertID, appSign and the four URLs to check the config and build the link.
 */
package com.renritec.wall.helper;

import android.os.Parcel;
import android.os.Parcelable;

import com.renritec.wall.constants.JhlConstants;

public class JhlPageConfig implements Parcelable {
    /**
     * Codes 0 to 3 select the base URL in getADLink. Codes 1 and 2 also require a non-empty
     * advertID in jumpToAD and add an adid parameter. Any other int gets the gamecenter URL
     * through the default cases.
     */
    public static final int PAGE_AD_LIST            = 0;
    public static final int PAGE_AD_DETAIL          = 1;
    public static final int PAGE_AD_STRATEGY        = 2;
    public static final int PAGE_AD_ACTIVITY        = 3;
    /**
     * jumpToAD rejects a null appSign, and getADLink passes it through Utils.getNotNull before
     * signing it and appending it as appsign.
     */
    private String appSign;
    private String actionBarTitle;
    private String actionBarTitleColor;
    private String actionBarBgColor;
    private int pageType;
    private String advertID;
    private String msaOAID;
    private String cnOAID;
    private int actionBarBackImageRes;
    private int actionBarCloseImageRes;
    /**
     * Each URL replaces a built-in base only when it passes Utils.isHttp in getADLink. activityUrl
     * serves type 3, strategyUrl type 2, detailUrl type 1 and homeListUrl type 0.
     */
    private String activityUrl;
    private String strategyUrl;
    private String detailUrl;
    private String homeListUrl;
    private boolean openNow;
    private String openLink;
    private boolean noBottomTab;
    private boolean showFloatMenu;
    /**
     * Defaults to true here and in the Builder, so a title shows unless it is turned off.
     */
    private boolean showTitle = true;
    private boolean needPaddingTitle = false;
    /**
     * This constructor leaves every String null, pageType 0 and both image ids 0; only the Builder
     * supplies default colours, back image and URLs.
     */
    public JhlPageConfig(){

    }
    /**
     * Fields are read in exactly the order writeToParcel writes them. A parcel has no field names,
     * so adding, removing or moving a field in only one of the two methods shifts every later
     * value. Any non-zero byte reads back as true.
     */
    public JhlPageConfig(Parcel in) {
        appSign = in.readString();
        actionBarTitle = in.readString();
        actionBarTitleColor = in.readString();
        actionBarBgColor = in.readString();
        pageType = in.readInt();
        advertID = in.readString();
        msaOAID = in.readString();
        cnOAID = in.readString();
        actionBarBackImageRes = in.readInt();
        actionBarCloseImageRes = in.readInt();
        activityUrl = in.readString();
        strategyUrl = in.readString();
        detailUrl = in.readString();
        homeListUrl = in.readString();
        openNow = in.readByte() != 0;
        openLink = in.readString();
        noBottomTab = in.readByte() != 0;
        showFloatMenu = in.readByte() != 0;
        showTitle = in.readByte() != 0;
        needPaddingTitle = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a parcel; newArray gives
     * typed arrays of the requested size.
     */
    public static final Creator<JhlPageConfig> CREATOR = new Creator<JhlPageConfig>() {
        @Override
        public JhlPageConfig createFromParcel(Parcel in) {
            return new JhlPageConfig(in);
        }

        @Override
        public JhlPageConfig[] newArray(int size) {
            return new JhlPageConfig[size];
        }
    };

    public int getActionBarCloseImageRes() {
        return actionBarCloseImageRes;
    }

    public void setActionBarCloseImageRes(int actionBarCloseImageRes) {
        this.actionBarCloseImageRes = actionBarCloseImageRes;
    }

    public boolean showFloatMenu() {
        return showFloatMenu;
    }

    public void setShowFloatMenu(boolean showFloatMenu) {
        this.showFloatMenu = showFloatMenu;
    }

    public boolean isNoBottomTab() {
        return noBottomTab;
    }

    public void setNoBottomTab(boolean noBottomTab) {
        this.noBottomTab = noBottomTab;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isNeedPaddingTitle() {
        return needPaddingTitle;
    }

    public void setNeedPaddingTitle(boolean needPaddingTitle) {
        this.needPaddingTitle = needPaddingTitle;
    }

    /**
     * Returns PAGE_AD_LIST, which is 0 and is also the Builder's default pageType.
     */
    public static int getPageAdList() {
        return PAGE_AD_LIST;
    }

    public boolean isOpenNow() {
        return openNow;
    }

    public void setOpenNow(boolean openNow) {
        this.openNow = openNow;
    }

    public String getOpenLink() {
        return openLink;
    }

    public void setOpenLink(String openLink) {
        this.openLink = openLink;
    }

    public String getAdvertID() {
        return advertID;
    }

    public void setAdvertID(String advertID) {
        this.advertID = advertID;
    }

    public String getAppSign() {
        return appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public String getActionBarTitle() {
        return actionBarTitle;
    }

    public void setActionBarTitle(String actionBarTitle) {
        this.actionBarTitle = actionBarTitle;
    }

    public String getActionBarBgColor() {
        return actionBarBgColor;
    }

    public void setActionBarBgColor(String actionBarBgColor) {
        this.actionBarBgColor = actionBarBgColor;
    }

    public String getActionBarTitleColor() {
        return actionBarTitleColor;
    }

    public void setActionBarTitleColor(String actionBarTitleColor) {
        this.actionBarTitleColor = actionBarTitleColor;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getStrategyUrl() {
        return strategyUrl;
    }

    public void setStrategyUrl(String strategyUrl) {
        this.strategyUrl = strategyUrl;
    }

    public int getActionBarBackImageRes() {
        return actionBarBackImageRes;
    }

    public void setActionBarBackImageRes(int actionBarBackImageRes) {
        this.actionBarBackImageRes = actionBarBackImageRes;
    }

    public String getMsaOAID() {
        return msaOAID;
    }

    public void setMsaOAID(String msaOAID) {
        this.msaOAID = msaOAID;
    }

    public String getCnOAID() {
        return cnOAID;
    }

    public void setCnOAID(String cnOAID) {
        this.cnOAID = cnOAID;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getHomeListUrl() {
        return homeListUrl;
    }

    public void setHomeListUrl(String homeListUrl) {
        this.homeListUrl = homeListUrl;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel format and must match the Parcel constructor. writeString accepts
     * null and readString gives null back, so unset strings survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appSign);
        dest.writeString(actionBarTitle);
        dest.writeString(actionBarTitleColor);
        dest.writeString(actionBarBgColor);
        dest.writeInt(pageType);
        dest.writeString(advertID);
        dest.writeString(msaOAID);
        dest.writeString(cnOAID);
        dest.writeInt(actionBarBackImageRes);
        dest.writeInt(actionBarCloseImageRes);
        dest.writeString(activityUrl);
        dest.writeString(strategyUrl);
        dest.writeString(detailUrl);
        dest.writeString(homeListUrl);
        // Each boolean takes one byte, 1 for true and 0 for false, which the reading side turns
        // back with a non-zero test.
        dest.writeByte((byte) (openNow ? 1 :0));
        dest.writeString(openLink);
        dest.writeByte((byte) (noBottomTab ? 1 :0));
        dest.writeByte((byte) (showFloatMenu ? 1 :0));
        dest.writeByte((byte) (showTitle ? 1 :0));
        dest.writeByte((byte) (needPaddingTitle ? 1 :0));
    }
    /**
     * Collects options over chained calls, each setter returning this, and build copies them into
     * a fresh JhlPageConfig. appSign is final and set only by the constructor.
     */
    public static class Builder {
        private final String appSign;
        private String actionBarTitle;
        private String msaOAID;
        private String cnOAID;
        private String advertID;
        private boolean showTitle = true;
        private boolean needPaddingTitle = false;
        private int pageType = 0;
        /**
         * Colours are kept as "#RRGGBB" strings and are not checked here.
         */
        private String actionBarBgColor = "#FF5200";
        private String actionBarTitleColor = "#ffffff";
        /**
         * The back image defaults to JhlConstants.PAGE_BACK_IMAGE, while the close image stays 0
         * unless set.
         */
        private int actionBarBackImageRes = JhlConstants.PAGE_BACK_IMAGE;
        private int actionBarCloseImageRes;
        /**
         * These are the same addresses getADLink falls back to for each page type. Each ends in
         * "?" with no "=", so getADLink adds no second "?" and starts the query with "ptype=".
         */
        private String strategyUrl = "https://h5.adwall.example/try/try_cpl_strategy.aspx?";
        private String activityUrl = "https://h5.adwall.example/dailybonus?";
        private String detailUrl = "https://h5.adwall.example/try/try_cpl_plus?";
        private String homeListUrl = "https://h5.adwall.example/newlist/gamecenter?";
        private boolean openNow;
        private String openLink;
        private boolean noBottomTab;
        private boolean showFloatMenu;
        /**
         * appSign is the only value needed here; it is stored as given, null included, and
         * jumpToAD later rejects null.
         */
        public Builder(String appSign){
            this.appSign = appSign;
        }
        public Builder setNoBottomTab(boolean noBottomTab) {
            this.noBottomTab = noBottomTab;
            return this;
        }

        public Builder setShowFloatMenu(boolean showFloatMenu) {
            this.showFloatMenu = showFloatMenu;
            return this;
        }

        public Builder setActionBarCloseImageRes(int actionBarCloseImageRes) {
            this.actionBarCloseImageRes = actionBarCloseImageRes;
            return this;
        }

        /**
         * 是否立即打开
         */
        public Builder setOpenNow(boolean openNow) {
            this.openNow = openNow;
            return this;
        }
        public Builder setOpenLink(String openLink) {
            this.openLink = openLink;
            return this;
        }
        /**
         * A null or non-http value here leaves getADLink on its built-in detail URL, since
         * getADLink takes an override only when it passes Utils.isHttp; the other three URL
         * setters work the same way.
         */
        public Builder setDetailUrl(String detailUrl){
            this.detailUrl = detailUrl;
            return this;
        }
        public Builder setHomeListUrl(String homeListUrl){
            this.homeListUrl = homeListUrl;
            return this;
        }
        public Builder setActivityUrl(String activityUrl){
            this.activityUrl = activityUrl;
            return this;
        }
        public Builder setStrategyUrl(String strategyUrl){
            this.strategyUrl = strategyUrl;
            return this;
        }

        /**
         * Stored in the config and written to the parcel; getADLink puts neither OAID into the
         * link or the hash.
         */
        public Builder msaOAID(String msaOAID){
            this.msaOAID = msaOAID;
            return this;
        }
        public Builder cnOAID(String cnOAID){
            this.cnOAID = cnOAID;
            return this;
        }
        /**
         * No range check is made; values other than 0 to 3 get the gamecenter URL through
         * getADLink's default cases.
         */
        public Builder pageType(int pageType){
            this.pageType = pageType;
            return this;
        }
        /**
         * Read only for page types 1 and 2, where it must be non-empty to pass jumpToAD and is
         * both signed and sent as adid.
         */
        public Builder advertID(String advertID){
            this.advertID = advertID;
            return this;
        }
        public Builder actionBarTitle(String actionBarTitle){
            this.actionBarTitle = actionBarTitle;
            return this;
        }
        public Builder actionBarBgColor(String actionBarBgColor){
            this.actionBarBgColor = actionBarBgColor;
            return this;
        }
        public Builder actionBarTitleColor(String actionBarTitleColor){
            this.actionBarTitleColor = actionBarTitleColor;
            return this;
        }
        public Builder actionBarBackImageRes(int actionBarBackImageRes){
            this.actionBarBackImageRes = actionBarBackImageRes;
            return this;
        }

        /**
         * 是否在页面顶部显示标题栏 true表示显示 false表示不显示
         */
        public Builder showTitle(boolean showTitle){
            this.showTitle = showTitle;
            return this;
        }

        /**
         * 标题栏顶部是否增加间距 true表示需要 false表示不需要
         */
        public Builder needPaddingTitle(boolean needPaddingTitle){
            this.needPaddingTitle = needPaddingTitle;
            return this;
        }

        /**
         * Each call makes a new instance and copies every Builder field through its setter. Later
         * Builder changes do not reach configs already built, and fields not set keep the Builder
         * defaults.
         */
        public JhlPageConfig build(){
            JhlPageConfig config = new JhlPageConfig();
            config.setAppSign(appSign);
            config.setActionBarTitle(actionBarTitle);
            config.setActionBarTitleColor(actionBarTitleColor);
            config.setActionBarBgColor(actionBarBgColor);
            config.setPageType(this.pageType);
            config.setAdvertID(this.advertID);
            config.setMsaOAID(this.msaOAID);
            config.setCnOAID(this.cnOAID);
            config.setActionBarBackImageRes(this.actionBarBackImageRes);
            config.setActionBarCloseImageRes(this.actionBarCloseImageRes);
            config.setActivityUrl(activityUrl);
            config.setStrategyUrl(strategyUrl);
            config.setDetailUrl(detailUrl);
            config.setHomeListUrl(homeListUrl);
            config.setOpenNow(this.openNow);
            config.setOpenLink(this.openLink);
            config.setNoBottomTab(this.noBottomTab);
            config.setShowFloatMenu(this.showFloatMenu);
            config.setShowTitle(this.showTitle);
            config.setNeedPaddingTitle(this.needPaddingTitle);
            return config;
        }
    }
}
