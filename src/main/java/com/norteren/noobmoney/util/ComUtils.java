package com.norteren.noobmoney.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ComUtils {

    /**
     * Today's date as "yyyy-MM-dd".
     */
    public static String getDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Opens QQ on a chat, a person's card or a group's card.
     *
     * @param type  类型：1会话，2个人，3群
     * @param qqnum 要添加QQ的号码
     */
    public static void startQQ(Context context, int type, String qqnum) {
        if (!isInstalled(context, "com.tencent.mobileqq")) {
            ToastUtils.showLongToast("本机未安装QQ应用");
            return;
        }
        String url = "";
        switch (type) {
            case 1:
                url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqnum;
                break;
            case 2:
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqnum + "&card_type=person&source=qrcode";// 个人
                break;
            case 3:
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqnum + "&card_type=group&source=qrcode";// 群
                break;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The mobile number with its middle four digits hidden, e.g. "138****5678".
     */
    public static String jiequPhone(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * a - b without binary rounding noise (e.g. 10.2 - 3.1 gives 7.1).
     */
    public static double sub(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /**
     * A ratio as a percentage, e.g. 0.9567 gives "95.67%".
     */
    public static String getPercent(double ratio) {
        NumberFormat format = NumberFormat.getPercentInstance(Locale.CHINA);
        format.setMaximumFractionDigits(2);
        return format.format(ratio);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
