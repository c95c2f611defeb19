package com.norteren.noobmoney.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chuanglan.sdk.face.R;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.network.APICallback;
import com.dtf.face.ui.UICustomParams;
import com.norteren.noobmoney.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;

import face.scan.FaceScanController;
import face.scan.FaceVerifyFragment;
import zim.network.RpcZimService;

/** The face SDK's pieces that the app does not call: the RPC network (zim.network) and the scan controller (face.scan). */
@RunWith(RobolectricTestRunner.class)
public class FaceSdkTest {

    private static String[] answer(boolean init, RpcZimService service) {
        String[] out = new String[2];
        APICallback<Map<String, Object>> callback = new APICallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                out[0] = "ok";
                out[1] = String.valueOf(result.get("data"));
            }

            @Override
            public void onError(String code, String msg, String subMsg) {
                out[0] = code;
                out[1] = msg;
            }
        };
        Map<String, Object> args = Collections.singletonMap("data", "{\"zimId\":\"z1\"}");
        assertTrue(init ? service.zimInit(args, callback) : service.zimValidate(args, callback));
        TestApp.await("gateway", () -> out[0] != null);
        return out;
    }

    @Test
    public void initOpensASessionAndAnUnansweredValidateReportsTheGatewayCode() {
        TestApp.backend();
        RpcZimService service = new RpcZimService();
        service.initNetwork(RuntimeEnvironment.application, null);
        assertEquals("ok", answer(true, service)[0]);
        String[] refused = answer(false, service);
        assertEquals("500", refused[0]);
        assertTrue(refused[1].contains("RpcException"));
    }

    /** The scan page attaches the controller: without a camera (or a page with no camera container) the face engine cannot start and the page closes. */
    @Test
    public void scanWithoutCameraClosesThePage() {
        for (boolean container : new boolean[]{true, false}) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            IDTFragment fragment = (IDTFragment) Proxy.newProxyInstance(IDTFragment.class.getClassLoader(), new Class<?>[]{IDTFragment.class},
                    (proxy, method, args) -> method.getName().equals("getCameraContainer") ? (container ? new FrameLayout(activity) : null)
                            : method.getReturnType() == boolean.class ? false : null);
            new FaceScanController().attachFragment(fragment, activity);
            TestApp.await("page closed", activity::isFinishing);
        }
    }

    /** The scan page shows the integrator's top tip in the SDK's tip size, on a high-density screen too. */
    @Test
    public void topTipShowsInTheTipSize() {
        RuntimeEnvironment.setQualifiers("xhdpi");
        UICustomParams.TOP_TIP_TEXT = "请正对屏幕";
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            activity.getFragmentManager().beginTransaction().add(android.R.id.content, new FaceVerifyFragment()).commitNow();
            TextView tip = activity.findViewById(R.id.face_common_tips);
            assertEquals("请正对屏幕", tip.getText().toString());
            assertEquals(activity.getResources().getDimension(R.dimen.dtf_comm_normal_small2_font_size), tip.getTextSize(), 0.01);
        } finally {
            UICustomParams.TOP_TIP_TEXT = null;
        }
    }
}
