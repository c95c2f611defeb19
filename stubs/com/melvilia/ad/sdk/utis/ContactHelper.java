// Stand-in for the Melvilia ad SDK's customer-service contact (not served): opens a QQ chat with the number (or the address) given.
package com.melvilia.ad.sdk.utis;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

public final class ContactHelper {
    public static void startChat(Activity activity, String contact) {
        if (TextUtils.isEmpty(contact)) {
            Toast.makeText(activity, "暂无客服", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = contact.contains("://") ? Uri.parse(contact)
                : Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + contact);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未安装QQ", Toast.LENGTH_SHORT).show();
        }
    }
}
