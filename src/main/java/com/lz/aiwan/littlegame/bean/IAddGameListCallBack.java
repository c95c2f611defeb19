package com.lz.aiwan.littlegame.bean;

import android.webkit.WebView;

/**
 * 描述:  游戏列表 View 已加入容器的回调
 */
public interface IAddGameListCallBack {
    void onAddGameList(WebView webView);
}
