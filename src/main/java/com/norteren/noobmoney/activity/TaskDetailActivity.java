/*
 * Shows one task's details from the server and lets the user claim it or go on with it. initData
 * reads the task id from the launching Intent and the user id from SPUtils, sets up the WebView,
 * then getData requests the details. When the reply code is "100", setView fills the header views,
 * the action button and the HTML description. The ordertype from that reply is kept in a field and
 * later decides what a tap on tvOrder does. Both actions open MyTaskActivity and close this
 * screen; getTaskOrder does so only after the server answers "100".
 */
package com.norteren.noobmoney.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.BaseEntity;
import com.norteren.noobmoney.entity.TaskDetailEntity;
import com.norteren.noobmoney.mvp.view.activity.MyTaskActivity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskDetailActivity extends BaseActivity {

	/**
	 * Kept in a field so onDestroy can cancel a detail request that is still pending.
	 */
	private Call<TaskDetailEntity> taskDetail;
	private String userid;
	private String taskId;
	/**
	 * Intent extra key under which callers pass the task id that initData reads.
	 */
	public static final String t_id = "t_id";
	private Call<BaseEntity> taskOrder;

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_order)
	TextView tvOrder;
	@BindView(R.id.iv_task_img)
	ImageView ivTaskImg;
	@BindView(R.id.tv_task_title)
	TextView tvTaskTitle;
	@BindView(R.id.tv_task_remain)
	TextView tvTaskRemain;
	@BindView(R.id.tv_task_money)
	TextView tvTaskMoney;
	@BindView(R.id.webview)
	WebView webview;
	@BindView(R.id.tv_terminal)
	TextView tvTerminal;
	@BindView(R.id.tv_user)
	TextView tvUser;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;
	@BindView(R.id.avi)
	AVLoadingIndicatorView avi;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.sv)
	ScrollView sv;
	/**
	 * Filled by setView from the server reply and read by onViewClicked to choose the action, so
	 * it stays null until a detail load succeeds.
	 */
	private String ordertype;

	@Override
	protected int layoutResID() {
		return R.layout.activity_task_detail;
	}

	@Override
	protected void initData() {
		if (getIntent() != null) {
			taskId = getIntent().getStringExtra(t_id);
		}
		// Both userid and taskId must be set before getData, because both are sent with the detail
		// request.
		userid = SPUtils.getInstance().getString("userid");
		// The settings are applied before getData so the description HTML loaded later in setView
		// uses them.
		setWebsetting();
		getData();
	}

	private void getData() {
		// The content stays hidden behind the spinner until a callback runs; both callbacks show
		// it again, even when the body is null or the code is not "100".
		sv.setVisibility(View.GONE);
		avi.show();
		taskDetail = RetrofitHelper.getInstance().getTaskDetail(userid, taskId);
		taskDetail.enqueue(new Callback<TaskDetailEntity>() {

			@Override
			public void onResponse(Call<TaskDetailEntity> call, Response<TaskDetailEntity> response) {
				if (response != null) {
					TaskDetailEntity body = response.body();
					if (body != null) {
						// Only code "100" counts as success; any other code toasts the server's
						// rinfo text and leaves the views unfilled.
						if ("100".equals(body.getCode())) {
							setView(body);
						} else {
							ToastUtils.showShortToastSafe(body.getRinfo());
						}
					}
					if (sv != null && avi != null) {
						sv.setVisibility(View.VISIBLE);
						avi.hide();
					}
				}
			}

			@Override
			public void onFailure(Call<TaskDetailEntity> call, Throwable t) {
				ToastUtils.showShortToastSafe(t.getMessage());
				if (sv != null && avi != null) {
					sv.setVisibility(View.VISIBLE);
					avi.hide();
				}
			}
		});
	}

	private void setView(TaskDetailEntity body) {

		TaskDetailEntity.TaskinfoBean taskinfo = body.getTaskinfo();

		Glide.with(context).load("https://app-host.example/renwu/merchant/imgs/" + taskinfo.getPicture()).into(ivTaskImg);
		tvTaskTitle.setText(taskinfo.getTaskname());
		// With lastnumber 5 and money 2, these read "剩余5份" and "+2元".
		tvTaskRemain.setText("剩余" + taskinfo.getLastnumber() + "份");
		tvTaskMoney.setText("+" + taskinfo.getMoney() + "元");
		tvTerminal.setText("1.支持设备:" + taskinfo.getTerminal());
		tvUser.setText("2.适用人群:" + taskinfo.getUser());
		tvSubmit.setText("提交方式:" + taskinfo.getSubmit());

		ordertype = body.getOrdertype();
		String order = "";
		// Only "0" and "1" leave the button enabled. "2" to "4" show a status and disable it. Any
		// other value sets empty text and leaves the enabled state as it was.
		switch (ordertype) {
		case "0":
			order = "领取任务";
			tvOrder.setEnabled(true);
			break;
		case "1":
			order = "提交任务";
			tvOrder.setEnabled(true);
			break;
		case "2":
			order = "审核失败";
			tvOrder.setEnabled(false);
			break;
		case "3":
			order = "审核中";
			tvOrder.setEnabled(false);
			break;
		case "4":
			order = "已完成";
			tvOrder.setEnabled(false);
			break;
		default:
			break;
		}
		tvOrder.setText(order);

		String info = body.getTaskinfo().getInfo();
		// The inline CSS removes default spacing and limits images to the view width, so the
		// server HTML fits the single-column layout.
		String cssLayout = "<style>*{padding: 0;margin: 0}#webview_content_wrapper{margin: 0px 0px 0 0px;} "
				+ "p{color: #333333;line-height: 2em;font-size:14px;opacity: 1;} "
				+ "img {margin-top: 13px;margin-bottom: 15px;" + "max-width:100%;height:auto;;}</style>";
		// Every literal <br/> is removed before the HTML is wrapped in the styled container div.
		String htmlModify = info.replaceAll("<br/>", "");
		String htmlcontent = cssLayout + "<body><div id='webview_content_wrapper'>" + htmlModify + "</div></body>";
		// A null base URL and history URL load the string itself as UTF-8 HTML data.
		webview.loadDataWithBaseURL(null, htmlcontent, "text/html", "utf-8", null);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	private void setWebsetting() {
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);// 是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
		webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webSettings.setDefaultTextEncodingName("UTF-8");
		// LOAD_NO_CACHE, together with clearCache and clearHistory below, keeps the view from
		// reusing earlier content.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setDisplayZoomControls(false);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setDomStorageEnabled(true); // 开启本地DOM存储
		webSettings.setLoadsImagesAutomatically(true); // 加载图片
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		webview.clearCache(true);
		webview.clearHistory();
	}

	@OnClick({ R.id.iv_back, R.id.tv_order })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_order:
			// Taps are ignored in the disabled states. The toast shows the button label, for
			// example "领取任务", as soon as the action starts, before getTaskOrder's reply arrives.
			if (tvOrder.isEnabled()) {
				switch (ordertype) {
				case "0":
					getTaskOrder();
					break;
				case "1":
					confirmOrder();
					break;
				default:
					break;
				}
				ToastUtils.showShortToastSafe(tvOrder.getText().toString().trim());
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields and the @OnClick handler that setView and onViewClicked rely
		// on.
		ButterKnife.bind(this);
	}

	public void getTaskOrder() {

		// Claims the task on the server. On code "100" the user moves to MyTaskActivity and this
		// screen closes; otherwise the rinfo text is toasted and the screen stays open.
		taskOrder = RetrofitHelper.getInstance().getTaskOrder(userid, taskId);
		taskOrder.enqueue(new Callback<BaseEntity>() {

			@Override
			public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
				if (response != null) {
					BaseEntity body = response.body();
					if (body != null) {
						if ("100".equals(body.getCode())) {
							startActivity(new Intent(TaskDetailActivity.this, MyTaskActivity.class));
							finish();
						} else {
							ToastUtils.showShortToastSafe(body.getRinfo());
						}
					}
				}
			}

			@Override
			public void onFailure(Call<BaseEntity> call, Throwable t) {
				ToastUtils.showShortToastSafe(t.getMessage());
			}
		});
	}

	public void confirmOrder() {
		// For a task already claimed, no request is sent; the user goes straight to
		// MyTaskActivity.
		startActivity(new Intent(this, MyTaskActivity.class));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels a detail request still in flight when the screen is destroyed.
		if (taskDetail != null) {
			taskDetail.cancel();
		}
	}

}
