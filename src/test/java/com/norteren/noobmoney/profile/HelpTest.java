package com.norteren.noobmoney.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.AboutNewActivity;
import com.norteren.noobmoney.mvp.view.activity.AboutUsActivity;
import com.norteren.noobmoney.mvp.view.activity.CooperationActivity;
import com.norteren.noobmoney.mvp.view.activity.ProblemActivity;
import com.norteren.noobmoney.mvp.view.activity.ViolationListActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.ChatActivity;
import com.norteren.noobmoney.util.SPUtils;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help page shows its questions, its link opens the customer-service chat; the about and cooperation pages show the contacts; the violation list shows the complained-about takers. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void questionsShowAndTheLinkOpensCustomerService() {
        TestApp.loginUser("13917300001", "pw");
        ProblemActivity activity = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        assertEquals("常见问题", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shows(activity.findViewById(R.id.mutil_djdz), "1: 多久到账？"));
        activity.findViewById(R.id.tv_login_zrg).performClick();
        TestApp.await("chat", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        assertEquals("客服", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aboutPageShowsTheContactsTheServerHolds() {
        TestApp.loginUser("13917300002", "pw");
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView mail = activity.findViewById(R.id.tv_mail);
        TestApp.await("contacts", () -> "contact@mail.example".equals(mail.getText().toString()));
        assertEquals("400-000-0000", ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());
        CooperationActivity cooperation = Robolectric.buildActivity(CooperationActivity.class).setup().get();
        assertEquals("contact@mail.example", ((TextView) cooperation.findViewById(R.id.email)).getText().toString());
        assertEquals("V4.1.5", ((TextView) Robolectric.buildActivity(AboutNewActivity.class).setup().get().findViewById(R.id.tv_mail)).getText().toString());
    }

    @Test
    public void violationListShowsTheTakerAPublisherComplainedAbout() throws Exception {
        TestApp.loginUser("13917300003", "pw");
        int publisher = Integer.parseInt(SPUtils.getInstance().getString("userid"));
        int task = TestApp.backend().addTask(publisher, 1, "下载注册", "1.00", 3, false, "截图");
        TestApp.loginUser("13917300004", "pw");
        String taker = SPUtils.getInstance().getString("userid");
        String order = new JSONObject(TestApp.post("renwu/addorderapi", "t_id=" + task)).getString("order_id");
        TestApp.post("renwu/submitorderapi", "o_id=" + order + "&picstr=upload/shot.jpg");
        TestApp.loginUser("13917300003", "pw");
        TestApp.post("renwu/taskappealaddapi", "o_id=" + order + "&text=虚假截图");
        ViolationListActivity list = Robolectric.buildActivity(ViolationListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TestApp.await("violations", () -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        assertTrue(shows(rows, taker));
        assertTrue(shows(rows, "虚假截图"));
    }
}
