/*
 * Shows the review details of one task order and lets the reviewer pass it, reject it with a
 * reason, or file a complaint. startAct passes the order id and a status string as extras.
 * initData reads them, sets up the appeal picture list and the presenter, then getData sends a
 * detail request and a button-check request. Every presenter reply comes back through onSuccess or
 * onFailed, keyed by an action string. Depending on the action, the screen fills its views and
 * sets button visibility, or, after a pass, reject or complaint, broadcasts an event and closes.
 * Mobile numbers in the submitted text are masked before display.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.AppealPictureAdapter;
import com.norteren.noobmoney.entity.AppealPicture;
import com.norteren.noobmoney.entity.ShenHeDetailEntity;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.v2.ComplainActivity;
import com.norteren.noobmoney.mvp.view.widget.BuHeGeDialog;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.iwf.photopicker.PhotoPreview;

/**
 * Implements IView so TaskPresenter can report results back through onSuccess and onFailed, with
 * the action string telling the callbacks which request answered.
 */
public class ShenHeDetailActivity extends BaseActivity implements IView {
    // Views are bound by ShenHeDetailActivity_ViewBinding
    TextView tvTitle;
    ImageView ivBack;
    TextView tvOrderNumber;
    TextView tvTotalMoney;
    TextView tvUser;
    TextView tvTime;
    TextView tvText;
    LinearLayout llImage;
    TextView tvNo;
    TextView tvYes;
    LinearLayout llShenhe;
    TextView tv_task_name;
    TextView tv_jieduantime;
    TextView tv_tijiaotime;
    TextView tv_user_id;
    LinearLayout ll_isinfo;
    TextView tv_ts;
    /**
     * Created in initData before getData runs; every request and every click handler goes through
     * it.
     */
    private TaskPresenter taskPresenter;
    /**
     * Order id from the launching intent; it is sent with the detail request, the pass and reject
     * requests, and the complaint screen.
     */
    private String orderId;
    /**
     * Extra keys written by startAct and read by initData; o_id also serves as a key in the signed
     * map for the pass request.
     */
    public static final String o_id = "o_id";
    public static final String o_status = "o_status";
    /**
     * Status string from the launching intent; the value "5" overrides the order's own status when
     * choosing which buttons to show.
     */
    private String statusNum;
    TextView mAtextView;
    RecyclerView mTousuPictures;
    TextView mTousuTitle;
    /**
     * Appeal pictures shown in the list and their URLs in mPhotos are appended in the same order,
     * so a tapped list position indexes the matching photo in the preview.
     */
    private List<AppealPicture> mAppealPictures = new ArrayList<>();
    private ArrayList<String> mPhotos = new ArrayList<>();
    private AppealPictureAdapter mAppealPictureAdapter;

    /**
     * Stores the order id and status under the o_id and o_status extra keys that initData reads
     * back.
     */
    public static void startAct(Context context, String o_id, String status) {
        Intent intent = new Intent(context, ShenHeDetailActivity.class);
        intent.putExtra(ShenHeDetailActivity.o_id, o_id);
        intent.putExtra(ShenHeDetailActivity.o_status, status);
        context.startActivity(intent);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_shen_he_detail;
    }

    @Override
    protected void initData() {
        // If the intent lacks these extras, getStringExtra yields null, so orderId and statusNum
        // stay null.
        if (getIntent()!=null){
            orderId = getIntent().getStringExtra(o_id);
            statusNum=getIntent().getStringExtra(o_status);

        }
        mTousuPictures.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mAppealPictureAdapter = new AppealPictureAdapter(mAppealPictures);
        // Tapping an appeal picture opens a preview without a delete button over all URLs in
        // mPhotos, starting at the tapped position.
        mAppealPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoPreview.builder()
                        .setPhotos(mPhotos)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(ShenHeDetailActivity.this);
            }
        });
        mTousuPictures.setAdapter(mAppealPictureAdapter);
        // The presenter must exist before getData, which sends both requests through it.
        taskPresenter = new TaskPresenter(this);
        getData();
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    public boolean ismain() {
        return true;
    }
    /**
     * Starts two requests at once; the progress indicator is dismissed by whichever reply reaches
     * onSuccess or onFailed first.
     */
    private void getData() {
        tvTitle.setText("审核详情");
        showProgress();
        taskPresenter.getShenHeDetail(orderId, "shenhe_detail");
        taskPresenter.appealbytaskbtnapi("appealbytaskbtnapi");
    }

    /**
     * Dispatches on action; dismissProgress runs for every reply, including the appealbytaskbtnapi
     * one, which changes nothing else here.
     */
    @Override
    public void onSuccess(String code, String msg, Object data, String action) {
        dismissProgress();
        if ("shenhe_detail".equals(action)) {
            ShenHeDetailEntity entity = (ShenHeDetailEntity) data;
            if (entity != null) {
                List<ShenHeDetailEntity.OrderlpicistBean> orderlpicist = entity.getOrderlpicist();
                List<ShenHeDetailEntity.OrderinfoBean> orderinfo = entity.getOrderinfo();
                // Only the first order info entry is used; with a null or empty list the text
                // fields, buttons and appeal pictures keep whatever the layout defines.
                if (orderinfo != null && orderinfo.size() > 0) {
                    ShenHeDetailEntity.OrderinfoBean bean = orderinfo.get(0);
                    tvOrderNumber.setText(bean.getT_id() + "");
                    tvTotalMoney.setText(bean.getMoney() + "");
                    tv_task_name.setText("任务名称：" + bean.getTaskname());
                    tv_jieduantime.setText("接单时间：" + bean.getCreatetime());
                    tv_tijiaotime.setText("提交时间：" + bean.getSubmittime());
                    tvUser.setText("用户:" + ComUtils.jiequPhone(bean.getMobile()));
                    tv_user_id.setText("用户id:" + bean.getU_id());
                    tvTime.setText("历史任务做单通过率:" + ComUtils.getPercent(bean.finishpercent));
                    // isinfo "0" hides the submitted text block; any other value shows it, with
                    // phone numbers masked when any are found.
                    if (bean.isinfo.equals("0")){
                        ll_isinfo.setVisibility(View.GONE);
                    }else {
                        ll_isinfo.setVisibility(View.VISIBLE);
                        // getPhone returns the matches joined by commas, and each one is masked
                        // separately; for example, "call 13812345678" is shown as "call
                        // 138****5678".
                        if(getPhone(bean.getInfo()).isEmpty()){
                            tvText.setText( bean.getInfo());
                        } else{
                            String phoneToReplace = getPhone(bean.getInfo());
                            String desensitizedString = bean.getInfo();
                            for (String phone : phoneToReplace.split(",")) {
                                desensitizedString = replacePhoneNumber(desensitizedString, phone);
                            }
                            tvText.setText( desensitizedString);
                        }
                    }
                    // Intent status "5" hides pass and reject and shows complaint. Otherwise the
                    // order status decides: 3 or 5 shows all three, and 4 hides all. Status 2
                    // shows only pass, unless istaskappeal is "1", which hides all. Any other
                    // status keeps the current visibility.
                    if (statusNum.equals("5")) {
                        tvNo.setVisibility(View.GONE);
                        tvYes.setVisibility(View.GONE);
                        tv_ts.setVisibility(View.VISIBLE);
                    } else {
                        int status1 = bean.getStatus();
                        if (status1 == 3) {
                            tvNo.setVisibility(View.VISIBLE);
                            tvYes.setVisibility(View.VISIBLE);
                            tv_ts.setVisibility(View.VISIBLE);
                        } else if (status1 == 4) {
                            tvNo.setVisibility(View.GONE);
                            tvYes.setVisibility(View.GONE);
                            tv_ts.setVisibility(View.GONE);
                        } else if (status1 ==2) {
                            if (bean.istaskappeal.equals("1")) {
                                tvNo.setVisibility(View.GONE);
                                tvYes.setVisibility(View.GONE);
                                tv_ts.setVisibility(View.GONE);
                            } else {
                                tvNo.setVisibility(View.GONE);
                                tvYes.setVisibility(View.VISIBLE);
                                tv_ts.setVisibility(View.GONE);
                            }
                        } else if (status1 == 5) {
                            tvNo.setVisibility(View.VISIBLE);
                            tvYes.setVisibility(View.VISIBLE);
                            tv_ts.setVisibility(View.VISIBLE);
                        }
                    }
                    // Without appeal text only the complaint title is hidden; the text view and
                    // picture list themselves are left as they are.
                    if (!TextUtils.isEmpty(bean.getAtext())) {
                        mAtextView.setText(bean.getAtext());
                    } else mTousuTitle.setVisibility(View.GONE);
                    // Pictures are appended, not replaced, to both lists in the same loop order
                    // that the preview relies on.
                    if (bean.getAppealpic() != null) {
                        mAppealPictures.addAll(bean.getAppealpic());
                        mAppealPictureAdapter.notifyDataSetChanged();
                        for (AppealPicture appealPicture : bean.getAppealpic()) {
                            mPhotos.add(appealPicture.getPicture());
                        }
                    }
                }
                // Each submitted picture URL becomes a new ImageView appended to llImage, in list
                // order.
                if (orderlpicist != null && orderlpicist.size() > 0) {
                    for (int i = 0; i < orderlpicist.size(); i++) {
                        addImg(orderlpicist.get(i).getPictureurl());
                    }
                }
            }
        }
        // Pass, reject and complaint replies each show a toast, post an RxEvent tagged "shehe" on
        // the shared bus and close the screen.
        if ("shenhe_yes".equals(action)) {
            ToastUtils.showShortToastSafe("审核通过");
            RxBus.getInstance().post(new RxEvent("shehe"));
            finish();
        }
        if ("shenhe_no".equals(action)) {
            ToastUtils.showShortToastSafe("提交成功");
            RxBus.getInstance().post(new RxEvent("shehe"));
            finish();
        }
        if ("tousu".equals(action)) {
            ToastUtils.showShortToastSafe("投诉提交成功");
            RxBus.getInstance().post(new RxEvent("shehe"));
            finish();
        }
        if ("appealbytaskbtnapi".equals(action)){
        }
    }

    /**
     * A failure message equal to the fixed hide-button text hides the complaint button without a
     * toast; any other message is shown as a toast.
     */
    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        if ("隐藏按钮".equals(msg)){
            tv_ts.setVisibility(View.GONE);
        }else {
            ToastUtils.showShortToastSafe(msg);
        }
    }


    /**
     * Bound to the back, reject, pass and complaint views by the generated binding. Every action
     * except back first checks AppUtils.isFastClick and returns with a toast if it reports a
     * repeat.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_no:
                if (AppUtils.isFastClick()) {
                    ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                    return;
                }
                // The reject request is sent only from the dialog callback, carrying the reason
                // the reviewer typed and an empty third argument.
                BuHeGeDialog instance = BuHeGeDialog.getInstance();
                instance.setHint("请注明不合格原因，文明沟通，禁止脏话！");
                instance.show(getSupportFragmentManager(), "buhege");
                instance.setClickCallback(str -> {
                    instance.dismiss();
                    showProgress();
                    taskPresenter.shenHeNo(orderId, str, "", "shenhe_no");
                });
                break;
            case R.id.tv_yes:
                if (AppUtils.isFastClick()) {
                    ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                    return;
                }
                showProgress();
                // The signature covers a TreeMap of o_id and u_id, so its entries are in sorted
                // key order, o_id then u_id; userid is read from SPUtils.
                String userid = SPUtils.getInstance().getString("userid");
                TreeMap map = new TreeMap<>();
                map.put(ShenHeDetailActivity.o_id, orderId);
                map.put("u_id", "" + userid);
                String signature = SignUtil.generateSignature(map, "YOUR_SIGN_SECRET");
                taskPresenter.shenHeYes(orderId,userid,signature, "shenhe_yes");
                break;
            case R.id.tv_ts:
                if (AppUtils.isFastClick()) {
                    ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                    return;
                }
                // Opens the complaint screen with the order id and complain_type 1; this screen
                // stays open.
                Intent intent = new Intent(this, ComplainActivity.class);
                intent.putExtra("orderId",orderId);
                intent.putExtra("complain_type", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Each image is full width with wrapped height and gets 20 pixel left, right and top margins,
     * given in raw pixels rather than scaled by density.
     */
    private void addImg(String str) {
        ImageView img = new ImageView(this);
        ImageLoader.displayImage(this, str, img);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int imgH = (int) (48 * density);
        LinearLayout.LayoutParams imgTimeParams = new LinearLayout.LayoutParams(imgH, imgH);
        imgParams.leftMargin = 20;
        imgParams.rightMargin = 20;
        imgParams.topMargin = 20;
        llImage.addView(img, imgParams);
    }

    /**
     * Collects every substring matching the mobile pattern (11 digits with a 13, 14, 15, 18 or 19
     * prefix family) and joins them with commas, dropping the trailing comma. It returns "" for
     * empty input or no match. Example: "a13812345678 b15912345678" gives
     * "13812345678,15912345678".
     */
    public String getPhone(String input) {
        if (input.length() <= 0) return "";
        Pattern pmobile = Pattern.compile("((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0-9])|(19[0-9]))\\d{8}");
        Pattern ptell = Pattern.compile("(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)");
        Matcher pm = pmobile.matcher(input);
        StringBuffer phonesBuffer = new StringBuffer();
        while (pm.find()) {
            phonesBuffer.append(pm.group());
            phonesBuffer.append(",");
        }
        int length = phonesBuffer.length();
        if (length > 0) {
            phonesBuffer.deleteCharAt(length - 1);
        }
        return phonesBuffer.toString();
    }
    /**
     * Keeps the first three characters and everything from index 7 on, puts four asterisks in
     * place of characters 3 to 6, then replaces every occurrence in the text. The number must have
     * at least 7 characters, which the 11-digit matches from getPhone satisfy; null text or a null
     * number returns the text unchanged.
     */
    public String replacePhoneNumber(String originalString, String phoneToReplace) {
        if (originalString == null || phoneToReplace == null) {
            return originalString;
        }

        String maskedPhoneNumber = phoneToReplace.substring(0, 3) + "****" + phoneToReplace.substring(7);
        return originalString.replace(phoneToReplace, maskedPhoneNumber);
    }
}
