/*
 * Click-listener type that redeclares the single method of View.OnClickListener without changing
 * it.
 */
package com.norteren.noobmoney.mvp.view.widget;

import android.view.View;

public interface MarqueeTextViewClickListener extends View.OnClickListener {
    //声明一个点击事件监听接口
    @Override
    void onClick(View view);
}
