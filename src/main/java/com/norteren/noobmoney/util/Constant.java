package com.norteren.noobmoney.util;

import com.norteren.noobmoney.entity.ProByCateEntity;

import java.util.ArrayList;

/**
 * App-wide constants: the repeat-claim options of the publish screens, ad position ids and the
 * follow-list flag.
 */
public class Constant {

    /** 1 opens the recommend list once on the follow tab; the tab resets it to 0. */
    public static int TYPE = 0;

    /** 广告位 id */
    public static final String SPACE_ID_SPLASH = "SPACE_ID_SPLASH";
    public static final String SPACE_ID_NATIVE_TYPE_1 = "SPACE_ID_NATIVE_TYPE_1";
    /** 优量汇 开屏 / 信息流 */
    public static final String YLH_KP = "YLH_KP";
    public static final String YLH_XXL = "YLH_XXL";

    /** 重复领取 options: text and the isrepeat value sent to the server. */
    public static final ArrayList<ProByCateEntity.ProBean> list3 = new ArrayList<>();

    static {
        list3.add(proBean("不可重复", "0"));
        list3.add(proBean("可重复", "1"));
    }

    private static ProByCateEntity.ProBean proBean(String text, String limittimeId) {
        ProByCateEntity.ProBean bean = new ProByCateEntity.ProBean();
        bean.setText(text);
        bean.setLimittime_id(limittimeId);
        return bean;
    }
}
