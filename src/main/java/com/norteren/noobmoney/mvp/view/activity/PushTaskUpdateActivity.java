/*
 * Lets the user edit one of their published tasks: it loads the task named by the "t_id" extra,
 * fills the form, and sends the edited task back with a signature. initData builds the presenters
 * and adapters and starts two requests, one for the balance and one for the task detail. Every
 * presenter reply arrives in onSuccess and is routed by its actionType string. The detail reply
 * restores the form and then asks for the category list, which asks for the time options, which
 * set the percent and top fee used for the total. Publishing gathers the visible step rows into
 * JSON, asks for confirmation in a PushDialog, then validates, signs and submits in fabu.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.StepAdapter;
import com.norteren.noobmoney.adapter.TaskCategoryAdapter;
import com.norteren.noobmoney.adapter.TimeCategoryAdapter;
import com.norteren.noobmoney.entity.BuzhouEntity;
import com.norteren.noobmoney.entity.CateListEntity;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.entity.MyPushDetailEntity;
import com.norteren.noobmoney.entity.ProByCateEntity;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.presenter.AppPresenter;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.mvp.view.widget.HorizontalListView;
import com.norteren.noobmoney.mvp.view.widget.MyGridView;
import com.norteren.noobmoney.mvp.view.widget.MyListView;
import com.norteren.noobmoney.mvp.view.widget.PushDialog;
import com.norteren.noobmoney.mvp.view.widget.TaskTypeDialog;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.Constant;
import com.norteren.noobmoney.util.Logger;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * Presenters report back through the IView callbacks onSuccess and onFailed. StepAdapter rows call
 * delete, add and addPic through OnCartClick, so the step list is edited here and handed back to
 * the adapter.
 */
public class PushTaskUpdateActivity extends BaseActivity implements IView, StepAdapter.OnCartClick {
    @Override
    public Boolean isfits() {
        return true;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    MyGridView rv_list;
    private TaskCategoryAdapter taskCategoryAdapter;
    /**
     * Category beans used by the type dialog. task_type_show refills both this list and `list`,
     * while task_type refills only this one.
     */
    private List<CateListEntity.CatelistBean> mData = new ArrayList<>();
    /**
     * Starts at 1. It is replaced by the detail response, a grid tap, a dialog pick, or forced to
     * 2 in fabu when isGuanfang is set. fabu refuses to submit while it equals 10010.
     */
    private int c_id = 1;
    @BindView(R.id.et_danjia)
    EditText etDanjia;
    @BindView(R.id.et_shuliang)
    EditText etShuliang;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_need_chongzhi)
    TextView tvNeedChongzhi;
    @BindView(R.id.ck_zhiding)
    ImageView ckZhiding;
    @BindView(R.id.tv_zhiding_price)
    TextView tv_zhiding_price;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_ecode)
    TextView tvEcode;
    @BindView(R.id.tv_lianjie)
    TextView tvLianjie;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.et_lianjie)
    EditText etLianjie;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.et_taskName)
    EditText etTaskName;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.et_tasktitle)
    EditText et_tasktitle;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;
    @BindView(R.id.rl_task_type)
    RelativeLayout rlTaskType;
    RecyclerView recyclerView;
    /**
     * Becomes true only on a category grid tap and is never reset here. While true, each
     * get_pro_by_cate reply selects the first option of every list. While false, the reply
     * restores the ids loaded from the task detail.
     */
    private boolean flag;
    @BindView(R.id.hlv_list)
    HorizontalListView hlv_list;
    @BindView(R.id.hlv_list_cf)
    HorizontalListView hlv_list_cf;
    @BindView(R.id.hlv_list_xj)
    HorizontalListView hlv_list_xj;
    @BindView(R.id.hlv_list_zq)
    HorizontalListView hlv_list_zq;
    private ImageView image;
    /**
     * Holds the value the next setZhiding call from a tap will apply. setZhiding stores the
     * negation of what it applied, so repeated taps alternate.
     */
    private boolean iszhiding = false;
    /**
     * Top fee added to the total: topmoney while ckZhiding is selected, otherwise 0.
     */
    private double zhidingNum = 0;
    /**
     * Gson JSON of the step rows, rebuilt on each publish tap and sent as the "step" parameter.
     */
    private String step = "";
    /**
     * "1" means the task opens through the uploaded picture (imageurl). "2" means it opens through
     * the text in etLianjie. refreshType is the only setter besides the detail response.
     */
    private String opentype = "";
    private String openurl = "";
    /**
     * URL returned by the "uploadfile" upload or loaded from the task detail. fabu uses it as
     * openurl when opentype is "1".
     */
    private String imageurl = "";
    /**
     * Set when the "type" extra is "guanfang". It locks the task-type dialog and makes fabu submit
     * with c_id 2.
     */
    private boolean isGuanfang = false;
    private AppPresenter appPresenter;
    @BindView(R.id.listview)
    MyListView listView;
    public StepAdapter stepAdapter;
    /**
     * Backing list shared with stepAdapter. delete, add and the step upload reply change it, then
     * hand it back through setList.
     */
    ArrayList<MyPushDetailEntity.TaskstepBean> taskstepBeans = new ArrayList<>();
    private String taskId;
    @BindView(R.id.cb_check_other)
    CheckBox cb_check_other;
    private UserPresenter userPresenter;
    /**
     * Top fee from the get_pro_by_cate reply. It stays 0 until that reply arrives, so earlier
     * totals include no top fee.
     */
    public double topmoney;
    /**
     * Balance from the getmoneyview reply. changTotalAndNeed subtracts it from the total to show
     * the amount still to recharge.
     */
    private double money;
    private String userid;
    private TaskPresenter taskPresenter;

    @Override
    protected void initData() {
        tvTitle.setText("发布任务");
        if (getIntent() != null) {
            taskId = getIntent().getStringExtra("t_id");
            isOnline = getIntent().getBooleanExtra(EXTRA_IS_EDIT_ONLINE_TASK, false);
        }
        // Each presenter gets this activity as its IView, so every reply comes back to onSuccess
        // or onFailed.
        userPresenter = new UserPresenter(this);
        taskPresenter = new TaskPresenter(this);
        appPresenter = new AppPresenter(this);
        // Bound to `list`, which stays empty until the task_type_show reply fills it.
        taskCategoryAdapter = new TaskCategoryAdapter(context, list);
        rv_list.setAdapter(taskCategoryAdapter);
        // A category tap switches to first-option defaults through flag, selects the tapped cell,
        // takes its c_id, and reloads the time options for that category.
        rv_list.setOnItemClickListener((parent, view, position, id) -> {
            flag = true;
            taskCategoryAdapter.setSelectedPosition(position);
            taskCategoryAdapter.notifyDataSetChanged();
            CateListEntity.CatelistBean item1 = (CateListEntity.CatelistBean) parent.getAdapter().getItem(position);
            c_id = item1.getC_id();
            taskPresenter.getProByCate(c_id + "", "get_pro_by_cate");
        });
        // Each of the four horizontal lists follows the same pattern. A tap marks the cell as
        // selected and copies that option's limittime_id into its own field: limittime_id1,
        // limittime_id2, isrepeat or limittime_id3.
        finishAdapter2 = new TimeCategoryAdapter(context, finishtime);
        hlv_list.setAdapter(finishAdapter2);
        hlv_list.setOnItemClickListener((parent, view, position, id) -> {
            ProByCateEntity.ProBean item = (ProByCateEntity.ProBean) parent.getAdapter().getItem(position);
            finishAdapter2.setSelectedPosition(position);
            finishAdapter2.notifyDataSetChanged();
            limittime_id1 = item.getLimittime_id();
        });


        downtimeAdapterXJ = new TimeCategoryAdapter(context, downtime);
        hlv_list_xj.setAdapter(downtimeAdapterXJ);
        hlv_list_xj.setOnItemClickListener((parent, view, position, id) -> {
            ProByCateEntity.ProBean item = (ProByCateEntity.ProBean) parent.getAdapter().getItem(position);
            downtimeAdapterXJ.setSelectedPosition(position);
            downtimeAdapterXJ.notifyDataSetChanged();
            limittime_id2 = item.getLimittime_id();
        });

        downtimeAdapterXJ.notifyDataSetChanged();

        // Unlike the other three lists, this one is backed by the fixed Constant.list3 and is
        // never refilled from the server.
        taskCategoryAdapterCF = new TimeCategoryAdapter(context, Constant.list3);
        hlv_list_cf.setAdapter(taskCategoryAdapterCF);
        hlv_list_cf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProByCateEntity.ProBean item = (ProByCateEntity.ProBean) parent.getAdapter().getItem(position);
                taskCategoryAdapterCF.setSelectedPosition(position);
                taskCategoryAdapterCF.notifyDataSetChanged();
                isrepeat = item.getLimittime_id();
            }
        });

        taskCategoryAdapterCF.notifyDataSetChanged();


        autotimeAdapterZQ = new TimeCategoryAdapter(context, autotime);
        hlv_list_zq.setAdapter(autotimeAdapterZQ);
        hlv_list_zq.setOnItemClickListener((parent, view, position, id) -> {
            ProByCateEntity.ProBean item = (ProByCateEntity.ProBean) parent.getAdapter().getItem(position);
            autotimeAdapterZQ.setSelectedPosition(position);
            autotimeAdapterZQ.notifyDataSetChanged();
            limittime_id3 = item.getLimittime_id();
        });

        autotimeAdapterZQ.notifyDataSetChanged();


        // The argument tells the watcher which field it parses: 1 for danjia, 2 for shuliang.
        etDanjia.addTextChangedListener(new TextWatch(1));
        etShuliang.addTextChangedListener(new TextWatch(2));
        // Sends the "getmoneyview" request. money stays 0 until the reply, so any total computed
        // before that is shown in full as the recharge amount.
        getMoney();
        // iszhiding is false here, so ckZhiding starts deselected and the first tap selects it.
        setZhiding(iszhiding);
        // Defaults to opentype "1" (picture). The detail reply may switch it to "2".
        refreshType(true);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
        }
        // The adapter shares taskstepBeans with this activity and calls back here to add or delete
        // a row or pick a picture.
        stepAdapter = new StepAdapter(this, taskstepBeans);
        stepAdapter.setOnCartClick(this);
        listView.setAdapter(stepAdapter);

        // Starts the chain my_push_detail → task_type_show → get_pro_by_cate, which fills the form
        // and computes the total.
        getData();
        // "type" is read after refreshType and getMoney, but nothing before this point depends on
        // it.
        if ("guanfang".equals(type)) {
            isGuanfang = true;
            tvTypeTitle.setText("官方推荐");
            ivJiantou.setVisibility(View.GONE);
        }
        // Must run after ButterKnife binding, because it only hides views that are already bound.
        initIsOnline();
    }

    /**
     * When editing a task that is already online, the name, price, amount, top, total, type and
     * fee-detail rows are hidden. fabu then skips the number check and leaves money, number and
     * top out of the signed map.
     */
    private void initIsOnline() {
        if (isOnline) {
            mDividerTaskName.setVisibility(View.GONE);
            mLayoutTaskPrice.setVisibility(View.GONE);
            mDividerTaskPrice.setVisibility(View.GONE);
            mLayoutTaskAmount.setVisibility(View.GONE);
            mDividerTaskAmount.setVisibility(View.GONE);
            mLayoutTop.setVisibility(View.GONE);
            mDividerTop.setVisibility(View.GONE);
            mLayoutTotalMoney.setVisibility(View.GONE);
            mLayoutTaskType.setVisibility(View.GONE);
            publishFeeDetailLayout.setVisibility(View.GONE);
            mLayoutTaskName.setVisibility(View.GONE);
        }
    }

    /**
     * Parses one of the two numeric inputs on every keystroke and recomputes the totals. Empty or
     * unparseable text gives 0, so "12a" or "." leaves the field at 0 instead of throwing. setText
     * on these EditTexts, as in the detail reply, also triggers it.
     */
    class TextWatch implements TextWatcher {
        private int WatchNum;

        public TextWatch(int WatchNum) {
            super();
            this.WatchNum = WatchNum;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (WatchNum == 1) {
                if (s.length() > 0) {
                    try {
                        String string = s.toString();

                        danjia = Double.valueOf(string);
                    } catch (Exception e) {
                        danjia = 0;
                    }
                } else {
                    danjia = 0;
                }
            }
            if (WatchNum == 2) {
                if (s.length() > 0) {
                    try {
                        String string2 = s.toString();
                        // Integer.parseInt rejects decimals, so "2.5" in the second input becomes
                        // 0.
                        shuliang = Integer.parseInt(string2);
                    } catch (Exception e) {
                        shuliang = 0;
                    }
                } else {
                    shuliang = 0;
                }
            }
            changTotalAndNeed();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * Checks only the rows that currently exist as children of listView. Each row needs non-blank
     * text and a non-null tag on its image view; the first row that fails shows a toast and stops
     * the publish.
     */
    private boolean isPre() {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View childAt = listView.getChildAt(i);
            EditText et_text = (EditText) childAt.findViewById(R.id.et_text);
            ImageView iv_pic = (ImageView) childAt.findViewById(R.id.iv_pic);
            String trim = et_text.getText().toString().trim();
            String s = iv_pic.getTag() == null ? "" : "" + iv_pic.getTag();
            if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(s)) {
                ToastUtils.showShortToastSafe("请填写步骤说明并且上传示例图片");
                return false;
            }
        }
        return true;
    }

    /**
     * Switches between the picture and link modes by setting opentype, the selected state and
     * colors of both tabs, and the visibility of ivPic and etLianjie. The click listener is set
     * again on every call.
     */
    private void refreshType(boolean type) {
        if (type) {
            opentype = "1";
            tvEcode.setSelected(true);
            tvLianjie.setSelected(false);
            tvEcode.setTextColor(getResources().getColor(R.color.white));
            tvLianjie.setTextColor(getResources().getColor(R.color.maincolor));
            ivPic.setVisibility(View.VISIBLE);
            etLianjie.setVisibility(View.GONE);

        } else {
            opentype = "2";
            tvEcode.setSelected(false);
            tvLianjie.setSelected(true);

            tvEcode.setTextColor(getResources().getColor(R.color.maincolor));
            tvLianjie.setTextColor(getResources().getColor(R.color.white));

            ivPic.setVisibility(View.GONE);
            etLianjie.setVisibility(View.VISIBLE);
        }
        ivPic.setOnClickListener(v -> {
            // Request code 110 is handled in onActivityResult, which uploads the single cropped
            // and compressed image with action "uploadfile".
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .compress(true)
                    .cropCompressQuality(70)
                    .minimumCompressSize(1000)
                    .freeStyleCropEnabled(true)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .forResult(110);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate. This relies on BaseActivity setting the layout
        // from layoutResID and calling initData inside super.onCreate only in an order where the
        // bound views exist.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_push_task_v3;
    }

    private void getData() {
        showProgress();
        // The reply is handled in the "my_push_detail" branch of onSuccess.
        taskPresenter.getMyPushDetail(taskId, "my_push_detail");
    }

    /**
     * Computes the total in this order: danjia times (1 + percent) rounded half-up to 3 places,
     * then times shuliang rounded to 2 places, then plus the top fee, rounded to 2 places. Example
     * with danjia 1, percent 0.15, shuliang 10, no top: 1.150 × 10 = 11.50. With a balance of 5
     * the recharge shown is 6.50. With a balance of 20 it shows "0".
     */
    private void changTotalAndNeed() {
        if (ckZhiding.isSelected()) {
            zhidingNum = topmoney;
        } else {
            zhidingNum = 0;
        }

        // new BigDecimal(double) keeps the exact binary value. For example 1 + 0.15 is slightly
        // below 1.15, and the scale-3 rounding brings the product back to 1.150.
        BigDecimal v1 = new BigDecimal(danjia);
        BigDecimal v2 = new BigDecimal(1 + percent);
        BigDecimal v3 = new BigDecimal(shuliang);
        BigDecimal total = v1.multiply(v2).setScale(3, BigDecimal.ROUND_HALF_UP).multiply(v3).setScale(2, BigDecimal.ROUND_HALF_UP).add(new BigDecimal(zhidingNum)).setScale(2, BigDecimal.ROUND_HALF_UP);
        tvTotal.setText(total.toString());
        BigDecimal needMoney = new BigDecimal(money);
        if (total.compareTo(needMoney) <= 0) {
            tvNeedChongzhi.setText("0");
        } else {
            total = total.subtract(needMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvNeedChongzhi.setText(total.toString());
        }
    }

    private double danjia = 0;
    private int shuliang = 0;

    /**
     * The user id comes from SPUtils under "userid". The reply sets money in the "getmoneyview"
     * branch.
     */
    private void getMoney() {
        showProgress();
        SPUtils instance = SPUtils.getInstance();
        userid = instance.getString("userid");

        userPresenter.moneyView(userid, "getmoneyview");
    }

    @OnClick({R.id.iv_back, R.id.ll_zhiding, R.id.tv_ecode, R.id.tv_lianjie, R.id.tv_fabu, R.id.rl_task_type, R.id.tv_chongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // setZhiding receives the stored value, which is the opposite of the last one it
            // applied, so each tap flips the top option and recomputes the total.
            case R.id.ll_zhiding:
                setZhiding(iszhiding);
                break;
            case R.id.tv_ecode:
                refreshType(true);
                break;
            case R.id.tv_lianjie:
                refreshType(false);
                break;
            // Publishing runs in this order: validate the rows, rebuild students from the visible
            // rows, serialize them to step, confirm in PushDialog, and only on confirm call fabu.
            case R.id.tv_fabu:
                if (isPre()) {
                    if (students.size() > 0) {
                        students.clear();
                    }
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        View childAt = listView.getChildAt(i);
                        EditText et_text = (EditText) childAt.findViewById(R.id.et_text);
                        ImageView iv_pic = (ImageView) childAt.findViewById(R.id.iv_pic);
                        CheckBox cb_check = (CheckBox) childAt.findViewById(R.id.cb_check);
                        BuzhouEntity buzhouEntity = new BuzhouEntity();
                        buzhouEntity.setStep_text(et_text.getText().toString().trim());
                        // The row's image tag becomes the step picture. isPre has already ensured
                        // it is non-null.
                        buzhouEntity.setStep_pic(iv_pic.getTag() + "");
                        // Each step records its own checkbox as "1" or "0".
                        buzhouEntity.setFlag(String.valueOf(cb_check.isChecked() ? "1" : "0"));
                        students.add(buzhouEntity);
                    }
                    Gson gson = new Gson();
                    String json = gson.toJson(students);
                    Logger.e("taskdev", "json = " + json);
                    step = json;
                    if (!TextUtils.isEmpty(step)) {
                        // The dialog is created with the current category id as a string. cancel
                        // only dismisses it, so nothing is sent.
                        PushDialog instance = PushDialog.getInstance(String.valueOf(c_id));
                        instance.show(getSupportFragmentManager(), "pushdialog");
                        instance.setClickCallback(new PushDialog.OnClickCallback() {
                            @Override
                            public void cancel() {
                                instance.dismiss();
                            }

                            @Override
                            public void confirm() {
                                instance.dismiss();
                                fabu("");
                            }
                        });
                    } else {
                        ToastUtils.showShortToastSafe("请填写操作步骤");
                    }
                }
                break;
            case R.id.rl_task_type:
                // Official tasks keep their category, so the type dialog is not opened for them.
                if (!isGuanfang)
                    showTaskTypeDialog();
                break;
            case R.id.tv_chongzhi:
                startActivity(new Intent(context, ChongZhiActivity.class));
                break;
        }
    }

    /**
     * Applies the given value to ckZhiding and stores its negation for the next tap, then
     * recomputes the total. Example: after setZhiding(true), a tap calls setZhiding(false) and
     * deselects it.
     */
    private void setZhiding(boolean iszhiding) {
        ckZhiding.setSelected(iszhiding);
        this.iszhiding = !iszhiding;
        changTotalAndNeed();
    }

    private ArrayList<CateListEntity.CatelistBean> list = new ArrayList<>();
    private ArrayList<ProByCateEntity.ProBean> finishtime = new ArrayList<>();
    private ArrayList<ProByCateEntity.ProBean> downtime = new ArrayList<>();
    private ArrayList<ProByCateEntity.ProBean> autotime = new ArrayList<>();

    private TimeCategoryAdapter downtimeAdapterXJ;
    private TimeCategoryAdapter taskCategoryAdapterCF;
    private TimeCategoryAdapter autotimeAdapterZQ;
    private TimeCategoryAdapter finishAdapter2;
    private String limittime_id3;   //限期
    private String limittime_id2;  //延时下架
    private String limittime_id1; //完成时间
    private String isrepeat;      //重复领取
    /**
     * Fee ratio read from SPUtils key "real_task_percent" in the get_pro_by_cate reply, defaulting
     * to "0.15". It stays 0 until then.
     */
    private double percent;

    private String type;

    /**
     * Step entities rebuilt on every publish tap. They are cleared first, so repeated taps do not
     * add duplicates.
     */
    private List<BuzhouEntity> students = new ArrayList<>();

    /**
     * Validates in a fixed order, and the first failure shows a toast and returns before any
     * request. The checks are: category (c_id not 10010), openurl, task name, title, a non-zero
     * danjia, then a non-zero shuliang unless online. The local money below is danjia, not the
     * balance field.
     */
    private void fabu(String images) {

        SPUtils instance = SPUtils.getInstance();
        String userid = instance.getString("userid");
        if (isGuanfang) {
            // Official tasks are always submitted with category 2, whatever the detail response or
            // the grid selected.
            c_id = 2;
        }
        double money = danjia;
        int number = shuliang;
        String taskName = etTaskName.getText().toString().trim();
        String title = et_tasktitle.getText().toString().trim();
        String info = etInfo.getText().toString().trim();
        final String opentype = this.opentype;
        // openurl is taken from the uploaded image URL in picture mode and from the link text
        // otherwise, so switching modes changes which one is sent.
        if ("1".equals(opentype)) {
            openurl = imageurl;
        } else {
            openurl = etLianjie.getText().toString().trim();
        }


        if (c_id == 10010) {
            ToastUtils.showShortToastSafe("请先选择任务类型");
            return;
        }
        if (TextUtils.isEmpty(openurl)) {
            ToastUtils.showShortToastSafe("请先选择任务打开方式并上传相关二维码或者链接");
            return;
        }
        if (TextUtils.isEmpty(taskName)) {
            ToastUtils.showShortToastSafe("任务名称必填");
            return;
        }

        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortToastSafe("发布标题必填");
            return;
        }

        if (money == 0) {
            ToastUtils.showShortToastSafe("请输入正确的单价");
            return;
        }
        if (!isOnline) {
            if (number == 0) {
                ToastUtils.showShortToastSafe("请输入正确的数量");
                return;
            }
        }
        showProgress();

        // TreeMap keeps the keys sorted, so SignUtil receives the parameters in key order. Online
        // edits leave out money, number and top, which matches the shorter taskonlineeditapi call
        // below.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("t_id", taskId);
        treeMap.put("u_id", userid);
        treeMap.put("c_id", c_id + "");
        treeMap.put("taskname", taskName);
        treeMap.put("title", title);
        if (!isOnline) {
            treeMap.put("money", money + "");
        }
        if (!isOnline) {
            treeMap.put("number", number + "");
        }
        treeMap.put("text", info);
        if (!isOnline) {
            treeMap.put("top", ckZhiding.isSelected() ? "1" : "0");
        }
        treeMap.put("opentype", opentype);
        treeMap.put("openurl", openurl);
        treeMap.put("step", step);
        treeMap.put("isinfo", cb_check_other.isChecked() ? "1" : "0");
        treeMap.put("isrepeat", isrepeat);
        treeMap.put("limittime_id1", limittime_id1);
        treeMap.put("limittime_id2", limittime_id2);
        treeMap.put("limittime_id3", limittime_id3);
        treeMap.put("infoMsg", mInfoMsg.getText().toString().trim());

        String appid = "YOUR_SIGN_KEY";
        // The signature is computed over the map and the appid string, and sent as an argument of
        // the presenter call. The map itself is not passed on.
        String sign = SignUtil.generateSignature(treeMap, appid);


        // Both branches report under "push_task_update". A success shows a toast and closes the
        // screen.
        if (!isOnline) {
            taskPresenter.pushTaskUpdateLast(taskId, userid, c_id, taskName, title, money, number, info, ckZhiding.isSelected(), opentype, openurl, step, cb_check_other.isChecked(), isrepeat, limittime_id1, limittime_id2, limittime_id3, mInfoMsg.getText().toString().trim(), sign, "push_task_update");
        } else {
            taskPresenter.taskonlineeditapi(taskId, userid, c_id, taskName, title, info, opentype, openurl, step, cb_check_other.isChecked(), isrepeat, limittime_id1, limittime_id2, limittime_id3, mInfoMsg.getText().toString().trim(), sign, "push_task_update");
        }
    }

    /**
     * Shows progress and asks for categories with action "task_type". The reply opens
     * TaskTypeDialog.
     */
    private void showTaskTypeDialog() {
        showProgress();
        taskPresenter.getCatelist("task_type");
    }

    /**
     * Uses a different action, "task_type_show". Its reply fills the grid and selects the category
     * matching c_id, instead of opening a dialog.
     */
    private void getTaskType() {
        taskPresenter.getCatelist("task_type_show");
    }

    /**
     * Maps a step row position to its bean. It is written when a row asks for a picture and again
     * when that row's upload returns.
     */
    public HashMap<Integer, MyPushDetailEntity.TaskstepBean> map = new HashMap<Integer, MyPushDetailEntity.TaskstepBean>();

    @Override
    public void delete(MyPushDetailEntity.TaskstepBean taskStepBean) {
        if (listView.getChildCount() == 1) {
            Toast.makeText(context, "至少添加一个步骤说明", Toast.LENGTH_SHORT).show();
            return;
        }
        taskstepBeans.remove(taskStepBean);
        stepAdapter.setList(taskstepBeans);
    }

    @Override
    public void add() {
        if (listView.getChildCount() <= 10) {
            MyPushDetailEntity.TaskstepBean taskstepBean = new MyPushDetailEntity.TaskstepBean();
            taskstepBeans.add(taskstepBean);
            stepAdapter.setList(taskstepBeans);
        }
    }

    /**
     * Row whose picture is being picked. The reply action is "step" + position, and onSuccess
     * matches against the value held when the reply arrives.
     */
    public int position;

    @Override
    public void addPic(MyPushDetailEntity.TaskstepBean taskStepBean, int position) {
        map.put(position, taskStepBean);
        this.position = position;
        // Request code 1110 marks a step picture. onActivityResult uploads it tagged with this
        // row's position.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .cropCompressQuality(70)
                .minimumCompressSize(1000)
                .freeStyleCropEnabled(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .forResult(1110);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or a missing data Intent are ignored. The upload path prefers the
        // compressed file, then the cropped file, then the original.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 110) {
                List<LocalMedia> result = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                if (result != null) {

                    showProgress();
                    LocalMedia media = result.get(0);
                    appPresenter.submituploadfile(new File(media.isCompressed() ? media.getCompressPath()
                            : media.isCut() ? media.getCutPath() : media.getPath()), "uploadfile");
                }

            } else if (requestCode == 1110) {
                List<LocalMedia> result1 = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                if (result1 != null) {
                    Logger.e("taskdev", "--->" + result1.get(0));
                    showProgress();
                    LocalMedia media = result1.get(0);
                    appPresenter.markuploadfile(new File(media.isCompressed() ? media.getCompressPath()
                            : media.isCut() ? media.getCutPath() : media.getPath()), "step" + position);
                }
            }
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object obj, String actionType) {
        dismissProgress();
        if ("getmoneyview".equals(actionType)) {
            MoneyEntity.UserBean user = (MoneyEntity.UserBean) obj;
            money = user.getMoney();
        }

        // Fills both category lists only when the reply is non-empty. It then looks up c_id in the
        // grid list. If nothing matches, no cell is selected and no time options are requested.
        if ("task_type_show".equals(actionType)) {
            List<CateListEntity.CatelistBean> user = (List<CateListEntity.CatelistBean>) obj;
            if (user != null && user.size() > 0) {
                mData.clear();
                mData.addAll(user);
                list.clear();
                list.addAll(user);
            }
            CateListEntity.CatelistBean beanByName = this.getBeanByName(list, c_id + "");
            if (beanByName != null) {
                taskCategoryAdapter.setSelectedPosition(list.indexOf(beanByName));
                taskCategoryAdapter.notifyDataSetChanged();
                // mData and list were filled with the same beans above, so the index found in list
                // is valid for mData.
                c_id = mData.get(list.indexOf(beanByName)).getC_id();
                taskPresenter.getProByCate(c_id + "", "get_pro_by_cate");
            }
        }
        // Only mData is refilled here. A pick sets the label and c_id but does not change the grid
        // selection or reload the time options.
        if ("task_type".equals(actionType)) {
            List<CateListEntity.CatelistBean> user = (List<CateListEntity.CatelistBean>) obj;
            if (user != null && user.size() > 0) {
                mData.clear();
                mData.addAll(user);
            }
            TaskTypeDialog bottomDialog = TaskTypeDialog.getInstance(mData);
            bottomDialog.show(getSupportFragmentManager(), "task_type");
            bottomDialog.setClickCallback(new TaskTypeDialog.OnClickCallback() {
                @Override
                public void onItemClick(int i) {
                    bottomDialog.dismiss();
                    CateListEntity.CatelistBean ConfigBean = mData.get(i);
                    tvTypeTitle.setText(ConfigBean.getCatename());
                    c_id = ConfigBean.getC_id();
                }

                @Override
                public void cancel() {
                    bottomDialog.dismiss();
                }
            });
        }
        // For each option list, flag decides between selecting the first option (after a grid tap)
        // and restoring the saved id from the task detail. If a saved id is not found, that list
        // keeps its previous selection and id.
        if ("get_pro_by_cate".equals(actionType)) {
            ProByCateEntity user = (ProByCateEntity) obj;
            finishtime.clear();
            finishtime.addAll(user.getFinishtime());
            if (flag) {
                finishAdapter2.setSelectedPosition(0);
                finishAdapter2.notifyDataSetChanged();
                limittime_id1 = finishtime.get(0).getLimittime_id();
            } else {
                ProByCateEntity.ProBean proBeanByName = getProBeanByName(finishtime, limittime_id1);
                if (proBeanByName != null) {
                    int position1 = finishtime.indexOf(proBeanByName);
                    finishAdapter2.setSelectedPosition(position1);
                    finishAdapter2.notifyDataSetChanged();
                    limittime_id1 = finishtime.get(position1).getLimittime_id();
                }
            }


            downtime.clear();
            downtime.addAll(user.getDowntime());
            if (flag) {
                downtimeAdapterXJ.setSelectedPosition(0);
                downtimeAdapterXJ.notifyDataSetChanged();
                limittime_id2 = downtime.get(0).getLimittime_id();
            } else {
                ProByCateEntity.ProBean proBeanByName = getProBeanByName(downtime, limittime_id2);
                if (proBeanByName != null) {
                    int position1 = downtime.indexOf(proBeanByName);
                    downtimeAdapterXJ.setSelectedPosition(position1);
                    downtimeAdapterXJ.notifyDataSetChanged();
                    limittime_id2 = downtime.get(position1).getLimittime_id();
                }
            }

            autotime.clear();
            autotime.addAll(user.getAutotime());
            if (flag) {
                autotimeAdapterZQ.setSelectedPosition(0);
                autotimeAdapterZQ.notifyDataSetChanged();
                limittime_id3 = autotime.get(0).getLimittime_id();
            } else {
                ProByCateEntity.ProBean proBeanByName = getProBeanByName(autotime, limittime_id3);
                if (proBeanByName != null) {
                    int position1 = autotime.indexOf(proBeanByName);
                    autotimeAdapterZQ.setSelectedPosition(position1);
                    autotimeAdapterZQ.notifyDataSetChanged();
                    limittime_id3 = autotime.get(position1).getLimittime_id();
                }
            }
            // The repeat option uses Constant.list3 in the same way as the server lists, with
            // isrepeat as its saved id.
            if (flag) {
                taskCategoryAdapterCF.setSelectedPosition(0);
                taskCategoryAdapterCF.notifyDataSetChanged();
                isrepeat = Constant.list3.get(0).getLimittime_id();
            } else {
                ProByCateEntity.ProBean proBeanByName = getProBeanByName(Constant.list3, isrepeat);
                if (proBeanByName != null) {
                    int position1 = Constant.list3.indexOf(proBeanByName);
                    taskCategoryAdapterCF.setSelectedPosition(position1);
                    taskCategoryAdapterCF.notifyDataSetChanged();
                    isrepeat = Constant.list3.get(position1).getLimittime_id();
                }
            }

            SPUtils instance = SPUtils.getInstance();
            String real_task_percent = instance.getString("real_task_percent", "0.15");
            percent = Double.parseDouble(real_task_percent);
            // The top fee arrives with the time options, so the total is recomputed here with the
            // new percent and topmoney.
            topmoney = user.topmoney;
            tv_zhiding_price.setText(topmoney + "");
            changTotalAndNeed();
        }
        if ("push_task_update".equals(actionType)) {
            ToastUtils.showShortToastSafe("发布任务成功,等待后台审核");
            finish();
        }
        if ("uploadfile".equals(actionType)) {
            // Replaces the picture-mode URL. ivPic shows it immediately.
            imageurl = (String) obj;
            if (ivPic != null)
                ImageLoader.displayImage(this, imageurl, ivPic);
        }
        // Matches only while position is unchanged since the upload started. The URL is stored on
        // the step bean at that index, and the adapter is refreshed.
        if (("step" + position).equals(actionType)) {
            String imageurl = (String) obj;
            MyPushDetailEntity.TaskstepBean taskstepBean = taskstepBeans.get(position);
            taskstepBean.setPictureurl(imageurl);
            map.put(position, taskstepBean);
            stepAdapter.setList(taskstepBeans);
        }
        if ("my_push_detail".equals(actionType)) {
            // Restores the saved task into the form. The saved time ids are copied into fields,
            // and the later get_pro_by_cate reply selects them because flag is still false.
            MyPushDetailEntity user = (MyPushDetailEntity) obj;
            List<MyPushDetailEntity.TaskinfoBean> taskinfo = user.getTaskinfo();
            List<MyPushDetailEntity.TaskstepBean> taskstep = user.getTaskstep();
            if (taskinfo != null && taskinfo.size() > 0) {
                MyPushDetailEntity.TaskinfoBean taskinfoBean = taskinfo.get(0);
                tvTypeTitle.setText(taskinfoBean.getCatename());
                c_id = taskinfoBean.getC_id();
                // These setText calls fire the TextWatch listeners, which parse the text and
                // recompute the total before the fields are also set directly below.
                etDanjia.setText(taskinfoBean.getMoney() + "");
                etShuliang.setText(taskinfoBean.getLastnumber() + "");
                shuliang = taskinfoBean.getLastnumber();
                danjia = Double.parseDouble(taskinfoBean.getMoney());
                // setZhiding below calls changTotalAndNeed, which replaces this text with the
                // computed total.
                tvTotal.setText(String.format("%s", taskinfoBean.getPaymoney()));
                // Only top values 0 and 1 change the selection. Any other value leaves the state
                // set in initData.
                if (taskinfoBean.getTop() == 0) {
                    ckZhiding.setSelected(false);
                    setZhiding(false);
                } else if (taskinfoBean.getTop() == 1) {
                    ckZhiding.setSelected(true);
                    setZhiding(true);
                }

                etTaskName.setText(taskinfoBean.getTaskname());
                opentype = taskinfoBean.getOpentype() + "";
                // opentype "1" restores picture mode with the saved URL as imageurl. Any other
                // value restores link mode with the saved URL in etLianjie.
                if (opentype.equals("1")) {
                    refreshType(true);
                    imageurl = taskinfoBean.getOpenurlurl();
                    if (ivPic != null)
                        ImageLoader.displayImage(this, imageurl, ivPic);
                } else {
                    refreshType(false);
                    etLianjie.setText(taskinfoBean.getOpenurlurl());
                }
                etInfo.setText(taskinfoBean.getText());
                et_tasktitle.setText(taskinfoBean.title);

                limittime_id1 = taskinfoBean.limittime_id1;
                limittime_id2 = taskinfoBean.limittime_id2;
                limittime_id3 = taskinfoBean.limittime_id3;
                isrepeat = taskinfoBean.isrepeat;

                // Any value other than "0" checks the box. The message field is filled only when
                // the saved message is non-empty.
                if (taskinfoBean.isinfo.equals("0")) {
                    cb_check_other.setChecked(false);
                } else {
                    cb_check_other.setChecked(true);
                    if (!TextUtils.isEmpty(taskinfoBean.getInfomsg())) {
                        mInfoMsg.setText(taskinfoBean.getInfomsg());
                    }
                }
                taskinfoBean.getOpentype();
                taskinfoBean.getOpenurlurl();

            }
            // An empty or missing step list leaves the current rows as they are.
            if (taskstep != null && taskstep.size() > 0) {
                taskstepBeans.clear();
                taskstepBeans.addAll(taskstep);
                stepAdapter.notifyDataSetChanged();
            }
            // Requested only after c_id has been restored, so the category reply can select the
            // saved category.
            getTaskType();

        }

    }

    @Override
    public void onFailed(String code, String msg) {
        // Every failure, whatever its action, dismisses progress and shows the server message.
        // Nothing else in the form changes.
        dismissProgress();
        ToastUtils.showShortToastSafe(msg);
    }

    /**
     * Read from EXTRA_IS_EDIT_ONLINE_TASK and defaults to false. It decides which views
     * initIsOnline hides and which presenter method fabu calls.
     */
    private boolean isOnline;
    @BindView(R.id.rl_top)
    LinearLayout mLayoutTop;
    @BindView(R.id.et_max_truck_msg)
    EditText mInfoMsg;
    @BindView(R.id.layout_task_name)
    LinearLayout mLayoutTaskName;
    @BindView(R.id.layout_task_price)
    LinearLayout mLayoutTaskPrice;
    @BindView(R.id.layout_task_amount)
    LinearLayout mLayoutTaskAmount;
    @BindView(R.id.layout_total_money)
    LinearLayout mLayoutTotalMoney;
    @BindView(R.id.layout_task_type)
    LinearLayout mLayoutTaskType;
    @BindView(R.id.publish_fee_detail_layout)
    LinearLayout publishFeeDetailLayout;
    @BindView(R.id.divider_task_name)
    View mDividerTaskName;
    @BindView(R.id.divider_task_price)
    View mDividerTaskPrice;
    @BindView(R.id.divider_task_amount)
    View mDividerTaskAmount;
    @BindView(R.id.divider_top)
    View mDividerTop;

    public static final String EXTRA_IS_EDIT_ONLINE_TASK = "is_edit_online_task";

    /**
     * Clears the image tags, first on `image` and then on the iv_pic found in each child of
     * llView, before the base class is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (image != null) {
            image.setTag(null);

        }

        if (llView != null) {
            for (int i = 0; i < llView.getChildCount(); i++) {
                View childAt = llView.getChildAt(i);
                ImageView iv_pic = (ImageView) childAt.findViewById(R.id.iv_pic);
                iv_pic.setTag(null);
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean ismain() {
        return true;
    }

    /**
     * Compares each bean's c_id, as a string, to name. If several match, the last one wins.
     * Returns null when none match.
     */
    public CateListEntity.CatelistBean getBeanByName(ArrayList<CateListEntity.CatelistBean> list, String name) {
        CateListEntity.CatelistBean result = null;
        for (CateListEntity.CatelistBean item : list) {
            if ((item.getC_id() + "").equals(name)) {
                result = item;
            }
        }
        return result;
    }

    /**
     * Matches on limittime_id. If several match, the last one wins. A null name matches nothing,
     * so the result is null.
     */
    public ProByCateEntity.ProBean getProBeanByName(ArrayList<ProByCateEntity.ProBean> list, String name) {
        ProByCateEntity.ProBean result = null;
        for (ProByCateEntity.ProBean item : list) {
            if (item.getLimittime_id().equals(name)) {
                result = item;
            }
        }
        return result;
    }
}
