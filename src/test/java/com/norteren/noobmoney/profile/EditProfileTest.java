package com.norteren.noobmoney.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.ChangeMobileActivity;
import com.norteren.noobmoney.mvp.view.activity.MyInfoActivityUpdate;
import com.norteren.noobmoney.util.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The nickname and the avatar are changed on the profile page; the phone with SMS codes to both numbers. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private static JSONObject user() throws Exception {
        return new JSONObject(TestApp.post("renwu/userinfoapi", "")).getJSONObject("user");
    }

    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();     // the debounced views take clicks again
        a.findViewById(id).performClick();
    }

    @Test
    public void nicknameAndAvatarAreSaved() throws Exception {
        TestApp.loginUser("13917500001", "pw");
        MyInfoActivityUpdate info = Robolectric.buildActivity(MyInfoActivityUpdate.class).setup().get();
        EditText nick = info.findViewById(R.id.tv_nick);
        TestApp.await("profile", () -> "13917500001".equals(((TextView) info.findViewById(R.id.tv_mobile)).getText().toString()));
        click(info, R.id.ET_nick);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reled).performClick();   // 修改昵称
        nick.setText("小明");
        click(info, R.id.tv_user_info);
        TestApp.await("saved", () -> "小明".equals(SPUtils.getInstance().getString("nick")));
        assertEquals("小明", user().getString("nick"));

        click(info, R.id.rl_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reled).performClick();   // 更换头像
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_item2).performClick();                           // 从相册选择
        Intent picker = shadowOf(info).getNextStartedActivity();
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(new LocalMedia(photo.getPath()));
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_MEDIA, media));
        TestApp.await("avatar", () -> !SPUtils.getInstance().getString("newavatar").isEmpty());
        String avatar = user().getString("avatar");
        assertTrue(SPUtils.getInstance().getString("newavatar").endsWith(avatar));
        assertEquals(4, TestApp.backend().uploaded(avatar).length);
    }

    @Test
    public void phoneChangesWithBothCodesAndAWrongCodeIsRefused() throws Exception {
        TestApp.loginUser("13917500002", "pw");
        ChangeMobileActivity change = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
        assertEquals("13917500002", ((EditText) change.findViewById(R.id.et_phone)).getText().toString());
        String registered = TestApp.backend().lastSmsCode("13917500002");
        click(change, R.id.btn_check_code);
        ((EditText) change.findViewById(R.id.et_new_phone)).setText("13917500003");
        click(change, R.id.btn_new_check_code);
        TestApp.await("codes sent", () -> TestApp.backend().lastSmsCode("13917500003") != null
                && !registered.equals(TestApp.backend().lastSmsCode("13917500002")));
        String oldCode = TestApp.backend().lastSmsCode("13917500002");
        String newCode = TestApp.backend().lastSmsCode("13917500003");
        ((EditText) change.findViewById(R.id.et_code)).setText(oldCode);
        ((EditText) change.findViewById(R.id.et_new_code)).setText("000000".equals(newCode) ? "111111" : "000000");
        click(change, R.id.tv_register);
        TestApp.await("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13917500002", user().getString("mobile"));

        ((EditText) change.findViewById(R.id.et_new_code)).setText(newCode);
        click(change, R.id.tv_register);
        TestApp.await("changed", change::isFinishing);
        assertEquals("13917500003", SPUtils.getInstance().getString("account_username"));
        assertEquals("13917500003", user().getString("mobile"));
        JSONObject login = new JSONObject(TestApp.post("renwu/userloginapi", "mobile=13917500003&password=pw"));
        assertEquals("100", login.getString("code"));
    }
}
