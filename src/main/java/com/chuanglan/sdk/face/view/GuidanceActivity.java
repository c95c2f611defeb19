/*
 * Shows the guidance screen that comes before verification and reports the user's choice through
 * broadcasts. The "response" string extra from the launching intent is kept in responseData. Once
 * the privacy checkbox is ticked and start is tapped, it is forwarded in a package-scoped
 * "start_action" broadcast and the screen closes. The title-bar back button, the back key and any
 * setup failure all send "back_action" and close. Tapping start without consent shows a tip and an
 * animation, and the privacy text opens PrivacyActivity.
 */
package com.chuanglan.sdk.face.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.sdk.face.R;

public class GuidanceActivity extends Activity {
    public RelativeLayout titleBarBackLayout;
    public Button startButton;
    public RelativeLayout privacyTextLayout;
    public RelativeLayout privacyCheckboxLayout;
    public CheckBox privacyCheckBox;
    public RelativeLayout privacyLayout;
    public TextView privacyTipView;

    public String responseData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setContentView(R.layout.face_verify_fuidance_activity);
            // Views must be bound before listeners, because bindListeners dereferences every field
            // set here; the reverse order would throw and land in the catch.
            bindViews();
            bindListeners();
        }catch (Exception e){
            // If inflating or binding fails, the flow is cancelled with back_action instead of
            // leaving a half-built screen open.
            cancelVerify();
            e.printStackTrace();
        }
    }

    public final void bindViews() {
        // This is null if the launcher gave no "response" extra; the value is passed on unchanged
        // in the start broadcast.
        responseData = getIntent().getStringExtra("response");
        titleBarBackLayout = findViewById(R.id.face_verify_titlebar_back_root);
        startButton = findViewById(R.id.face_verify_start);
        privacyTextLayout = findViewById(R.id.face_verify_privacy_text_rootlayout);
        privacyCheckboxLayout = findViewById(R.id.face_verify_privacy_checkbox_rootlayout);
        privacyCheckBox = findViewById(R.id.face_verify_privacy_checkbox);
        privacyLayout = findViewById(R.id.face_verify_privacy_rootlayout);
        privacyTipView = findViewById(R.id.face_verify_privacy_tip);
    }

    public final void bindListeners() {
        titleBarBackLayout.setOnClickListener(this::onBackClicked);
        startButton.setOnClickListener(this::onStartClicked);
        privacyCheckboxLayout.setOnClickListener(this::onCheckboxLayoutClicked);
        privacyTextLayout.setOnClickListener(this::openPrivacyPage);
        privacyCheckBox.setOnCheckedChangeListener(this::onPrivacyCheckedChanged);
    }

    private void onBackClicked(View view) {
        cancelVerify();
    }

    private void onStartClicked(View view) {
        // Consent gates the start broadcast; without it, only the tip and the animation run, and
        // the screen stays open.
        if (privacyCheckBox.isChecked()) {
            Intent intent = new Intent();
            intent.putExtra("response", responseData);
            intent.setAction("start_action");
            // Limits the broadcast to receivers in this app's own package.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            finish();
        } else {
            privacyTipView.setVisibility(View.VISIBLE);
            Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.face_verify_transla_checkbox);
            privacyLayout.startAnimation(rotateAnim);
        }
    }

    private void onCheckboxLayoutClicked(View view) {
        // Routes taps on the surrounding layout to the checkbox, so its checked-change listener
        // fires just as it does for a direct tap.
        privacyCheckBox.performClick();
    }

    private void openPrivacyPage(View view) {
        Intent intent = new Intent(GuidanceActivity.this, PrivacyActivity.class);
        startActivity(intent);
    }

    private void onPrivacyCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checking the box hides the tip; unchecking it does not show the tip again until
        // start is tapped.
        if (isChecked) {
            privacyTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits cancellation to the first key-down of a held back key; the
        // super call still runs, so default back handling also applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            cancelVerify();
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void cancelVerify() {
        // Carries no extras, so receivers only learn that the user backed out.
        Intent intent = new Intent();
        intent.setAction("back_action");
        sendBroadcast(intent);
        finish();
    }
}
