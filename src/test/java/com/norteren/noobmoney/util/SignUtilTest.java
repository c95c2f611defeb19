package com.norteren.noobmoney.util;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUtilTest {
    @Test
    public void signsSortedParametersWithoutSignAndChecksAReceivedSignature() {
        Map<String, String> params = SignUtil.getParameter("b=2&a=1&sign=x");
        assertEquals(SignUtil.MD5("a=1&b=2&key=K"), SignUtil.generateSignature(params, "K"));
        assertEquals("0cc175b9c0f1b6a831c399e269772661", SignUtil.MD5("a"));
        String signed = "user_id=7&money=1.5&sign=" + SignUtil.generateSignature(SignUtil.getParameter("user_id=7&money=1.5"), "K");
        Map<String, String> received = SignUtil.getParameter(signed);
        assertEquals(received.get("sign"), SignUtil.generateSignature(received, "K"));
    }
}
