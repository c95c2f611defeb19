/*
 * Compound view that inflates a title, an optional subtitle and a content row into itself, fills
 * them from XML attributes at construction, and aligns all three with one gravity setting. The
 * three constructors chain down to init, so every creation path reads the attributes once.
 * Afterwards only the content text can be changed, through the two setContent overloads.
 */
package com.norteren.noobmoney.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;

public class ChallengeConditionView extends LinearLayout {

    private TextView mTitle;
    private TextView mSubTitle;
    private TextView mContent;
    private String title;
    private String content;
    private String subtitle;
    /**
     * Alignment code from XML: 0 is left, 1 is center and 2 is right. It stays 0, and so left,
     * when the attribute is absent.
     */
    private int gravity;

    public ChallengeConditionView(Context context){
        this(context, null);
    }

    public ChallengeConditionView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public ChallengeConditionView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_challenge_condition_view, this);
        mTitle = view.findViewById(R.id.tv_title);
        mSubTitle = view.findViewById(R.id.tv_subtitle);
        mContent = view.findViewById(R.id.tv_content);
        // Attributes are read by index into the ChallengeConditionView styleable, so each index
        // must match the declared attribute order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ChallengeConditionView);
        if(typedArray.hasValue(1)){
            gravity = typedArray.getInt(1, 0);
        }
        if(typedArray.hasValue(3)){
            title = typedArray.getString(3);
        }
        if(typedArray.hasValue(2)){
            subtitle = typedArray.getString(2);
        }
        if(typedArray.hasValue(0)){
            content = typedArray.getString(0);
        }
        typedArray.recycle();

        mTitle.setText(title);
        mContent.setText(content);
        // An empty or missing subtitle hides its row with GONE, so it takes no space.
        if(TextUtils.isEmpty(subtitle)){
            mSubTitle.setVisibility(GONE);
        }else{
            mSubTitle.setText(subtitle);
        }

        // One params object is shared by all three text views; a gravity code outside 0 to 2
        // leaves the default, unset gravity.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        switch (gravity){
            case 0:
                layoutParams.gravity = Gravity.LEFT;
                break;
            case 1:
                layoutParams.gravity = Gravity.CENTER;
                break;
            case 2:
                layoutParams.gravity = Gravity.RIGHT;
                break;
        }
        mContent.setLayoutParams(layoutParams);
        mTitle.setLayoutParams(layoutParams);
        mSubTitle.setLayoutParams(layoutParams);
    }

    public void setContent(String content){
        this.content = content;
        mContent.setText(content);
    }

    /**
     * Shows the number through String.valueOf, so 5 displays as "5.0" and 0.1 as "0.1".
     */
    public void setContent(double content){
        this.content = String.valueOf(content);
        mContent.setText(this.content);
    }
}
