/*
 * Gathers the wall module's shared settings: preference keys, icon resources, user-agent markers,
 * colours, version values from BuildConfig, default page links and permission lists. Most are
 * final constants. AppID, AppSecret, DARK_MODE and HOME_TITLE_SIZE are mutable static fields, so
 * every reader in the process sees whatever value was last assigned.
 */
package com.renritec.wall.constants;

import android.Manifest;

import com.renritec.wall.BuildConfig;
import com.renritec.wall.R;

public class JhlConstants {
    public static final String SP_TAB_CONFIG_JHL = "jhl_config_table";//tab配置
    public static final int PAGE_BACK_IMAGE = R.mipmap.icon_return_clicked;
    public static final int PAGE_CLOSE_IMAGE = R.mipmap.game_close;
    public static final String PHONE_TYPE = "2";
    public static final String SP_JHL_DARK_ACTION_BAR = "dark_action_bar";
    public static final String SP_JHL_APP_ID = "app_id";
    public static final String SP_JHL_APP_SECRET = "app_secret";
    public static final String MY_USER_AGENT_MENU = "XW(showmenu)XW";
    public static final String MY_USER_AGENT_BOX = "XW(browser)XW";
    public static final String WEB_INTERFACE_NAME = "android";

    public static String AppID;
    public static String AppSecret;
    public static boolean DARK_MODE;
    /**
     * BuildConfig's values are compile-time constants, so these follow the build's version and
     * cannot change at run time.
     */
    public static final String VERSION_NAME = BuildConfig.VERSION_NAME;
    public static final int VERSION_CODE = BuildConfig.VERSION_CODE;
    public static final String XIAN_WAN_PACK = "jhl";

    public static final String PAGE_TITLE_COLOR = "#ffffff";
    public static final String PAGE_ACTION_COLOR = "#FF5200";
    public static float HOME_TITLE_SIZE = 17f;

    /**
     * 默认通用的战略链接
     */
    public static final String DEFAULT_STRATEGY_LINK = "https://h5.wall-provider.example/try/try_cpl_strategy.aspx?";

    /**
     * 默认通用的详情带tab链接
     */
    public static final String DEFAULT_DETAIL_LINK = "https://h5.wall-provider.example/try/try_cpl_plus?";

    /**
     * 默认通用的活动链接
     */
    public static final String DEFAULT_ACTIVITY_LINK = "https://h5.wall-provider.example/dailybonus?";

    /**
     * 默认通用的列表链接
     */
    public static final String DEFAULT_LIST_LINK = "https://h5.wall-provider.example/newlist/gamecenter?";


    /**
     * Unlike the default links, which end in "?", this link and the one below already carry
     * adlisttype, 2 here and 1 below, so any further parameter would follow an ampersand.
     */
    public static final String NO_TAB_PLAY_LINK = "https://h5.wall-provider.example/try/try_list_plus?adlisttype=2";

    public static final String NO_TAB_LIST_LINK = "https://h5.wall-provider.example/try/try_list_plus?adlisttype=1";


    /**
     * Phone-state access plus both storage permissions; STORAGE_PERMISSIONS below is the same list
     * without the phone-state entry.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
