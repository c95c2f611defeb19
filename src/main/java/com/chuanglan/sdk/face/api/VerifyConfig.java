package com.chuanglan.sdk.face.api;

/**
 * 人脸识别 配置信息类
 */
public class VerifyConfig {
    /**
     * Values meant for Builder.setActionModel; the Builder default is LIVENESS.
     */
    public static final String ACTION_MODEL_LIVENESS = "LIVENESS";
    public static final String ACTION_MODEL_MULTI_ACTION = "MULTI_ACTION";

    //横屏
    public static final String SCREEN_ORIENTATION_LAND = "ext_params_val_screen_land";
    //竖屏
    public static final String SCREEN_ORIENTATION_PORT = "ext_params_val_screen_port";

    /**
     * 屏幕方向 默认为 竖屏
     */
    private final String screenOrientation;
    /**
     * 是否录制视频
     */
    private final boolean useVideo;
    /**
     * 进度颜色
     */
    private final String faceProgressColor;
    /**
     * 活体检测模式
     */
    private final String actionModel;

    /**
     * 是否使用SDK内部弹框
     */
    private final boolean useMsgBox;

    /**
     * 是否返回bitmap
     */
    private final boolean useBitmap;

    /**
     * 是否使用隐私政策
     */
    private final boolean usePrivacyProtocol;

    /**
     * 人脸校验超时时间
     */
    private final int verifyTimeout;


    /**
     * 获取活体检测模式
     * @return 活体检测模式
     */
    public String getActionModel() {
        return actionModel;
    }

    /**
     * 获取 人脸框进度的颜色
     * @return 颜色值
     */
    public String getFaceProgressColor() {
        return faceProgressColor;
    }

    /**
     * 获取 页面展示方向
     *
     * @return 页面方向
     */
    public String getScreenOrientation() {
        return screenOrientation;
    }

    /**
     * 获取 人脸识别超时时间
     * @return 时间 单位：ms
     */
    public int getVerifyTimeout() {
        // Milliseconds. The Builder stores seconds times 1000, with a default of 5000 ms.
        return verifyTimeout;
    }

    /**
     * 是否使用bitmap 默认不使用
     * @return true:是 false:否
     */
    public boolean isUseBitmap() {
        return useBitmap;
    }


    /**
     * 是否使用 SDK弹框 默认使用
     * @return true:是 false:否
     */
    public boolean isUseMsgBox() {
        return useMsgBox;
    }

    /**
     * 是否使用隐私政策
     * @return true：是 false:否
     */
    public boolean isUsePrivacyProtocol() {
        return usePrivacyProtocol;
    }

    /**
     * 是否使用视频
     * @return 视频类型接口值
     */
    public String isUseVideo() {
        // Unlike the other boolean getters, this returns the flag as the text "true" or "false".
        if (useVideo) {
            return "true";
        } else {
            return "false";
        }
    }

    @Override
    public String toString() {
        return "VerifyConfig{" +
                "screenOrientation='" + screenOrientation + '\'' +
                ", useVideo=" + useVideo +
                ", faceProgressColor=" + faceProgressColor +
                ", actionModel='" + actionModel + '\'' +
                ", useBitmap=" + useBitmap +
                ", useMsgBox=" + useMsgBox +
                ", usePrivacyProtocol=" + usePrivacyProtocol +
                ", verifyTimeout=" + verifyTimeout +
                '}';
    }

    /**
     * Only reachable through Builder.build(). Every field is final and copied here, so Builder
     * changes made after build() do not reach an existing config.
     */
    private VerifyConfig(Builder build) {
        this.screenOrientation = build.screenOrientation;
        this.useVideo = build.useVideo;
        this.faceProgressColor = build.faceProgressColor;
        this.actionModel = build.actionModel;
        this.useBitmap = build.useBitmap;
        this.verifyTimeout = build.verifyTimeout;
        this.useMsgBox = build.useMsgBox;
        this.usePrivacyProtocol = build.usePrivacyProtocol;
    }

    /**
     * Defaults: portrait, no video, no progress colour (null), LIVENESS, no bitmap, SDK message
     * box and privacy protocol on, 5000 ms timeout.
     */
    public static class Builder {

        private String screenOrientation = SCREEN_ORIENTATION_PORT;
        private boolean useVideo = false;
        /**
         * Stays null unless set; toString then prints "null".
         */
        private String faceProgressColor;
        private String actionModel = ACTION_MODEL_LIVENESS;
        private boolean useBitmap = false;
        private boolean useMsgBox = true;
        private boolean usePrivacyProtocol = true;
        private int verifyTimeout = 5000;

        public Builder() {
        }

        /**
         * 设置 页面展示方向
         *
         * @param screenOrientation 页面方向常量:SCREEN_ORIENTATION_LAND, SCREEN_ORIENTATION_PORT
         * @return Builder
         */
        public Builder setScreenOrientation(String screenOrientation) {
            // Not checked against the two SCREEN_ORIENTATION constants; any string, null included,
            // is stored as given.
            this.screenOrientation = screenOrientation;
            return this;
        }

        /**
         * 是否使用视频
         * @param useVideo true:是, false:否
         * @return Builder
         */
        public Builder setUseVideo(boolean useVideo) {
            this.useVideo = useVideo;
            return this;
        }


        /**
         * 设置 人脸框进度的颜色
         * @param faceProgressColor 颜色值
         * @return Builder
         */
        public Builder setFaceProgressColor(String faceProgressColor) {
            this.faceProgressColor = faceProgressColor;
            return this;
        }

        /**
         * 设置 活体检测模式
         *
         * @param actionModel 模式：ACTION_MODEL_LIVENESS, ACTION_MODEL_MULTI_ACTION
         * @return Builder
         */
        public Builder setActionModel(String actionModel) {
            this.actionModel = actionModel;
            return this;
        }

        /**
         * 设置是否使用bitmap 默认不使用
         * @param useBitmap true:是 false:否
         * @return Builder
         */
        public Builder setUseBitmap(boolean useBitmap) {
            this.useBitmap = useBitmap;
            return this;
        }
        /**
         * 设置是否使用 SDK弹框 默认使用
         * @param useMsgBox true:是 false:否
         * @return Builder
         */
        public Builder setUseMsgBox(boolean useMsgBox) {
            this.useMsgBox = useMsgBox;
            return this;
        }

        /**
         * 设置是否使用隐私政策，默认使用
         * @param usePrivacyProtocol true:是 false:否
         * @return Builder
         */
        public Builder setUsePrivacyProtocol(boolean usePrivacyProtocol) {
            this.usePrivacyProtocol = usePrivacyProtocol;
            return this;
        }

        /**
         * 设置 人脸校验超时时间
         * @param verifyTimeout 超时时间 单位：秒
         * @return Builder
         */
        public Builder setVerifyTimeout(int verifyTimeout) {
            // Seconds become milliseconds, e.g. 8 gives 8000. Zero and negatives are stored
            // unchecked, and inputs above 2147483 overflow int and wrap to a wrong value.
            this.verifyTimeout = verifyTimeout * 1000;
            return this;
        }
        /**
         * Returns a new config on each call, so one Builder can produce several configs.
         */
        public VerifyConfig build() {
            return new VerifyConfig(this);
        }
    }


}
