/*
 * Reviews the submitted orders of one task across five status tabs, each a ShenHeFragment that
 * receives a status code, the task id and a notice text. The task id arrives in the "t_id" extra
 * set by startAct and is read before getData copies it into every fragment's arguments. The right
 * title button opens a context menu that asks TaskPresenter to generate or download a file of
 * submissions. Both replies return to onSuccess, keyed by action type. A finished generation
 * offers a download, and a download reply's URL is shown in DownloadDialog, whose confirm copies
 * it to the clipboard. initData also initialises AdManager with the stored user id.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ChannelsAdapter;
import com.norteren.noobmoney.entity.MyTaskChannelEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.fragment.ShenHeFragment;
import com.norteren.noobmoney.mvp.view.widget.DownloadDialog;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.CommonCallBack;

import java.util.ArrayList;
import java.util.List;

public class ShenHeActivity extends BaseActivity implements IView {
    TabLayout channelTab;
    ViewPager viewpger;
    TextView tvRight;
    TextView tvTitle;

    private List<MyTaskChannelEntity> tabNameList = new ArrayList<>();
    private List<Fragment> newsFragmentList = new ArrayList<>();
    public static final String TAG = "ShenHeActivity";

    /**
     * Extra key written by startAct and read in initData, so both sides must use this same
     * constant.
     */
    public static final String t_id = "t_id";
    private String taskId;
    private TaskPresenter taskPresenter;

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_shenhe_task;
    }

    /**
     * tid 任务ID
     */
    public static void startAct(Context context, String tid){
        // If tid is null, every fragment built in getData receives a null t_id.
        Intent intent = new Intent(context, ShenHeActivity.class);
        intent.putExtra(t_id, tid);
        context.startActivity(intent);
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    protected void initData() {
        // The AdManager result is only logged on success, and failure is ignored, so the screen
        // does not wait on it.
        String qid = AdManager.getInstance(this).getAndroidQid(this);
        AdManager.getInstance(this).init(this, "YOUR_APP_ID",
                SPUtils.getInstance().getString("userid"),
                "YOUR_APP_KEY",
                qid, new CommonCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e(HomeActivity.class.getSimpleName(), "onSuccess: " + s);
                    }

                    @Override
                    public void onFailure(String s) {
                    }
                });
        // Registering the activity here lets tvRight.showContextMenu in onViewClicked build its
        // menu through onCreateContextMenu.
        tvRight.setOnCreateContextMenuListener(this);;
        if (getIntent() != null) {
            taskId = getIntent().getStringExtra(t_id);
        }
        taskPresenter = new TaskPresenter(this);
        getData();

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("请选择操作");
        // The item ids 0 and 1 given here are the values onContextItemSelected switches on.
        menu.add(0, 0, 0, "生成文件");
        menu.add(0, 1, 0, "下载文件");
    }
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // 生成文件
                showUrl();
                break;

            case 1:
                // 下载文件
                showProgress();
                taskPresenter.downloadordersubmitfileapi(taskId, "downloadordersubmitfileapi");
                break;
            default:
                // Unknown ids go to the default handling, and the two known items return true to
                // mark the selection consumed.
                return super.onContextItemSelected(item);
        }


        return true;
    }
    private void getData() {
        tvTitle.setText("审核");
        tvRight.setText("下载图片");
        tvRight.setTextColor(0xffffffff);
        tvRight.setVisibility(View.VISIBLE);
        // The tab position and the status code differ. Positions 0 to 4 carry statuses "1", "3",
        // "4", "2" and "5", so fragments must key on the status, not the index.
        tabNameList.add(new MyTaskChannelEntity("待完成", "1", "用户任务完成时间内不提交，任务失效，自动返回任务份数"));
        tabNameList.add(new MyTaskChannelEntity("待审核", "3", "请在审核周期内审核，超时自动判定任务合格！"));
        tabNameList.add(new MyTaskChannelEntity("已通过", "4"));
        tabNameList.add(new MyTaskChannelEntity("未通过", "2", "用户审核周期内不重新提交，任务失效，自动返回任务份数"));
        tabNameList.add(new MyTaskChannelEntity("争议单", "5", ""));

        // Fragments are added in the same order as tabNameList, so ChannelsAdapter can pair each
        // title with its fragment by position.
        for (int i = 0; i < tabNameList.size(); i++) {
            ShenHeFragment fragment = new ShenHeFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ShenHeFragment.Channels, tabNameList.get(i).getStatus());
            bundle.putString(ShenHeFragment.t_id, taskId);
            bundle.putString(ShenHeFragment.t_alert, tabNameList.get(i).getAlert());
            fragment.setArguments(bundle);
            newsFragmentList.add(fragment);
            channelTab.addTab(channelTab.newTab().setText(tabNameList.get(i).getTitle()));

            // Each fragment's listener updates tab 4 ("5", disputes), whichever fragment reports.
            // The custom view is cleared first so the new layout replaces the old one. For
            // example, a count of 3 inflates tab_item_dot and shows "3", while a count of 0 shows
            // plain tab_item.
            fragment.setOnRedDotListener((isNeedShow, count) -> {
                channelTab.getTabAt(4).setCustomView(null);
                if (count > 0) {
                    channelTab.getTabAt(4).setCustomView(R.layout.tab_item_dot);
                    TextView tvDot = (TextView) channelTab.getTabAt(4)
                            .getCustomView().findViewById(R.id.iv);
                    tvDot.setText(String.valueOf(count));
                } else {
                    channelTab.getTabAt(4).setCustomView(R.layout.tab_item);
                }
            });

        }
        ChannelsAdapter channelsAdapter = new ChannelsAdapter(getSupportFragmentManager(), tabNameList, newsFragmentList);
        viewpger.setAdapter(channelsAdapter);
        // setupWithViewPager rebuilds the tabs from the pager adapter, replacing the ones added in
        // the loop. Later getTabAt(4) calls therefore refer to these rebuilt tabs.
        channelTab.setupWithViewPager(viewpger);
        // A limit equal to the tab count keeps every page's fragment alive, not just its
        // neighbours.
        viewpger.setOffscreenPageLimit(tabNameList.size());

        viewpger.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Opening the dispute tab swaps the dot view for the plain layout, which hides the
                // count until a fragment reports again.
                if (position == 4) {
                    channelTab.getTabAt(4).setCustomView(null);
                    channelTab.getTabAt(position).setCustomView(R.layout.tab_item);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The screen opens on index 1, the pending-review tab with status "3".
        viewpger.setCurrentItem(1);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                tvRight.showContextMenu();
                break;
        }
    }

    private void showUrl() {
        showProgress();
        taskPresenter.createordersubmitfileapi(taskId, "createordersubmitfileapi");


    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        dismissProgress();
        // After generation succeeds, the dialog's download button sends the same request as menu
        // item 1.
        if("createordersubmitfileapi".equals(actionType)){
             new android.support.v7.app.AlertDialog.Builder(this)
               .setTitle("提示")
               .setMessage("文件生成成功，是否立即下载？")
               .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int i) {
                       showProgress();
                       taskPresenter.downloadordersubmitfileapi(taskId, "downloadordersubmitfileapi");
                   }})
               .setNegativeButton("取消", null)
               .show();
        } else if("downloadordersubmitfileapi".equals(actionType)){
            // For a download reply, data is cast to the file URL string. The dialog's confirm
            // copies that URL, and cancel only closes the dialog.
            String url = (String) data;
            DownloadDialog loginOutDialog = DownloadDialog.getInstance(url);
            loginOutDialog.show(getSupportFragmentManager(), "download");

            loginOutDialog.setClickCallback(new DownloadDialog.OnClickCallback() {
                //点击取消按钮
                @Override
                public void cancel() {
                    loginOutDialog.dismiss();
                }

                //点击确定按钮
                @Override
                public void confirm() {
                    copyString(url);
                    loginOutDialog.dismiss();
                }
            });
        }
    }

    @SuppressLint("NewApi")
    private void copyString(String url) {
        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将ClipData内容放到系统剪贴板里
        ClipData mClipData = ClipData.newPlainText("Label", url);
        // The clip is set only when the clipboard service is available.
        if (mClipboardManager != null) {
            mClipboardManager.setPrimaryClip(mClipData);
        }
        ToastUtils.showShortToastSafe("复制成功");
    }

    @Override
    public void onFailed(String code, String msg) {
        // A failure from either file action hides the progress indicator and shows the server's
        // message.
        dismissProgress();
        ToastUtils.showShortToastSafe(msg);
    }
}
