package com.drabevia.sdk.mduisdk;

/**
 * 截图任务的网页（反馈页、任务详情），与 AsoWebViewActivity 同一页面
 */
public class CpaWebActivity extends AsoWebViewActivity {
}
