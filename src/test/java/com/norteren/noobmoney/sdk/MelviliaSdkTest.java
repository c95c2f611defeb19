package com.norteren.noobmoney.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melvilia.ad.sdk.view.BottomMoreDialog;
import com.norteren.noobmoney.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MelviliaSdkTest {

    @Test
    public void bottomDialogOpensTheServiceChatAndExitClosesTheGame() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        BottomMoreDialog dialog = new BottomMoreDialog(game);
        dialog.setKefuString("12345");
        dialog.show();
        dialog.findViewById(R.id.kefu_tv).performClick();
        Intent chat = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("12345", chat.getData().getQueryParameter("uin"));
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.exit_tv).performClick();
        assertTrue(game.isFinishing());
    }
}
