package com.drabevia.sdk.mduisdk.customview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.ExtraKeys;
import com.drabevia.sdk.mduisdk.net.ConfigStore;

/**
 * SDK 页面的标题栏：返回、标题、反馈入口；背景色取 AdManager.setBackGroundColor 设的颜色
 */
public class TitleBar extends RelativeLayout {

    private final TextView backView;
    private final TextView titleView;
    private final TextView feedbackView;
    private final TextView kkzFeedbackView;
    private String urlActivity;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int padding = height / 4;
        setMinimumHeight(height);

        backView = new TextView(context);
        backView.setText("返回");
        backView.setGravity(Gravity.CENTER_VERTICAL);
        backView.setPadding(padding, 0, padding, 0);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(backView, backParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        feedbackView = new TextView(context);
        feedbackView.setText("反馈");
        kkzFeedbackView = new TextView(context);
        kkzFeedbackView.setText("客服");
        OnClickListener openFeedback = new OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeedback();
            }
        };
        for (TextView view : new TextView[]{feedbackView, kkzFeedbackView}) {
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setPadding(padding, 0, padding, 0);
            view.setVisibility(GONE);
            view.setOnClickListener(openFeedback);
            right.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height));
        }
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(right, rightParams);

        String color = AdManager.getInstance(context).getBackGroundColor();
        if (!TextUtils.isEmpty(color)) {
            try {
                setBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignore) {
            }
        }
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }

    public void setBackPressListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setFeedbackVisible(int visibility) {
        feedbackView.setVisibility(visibility);
    }

    public void setKKZFeedbackVisible(int visibility) {
        kkzFeedbackView.setVisibility(visibility);
    }

    /** 反馈入口打开的页面（Activity 类名） */
    public void setUrlActivity(String activityClassName) {
        urlActivity = activityClassName;
    }

    /** 在 urlActivity 中打开服务器下发的反馈页 feedback_url */
    private void openFeedback() {
        if (TextUtils.isEmpty(urlActivity)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(getContext(), urlActivity);
        intent.putExtra(ExtraKeys.TITLE, "反馈");
        intent.putExtra(ExtraKeys.URL, ConfigStore.getInstance(getContext()).get("feedback_url"));
        getContext().startActivity(intent);
    }
}
