/*
 * Shows a list of text entries as a collapsible block: the first entry is a 16sp heading with an
 * arrow, and the rest are 12sp rows below it. setData stores the bean and rebuilds the rows in
 * showList. A click on the widget flips the bean's isUnfold flag, and clickArrows then re-applies
 * the line limit, the arrow image and the row visibility. The unfold state lives in the bean, so
 * it carries over when the same bean is set again. Clicks do nothing until the posted measurement
 * has found more than one line or more than one entry.
 */
package com.norteren.noobmoney.util;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;

import java.util.ArrayList;
import java.util.List;

public class MutilTextView extends LinearLayout {

    private LinearLayout llInstructions;
    private boolean isHasMutilLine = false;
    private CollarInfoBean mData;
    private final int MAX_LINE_COUNT = 20;
    private final int MIN_LINE_COUNT = 1;
    private LayoutInflater from;

    public MutilTextView(Context context) {
        this(context, null);
    }

    public MutilTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MutilTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        from = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns the root, so llInstructions is this view itself
        // and rows are added straight to it.
        llInstructions  = (LinearLayout) from.inflate(R.layout.item_coupon_mutil_text, this, true);
        llInstructions.setOrientation(VERTICAL);
        llInstructions.setGravity(Gravity.TOP);
    }

    public void setListener(CollarInfoBean mode)  {
        setData(mode);
    }

    public void setData(final CollarInfoBean mode) {
        this.mData = mode;
        // Null or empty data keeps the rows already shown; only mData changes.
        if (mode == null || mode.des_ary == null || mode.des_ary.isEmpty()) {
            return;
        }
        showList(mode);
    }

    private void showList(final CollarInfoBean mode) {
        int size     = mode.des_ary.size();
        // Clears earlier rows, including the initially inflated content, before adding one row per
        // entry.
        llInstructions.removeAllViews();
        for (String s : mode.des_ary) {
            final ConstraintLayout childView = (ConstraintLayout) from.inflate(R.layout.item_coupon_child_text_view, null);
            final TextView tv_instructions   = childView.findViewById(R.id.tv_instructions);
            final ImageView tv_expander      = childView.findViewById(R.id.tv_expanderview);
            tv_instructions.setText(s);
            // Only the first row sets up the click handler, and the handler is set on the whole
            // widget, not on the row.
            if (llInstructions.getChildCount() == 0) {
                tv_instructions.setTextSize(16f);
                tv_instructions.setTextColor(getResources().getColor(R.color.b_color));
                setOnClickListener(v -> {
                    if (mData == null || !isHasMutilLine) {
                        return;
                    }
                    mData.isUnfold = !mData.isUnfold;
                    clickArrows(mData);
                });
                // Posted so that getLineCount runs after layout, when the line count is known.
                // Example: three folded entries give one visible line and a down arrow.
                tv_instructions.post(() -> {
                    if (tv_instructions.getLineCount() > 1 || size > 1) {
                        tv_instructions.setMaxLines(!mode.isUnfold ? MIN_LINE_COUNT : MAX_LINE_COUNT);
                        tv_instructions.setEllipsize(TextUtils.TruncateAt.END);
                        tv_expander.setImageResource(mData.isUnfold ? R.drawable.tv_arrow_up : R.drawable.tv_arrow_down);
                        tv_expander.setVisibility(VISIBLE);
                        isHasMutilLine = true;
                    }
                });
            } else {
                tv_instructions.setTextSize(12f);
                tv_instructions.setTextColor(getResources().getColor(R.color.hint_color));
                // Only the first row keeps its arrow; clickArrows relies on that when it reads
                // child 1 of row 0.
                childView.removeView(tv_expander);
                childView.setVisibility(mode.isUnfold ? VISIBLE : GONE);
            }
            llInstructions.addView(childView);
        }
    }

    private void clickArrows(CollarInfoBean mData) {
        try {
            if (llInstructions.getChildCount() == 0) {
                return;
            }
            // Assumes the first row's TextView is child 0 and its arrow is child 1; a cast failure
            // is caught and printed.
            ConstraintLayout childAt = (ConstraintLayout) llInstructions.getChildAt(0);
            TextView tv_instructions_first = (TextView) childAt.getChildAt(0);
            tv_instructions_first.setMaxLines(!mData.isUnfold ? MIN_LINE_COUNT : MAX_LINE_COUNT);
            ImageView tv_expander_first = (ImageView) childAt.getChildAt(1);
            tv_expander_first.setImageResource(mData.isUnfold ? R.drawable.tv_arrow_up : R.drawable.tv_arrow_down);
            // Example with three rows: unfolding shows all three, and folding hides rows 1 and 2
            // while row 0 stays visible.
            for (int i = 0; i < llInstructions.getChildCount(); i++) {
                View childView = llInstructions.getChildAt(i);
                if (mData.isUnfold) {
                    childView.setVisibility(VISIBLE);
                } else {
                    if (i != 0) {
                        childView.setVisibility(GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static class CollarInfoBean {

        public List<String> des_ary = new ArrayList<>();
        public boolean isUnfold    = false;
    }
}
