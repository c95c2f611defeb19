/*
 * Builds and submits a task-publishing form. It loads the user's balance, the category list and
 * per-category time options through three presenters, and each reply comes back to onSuccess keyed
 * by an actionType string. Input is held in fields rather than read from the views at submit time:
 * text watchers keep danjia and shuliang current, list taps set limittime_id1 to limittime_id3 and
 * isrepeat, and image uploads set imageurl or a step's picture. Each change to danjia, shuliang or
 * the top options reruns changTotalAndNeed, which compares the computed total with the loaded
 * balance. publish validates those fields in order, serialises the steps to JSON, and submitTask
 * sends everything with a signature built from a sorted map. On back-press a draft is stored as
 * JSON in SPUtils under a per-user key, and it is restored once the category list arrives.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.image.imagepicker.ImagePicker;
import com.image.imagepicker.bean.ImageItem;
import com.image.imagepicker.ui.ImageGridActivity;
import com.image.imagepicker.ui.ImagePreviewDelActivity;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ImagePickerAdapter;
import com.norteren.noobmoney.adapter.PushTaskStepAdapter;
import com.norteren.noobmoney.adapter.TaskCategoryAdapter;
import com.norteren.noobmoney.adapter.TimeCategoryAdapter;
import com.norteren.noobmoney.entity.BuzhouEntity;
import com.norteren.noobmoney.entity.CateListEntity;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.entity.ProByCateEntity;
import com.norteren.noobmoney.entity.TaskDataBean;
import com.norteren.noobmoney.entity.TimeModel;
import com.norteren.noobmoney.entity.v2.MemberTop;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.presenter.AppPresenter;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.mvp.view.widget.CommonDialog;
import com.norteren.noobmoney.mvp.view.widget.HorizontalListView;
import com.norteren.noobmoney.mvp.view.widget.MyGridView;
import com.norteren.noobmoney.mvp.view.widget.PushDialog;
import com.norteren.noobmoney.mvp.view.widget.TaskTypeDialog;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.Constant;
import com.norteren.noobmoney.util.Logger;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.SelectTimeDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.toomee.mengplus.common.utils.KeyboardUtils;
import com.toomee.mengplus.common.utils.StringUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the IView for all three presenters and as the click listener for the multi-image grid
 * adapter, so both network replies and grid taps land on methods of this class.
 */
public class PushTaskActivityNew extends BaseActivity implements IView, ImagePickerAdapter.OnRecyclerViewItemClickListener {

    private UserPresenter userPresenter;
    private AppPresenter appPresenter;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_need_chongzhi)
    TextView tvNeedChongzhi;
    @BindView(R.id.et_danjia)
    EditText etDanjia;
    @BindView(R.id.et_shuliang)
    EditText etShuliang;
    @BindView(R.id.ck_zhiding)
    ImageView ckZhiding;
    @BindView(R.id.tv_zhiding_price)
    TextView tv_zhiding_price;
    @BindView(R.id.et_task_name)
    EditText etTaskName;
    @BindView(R.id.et_info)
    EditText etInfo;

    @BindView(R.id.tv_ecode)
    TextView tvEcode;
    @BindView(R.id.tv_lianjie)
    TextView tvLianjie;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.et_lianjie)
    EditText etLianjie;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Balance taken from the getmoneyview reply. It stays 0 until that reply arrives, so any total
     * computed earlier shows its full amount in tvNeedChongzhi.
     */
    private double money;
    @BindView(R.id.cb_check_other)
    CheckBox cb_check_other;
    /**
     * Read from SPUtils in getMoney and reused as u_id when submitting.
     */
    private String userid;
    /**
     * Intent extra; the value guanfang fixes the category title and skips loading the category
     * list and the draft.
     */
    private String type;
    @BindView(R.id.rv_list)
    MyGridView rv_list;
    @BindView(R.id.rl_task_type)
    RelativeLayout rlTaskType;
    @BindView(R.id.tvTypeTitle)
    TextView tvTypeTitle;
    /**
     * Id of the chosen Constant.list3 entry; like the three limittime ids, it must be non-empty
     * before publish goes on.
     */
    private String isrepeat;
    /**
     * Id of the chosen hlv_list entry, which is backed by finishtime.
     */
    private String limittime_id1;
    @BindView(R.id.hlv_list)
    HorizontalListView hlv_list;
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;

    @BindView(R.id.rv_step_list)
    protected RecyclerView rvStepList;

    @BindView(R.id.hlv_list_xj)
    HorizontalListView hlv_list_xj;
    /**
     * Id of the chosen hlv_list_xj entry, which is backed by downtime.
     */
    private String limittime_id2;
    @BindView(R.id.hlv_list_cf)
    HorizontalListView hlv_list_cf;

    @BindView(R.id.hlv_list_zq)
    HorizontalListView hlv_list_zq;
    /**
     * Id of the chosen hlv_list_zq entry, which is backed by autotime.
     */
    private String limittime_id3;

    @BindView(R.id.et_tasktitle)
    EditText et_tasktitle;

    @BindView(R.id.tv_percent)
    TextView tv_percent;

    protected EditText mInfoMsg;
    protected TextView mTopTime;
    protected LinearLayout mTopTimeLayout;
    protected TextView mTopAlert;

    /**
     * Count picked in SelectTimeDialog. It is sent as topnumber and passed to membertopmoneyapi,
     * and it resets to 0 whenever the top option is switched off.
     */
    private int topTime = 0;

    @Override
    protected void initData() {
        tvTitle.setText("发布任务");
        userPresenter = new UserPresenter(this);
        taskPresenter = new TaskPresenter(this);
        appPresenter = new AppPresenter(this);

        // The grid shares the list field with its adapter, so filling list in the task_type_show
        // reply is enough to show the categories.
        taskCategoryAdapter = new TaskCategoryAdapter(context, list);
        rv_list.setAdapter(taskCategoryAdapter);
        // Picking a category sets isChangeTaskType, so the next get_pro_by_cate reply selects the
        // first entry of each option row instead of the draft's ids.
        rv_list.setOnItemClickListener((parent, view, position, id) -> {
            isChangeTaskType = true;
            taskCategoryAdapter.setSelectedPosition(position);
            taskCategoryAdapter.notifyDataSetChanged();
            CateListEntity.CatelistBean itemData = (CateListEntity.CatelistBean) parent.getAdapter().getItem(position);
            c_id = itemData.getC_id();
            // The reply to this request refills the option rows below and sets percent.
            taskPresenter.getProByCate(c_id + "", "get_pro_by_cate");
        });

        // The option rows below are bound to lists that start empty and are refilled by the
        // get_pro_by_cate reply; a tap only highlights the entry and records its limittime id.
        finishAdapter2 = new TimeCategoryAdapter(context, finishtime);
        hlv_list.setAdapter(finishAdapter2);
        hlv_list.setOnItemClickListener((parent, view, position, id) -> {
            ProByCateEntity.ProBean itemData = (ProByCateEntity.ProBean) parent.getAdapter().getItem(position);
            finishAdapter2.setSelectedPosition(position);
            finishAdapter2.notifyDataSetChanged();
            limittime_id1 = itemData.getLimittime_id();
        });

        downtimeAdapterXJ = new TimeCategoryAdapter(context, downtime);
        hlv_list_xj.setAdapter(downtimeAdapterXJ);
        hlv_list_xj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProByCateEntity.ProBean itemData = (ProByCateEntity.ProBean) parent.getAdapter().getItem(position);

                downtimeAdapterXJ.setSelectedPosition(position);
                downtimeAdapterXJ.notifyDataSetChanged();
                limittime_id2 = itemData.getLimittime_id();
            }
        });
        downtimeAdapterXJ.notifyDataSetChanged();
        // This row is backed by the fixed Constant.list3 rather than server data, and its chosen
        // id goes to isrepeat.
        taskCategoryAdapterCF = new TimeCategoryAdapter(context, Constant.list3);
        hlv_list_cf.setAdapter(taskCategoryAdapterCF);
        hlv_list_cf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProByCateEntity.ProBean itemData = (ProByCateEntity.ProBean) parent.getAdapter().getItem(position);

                taskCategoryAdapterCF.setSelectedPosition(position);
                taskCategoryAdapterCF.notifyDataSetChanged();
                // Although stored from getLimittime_id, this value is sent as isrepeat.
                isrepeat = itemData.getLimittime_id();
            }
        });
        taskCategoryAdapterCF.notifyDataSetChanged();

        autotimeAdapterZQ = new TimeCategoryAdapter(context, autotime);
        hlv_list_zq.setAdapter(autotimeAdapterZQ);
        hlv_list_zq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProByCateEntity.ProBean itemData = (ProByCateEntity.ProBean) parent.getAdapter().getItem(position);

                autotimeAdapterZQ.setSelectedPosition(position);
                autotimeAdapterZQ.notifyDataSetChanged();
                limittime_id3 = itemData.getLimittime_id();
            }
        });
        autotimeAdapterZQ.notifyDataSetChanged();
        // Three-column multi-image grid capped at maxImgCount; add and preview taps arrive in this
        // class's onItemClick.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(PushTaskActivityNew.this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The argument selects which field the watcher writes: 1 for danjia, 2 for shuliang.
        etDanjia.addTextChangedListener(new TextWatch(1));
        etShuliang.addTextChangedListener(new TextWatch(2));

        // Startup order: request the balance, reset top (iszhiding starts false, so setZhiding
        // takes its reset branch and computes a first total), select the QR-image open type, then
        // create one empty step row.
        getMoney();
        setZhiding(iszhiding);
        refreshType(true);

        initStepAdapter();

        registerForContextMenu(mTopTimeLayout);

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
        }

        // In official mode the category title is fixed and the arrow hidden. c_id stays -100 until
        // publish forces it to 2, and neither the category list nor the draft restore runs.
        if ("guanfang".equals(type)) {
            isGuanfang = true;
            tvTypeTitle.setText("官方推荐");
            ivJiantou.setVisibility(View.GONE);
        } else {
            getTaskType();
        }

        // Focusing the title while no category is chosen (c_id still -100) shows an alert; its
        // button moves focus to the category grid and hides the keyboard.
        et_tasktitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v == et_tasktitle && hasFocus) {
                    if (c_id == -100) {
                        new AlertDialog.Builder(PushTaskActivityNew.this)
                                .setTitle("提示")
                                .setMessage("请先选择任务类型")
                                .setPositiveButton("确定", (dialog, which) -> {
                                    rv_list.requestFocus();
                                    KeyboardUtils.hideSoftInput(PushTaskActivityNew.this);
                                }).show();
                    }
                }
            }
        });

        // When the name field loses focus, its trimmed text is checked through taskkeywordapi, and
        // the reply decides isTk.
        etTaskName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v == etTaskName && !hasFocus) {
                    String keyword = etTaskName.getText().toString().trim();
                    taskPresenter.keywordapi(keyword, "taskkeywordapi");
                }
            }
        });

        // Shown on every entry; cancel leaves the screen, while confirm only closes the dialog.
        PushDialog instance = PushDialog.getInstance();
        instance.show(getSupportFragmentManager(), "pushdialog");
        instance.setClickCallback(new PushDialog.OnClickCallback() {
            @Override
            public void cancel() {
                instance.dismiss();
                finish();
            }

            @Override
            public void confirm() {
                instance.dismiss();
            }
        });
    }

    /**
     * Starts with one empty step so the list begins non-empty. Rows report add, remove and picture
     * taps through child view ids.
     */
    private void initStepAdapter() {
        mStepAdapter = new PushTaskStepAdapter();
        // Seeds the single starting row that the remove guard below keeps in place.
        mStepAdapter.addData(new BuzhouEntity());
        rvStepList.setLayoutManager(new LinearLayoutManager(this));
        rvStepList.setAdapter(mStepAdapter);
        rvStepList.setNestedScrollingEnabled(false);

        mStepAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_add_view:
                    // A count above 9 means ten rows already exist, so ten is the ceiling.
                    if (mStepAdapter.getItemCount() > 9) {
                        ToastUtils.showShortToastSafe("最多只能添加10步");
                        return;
                    }
                    mStepAdapter.getData().add(new BuzhouEntity());
                    mStepAdapter.notifyItemInserted(mStepAdapter.getData().size() - 1);
                    break;

                case R.id.tv_remove_view:
                    // Removal is refused at one row, so at least one step always remains.
                    if (mStepAdapter.getItemCount() == 1) {
                        ToastUtils.showShortToastSafe("至少需要添加1步");
                        return;
                    }
                    mStepAdapter.remove(position);
                    break;

                case R.id.iv_pic:
                    // Remembers which row asked for a picture, so the later step upload reply
                    // writes into that row.
                    mSelectPosition = position;
                    stepSelectPic();
                    break;
            }
        });
    }

    /**
     * Single-image gallery pick with crop and compression. Request code 1110 sends the result to
     * the step-picture upload in onActivityResult.
     */
    private void stepSelectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(70)// 裁剪压缩质量
                .freeStyleCropEnabled(true)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .forResult(1110);
    }

    /**
     * true selects open type 1 (QR image through ivPic) and false selects type 2 (a link typed in
     * etLianjie). publish and saveUserInputData read opentype to choose which source becomes
     * openurl.
     */
    private void refreshType(boolean refresh2) {
        if (refresh2) {
            opentype = "1";
            tvEcode.setSelected(true);
            tvLianjie.setSelected(false);
            tvEcode.setTextColor(getResources().getColor(R.color.notice_color));
            tvLianjie.setTextColor(getResources().getColor(R.color.hint_color));
            ivPic.setVisibility(View.VISIBLE);
            etLianjie.setVisibility(View.GONE);
        } else {
            opentype = "2";
            tvEcode.setSelected(false);
            tvLianjie.setSelected(true);
            tvEcode.setTextColor(getResources().getColor(R.color.hint_color));
            tvLianjie.setTextColor(getResources().getColor(R.color.notice_color));
            ivPic.setVisibility(View.GONE);
            etLianjie.setVisibility(View.VISIBLE);
        }
        // The listener is reassigned on every call. Its request code 110 sends the picked image to
        // the uploadfile request, whose reply sets imageurl.
        ivPic.setOnClickListener(v -> {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .cropCompressQuality(70)// 裁剪压缩质量
                    .minimumCompressSize(1000)
                    .freeStyleCropEnabled(true)
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .forResult(110);
        });
    }

    /**
     * Recomputes the total and the shortfall from danjia, percent, shuliang and zhidingNum against
     * money. When top is on and a category is chosen, it also requests a fresh top price, and that
     * reply later rewrites both views; until then the numbers use the zhidingNum from the previous
     * reply.
     */
    private void changTotalAndNeed() {
        if (ckZhiding.isSelected() && c_id != -100) {
            // Passes topTime as chosen so far, so the top price follows the latest count.
            taskPresenter.membertopmoneyapi(c_id, 1, topTime, "membertopmoneyapi");
        } else {
            zhidingNum = 0;
            mTopAlert.setText("");
        }
        // Example: danjia 0.5, percent 0.15, shuliang 10, zhidingNum 0. Then 0.5 x 1.15 rounds to
        // 0.575 at 3 places, x 10 gives 5.75 at 2 places, and + 0 gives 5.75; with money 3 the
        // shortfall is 2.75. BigDecimal(double) takes the exact binary value, so the 3-place
        // rounding fixes the per-unit amount before the multiplication.
        BigDecimal b1 = new BigDecimal(danjia);
        BigDecimal b2 = new BigDecimal(1 + percent);
        BigDecimal b4 = new BigDecimal(shuliang);
        BigDecimal b5 = b1.multiply(b2).setScale(3, RoundingMode.HALF_UP).multiply(b4).setScale(2, RoundingMode.HALF_UP).add(new BigDecimal(zhidingNum)).setScale(2, RoundingMode.HALF_UP);
        tvTotal.setText(b5.toString());
        BigDecimal b6 = new BigDecimal(money);
        // A total equal to or below the balance shows 0 rather than a negative amount.
        if (b5.compareTo(b6) <= 0) {
            tvNeedChongzhi.setText("0");
        } else {
            BigDecimal setScale = b5.subtract(b6).setScale(2, RoundingMode.HALF_UP);
            tvNeedChongzhi.setText(setScale.toString());
        }
    }

    /**
     * Shows progress until onSuccess or onFailed dismisses it.
     */
    private void getMoney() {
        showProgress();
        userid = SPUtils.getInstance().getString("userid");
        userPresenter.moneyView(userid, "getmoneyview");
    }

    @OnClick({R.id.iv_back, R.id.rl_task_type, R.id.tv_ecode, R.id.tv_lianjie, R.id.tv_fabu, R.id.ll_zhiding, R.id.tv_chongzhi,
            R.id.ll_top_time, R.id.tv_check_period, R.id.tv_finish_time, R.id.tv_off_time, R.id.tv_allow_repeat, R.id.tv_project_name, R.id.tv_home_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_task_type:
                // In official mode the category cannot be changed.
                if (!isGuanfang)
                    showTaskTypeDialog();
                break;
            case R.id.tv_ecode:
                refreshType(true);
                break;
            case R.id.tv_lianjie:
                refreshType(false);
                break;
            case R.id.tv_fabu:
                // Users with is_vip set confirm a dialog before publish; others publish straight
                // away.
                if (SPUtils.getInstance().getBoolean("is_vip")) {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("您正在使用会员发布免审权益，如您任务产生举报，该任务会被下架处理，同时将会对您进行相应处罚")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    publish();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    publish();
                }
                break;

            case R.id.ll_zhiding:
                // Passing the current flag makes each click toggle top on or off; see setZhiding.
                setZhiding(iszhiding);
                break;
            case R.id.tv_chongzhi:
                startActivity(new Intent(context, ChongZhiActivity.class));
                break;
            case R.id.ll_top_time:
                // Changing the count recomputes the total, which requests the top price again when
                // top is on.
                SelectTimeDialog dialog = new SelectTimeDialog(this);
                dialog.setOnItemClickListener(position -> {
                    topTime = position;
                    mTopTime.setText(String.valueOf(position));
                    changTotalAndNeed();
                });
                dialog.show();
                break;

            case R.id.tv_check_period:
                showDialog("发布者承诺的审核时间，规定时间内未审核，系统自动判定任务合格！发布者审核不合格后，用户审核周期内不重新提交，任务自动失效，自动返回份数");
                break;

            case R.id.tv_finish_time:
                showDialog("规定用户完成任务所需的时间，故意设置完不成任务的时间，后果自负！用户完成时间内不提交任务，接取任务失效，自动返回任务份数");
                break;

            case R.id.tv_off_time:
                showDialog("规定任务自动下架时间，已经领取的用户仍可提交任务");
                break;

            case R.id.tv_allow_repeat:
                showDialog("用户是否可以每天重复接单");
                break;

            case R.id.tv_project_name:
                showDialog("项目标签\n" +
                        "相同项目标签，可设置同一用户只能接取完成一次\n" +
                        "建议格式：主标签（APP名称）+ 选填副标签（自定义）\n" +
                        "例：\n" +
                        "1. 只用主标签，并选限制项，适合下载注册等大众唯一性项目。如，快手已经完成快手该标签的用户则无法接取项目\n" +
                        "2. 主标签+副标签 并选限制项，适合关注等只对您有唯一性的项目。如，快手关注小白，已经完成“快手关注小白”标签的无法接取项目，但是已完成“快手关注”标签的用户仍可以接取项目\n" +
                        "3. 只用主标签 不选限制项，适合不要求唯一性的项目。如，快手点赞，所有用户都能接取您的项目\n");
                break;

            case R.id.tv_home_top:
                showDialog("1. 购买首页置顶后，每次审核成功都可以使任务刷新到置顶区第一名\n" +
                        "2. 会员购买置顶有折扣，详情请见会员页面");
                break;
        }
    }

    /**
     * Plain message dialog used for the help texts above. It is separate from the no-argument
     * showDialog used on back press.
     */
    private void showDialog(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(msg).show();
    }

    /**
     * This is not the shown state: setZhiding displays ckZhiding as this value and then flips it,
     * so after each call the flag is the opposite of what is shown, ready for the next click.
     */
    private boolean iszhiding = false;

    /**
     * Trace from start: with the flag false, ckZhiding is unselected, the flag becomes true,
     * topTime resets to 0 and the total is recomputed. The next click passes true: ckZhiding is
     * selected, the flag becomes false, and SelectTimeDialog opens; the total is recomputed only
     * once a count is picked. A third click goes back to the reset branch.
     */
    private void setZhiding(boolean refresh) {
        ckZhiding.setSelected(iszhiding);
        iszhiding = !refresh;
        if (refresh) {
            SelectTimeDialog dialog = new SelectTimeDialog(this);
            dialog.setOnItemClickListener(position -> {
                topTime = position;
                mTopTime.setText(String.valueOf(position));
                changTotalAndNeed();
            });
            dialog.show();
        } else {
            topTime = 0;
            mTopTime.setText(String.valueOf(0));
            changTotalAndNeed();
        }
    }

    /**
     * Top fee from the latest membertopmoneyapi reply; set to 0 whenever top is off or no category
     * is chosen.
     */
    private double zhidingNum = 0;

    /**
     * Checks run in this order and stop at the first failure with a toast: category, title, name,
     * danjia at least 0.11, shuliang non-zero, openurl, the four option ids, then the step list.
     * Values come from fields that watchers and list taps keep current, not from parsing the
     * inputs again.
     */
    private void publish() {
        if (isGuanfang) {
            // Official tasks are published under category 2, which also passes the -100 check
            // below.
            c_id = 2;
        }
        double price = danjia;
        int num = shuliang;
        String taskName = etTaskName.getText().toString().trim();
        String title = et_tasktitle.getText().toString().trim();
        String info = etInfo.getText().toString().trim();
        if ("1".equals(opentype)) {
            openurl = imageurl;
        } else {
            openurl = etLianjie.getText().toString().trim();
        }

        if (c_id == -100) {
            ToastUtils.showShortToastSafe("请先选择任务类型");
            return;
        }

        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortToastSafe("发布标题必填");
            return;
        }

        if (TextUtils.isEmpty(taskName)) {
            ToastUtils.showShortToastSafe("项目名称必填");
            return;
        }

        // Example: 0.1 is rejected and 0.11 passes; unparsable text was already turned into 0 by
        // the watcher and is rejected here as well.
        if (price < 0.11) {
            ToastUtils.showShortToastSafe("请输入正确的单价");
            return;
        }
        // An empty or unparsable quantity reaches this check as 0.
        if (num == 0) {
            ToastUtils.showShortToastSafe("请输入正确的数量");
            return;
        }

        if (TextUtils.isEmpty(openurl)) {
            ToastUtils.showShortToastSafe("请先选择任务打开方式并上传相关二维码或者链接");
            return;
        }
        if (TextUtils.isEmpty(limittime_id1) ||
                TextUtils.isEmpty(limittime_id2) ||
                TextUtils.isEmpty(limittime_id3) ||
                TextUtils.isEmpty(isrepeat)) {
            ToastUtils.showShortToastSafe("请勾选对应任务项");
            return;
        }

        // Logs each step's picture, text and flag before the emptiness check.
        for (int i = 0; i < mStepAdapter.getData().size(); i++) {
            BuzhouEntity data = mStepAdapter.getData().get(i);
            Logger.e("wh", data.step_pic + "-------" + data.step_text + "----" + data.flag);
        }

        if (mStepAdapter.isEmpty()) {
            ToastUtils.showShortToastSafe("请完善操作步骤");
            return;
        }

        // Serialises the rows returned by getData as a JSON array into step.
        step = new Gson().toJson(mStepAdapter.getData());

        submitTask(taskName, title, price, num, info);
    }

    /**
     * Parsed by TextWatch from etDanjia; 0.0 for empty or unparsable text.
     */
    private double danjia = 0.0d;
    /**
     * Parsed by TextWatch from etShuliang with Integer.parseInt; 0 for empty or unparsable text.
     */
    private int shuliang = 0;

    /**
     * JSON array of step rows, built at publish or draft save and read back from the draft.
     */
    private String step = "";
    /**
     * 1 for QR image and 2 for link; set by refreshType.
     */
    private String opentype = "";
    /**
     * Taken from imageurl or etLianjie according to opentype, just before a submit or a draft
     * save.
     */
    private String openurl = "";
    /**
     * URL from the uploadfile reply for the QR image, or the openurl restored from a draft.
     */
    private String imageurl = "";

    /**
     * Builds a sorted map of the submitted fields, signs it, then passes the same values to
     * pushTaskLast. The push_task_ceshi reply clears the draft and closes the screen.
     */
    private void submitTask(String taskName, String title, double price, int num, String info) {
        showProgress();
        String infoMsg = mInfoMsg.getText().toString().trim();
        if (TextUtils.isEmpty(infoMsg)) {
            infoMsg = "";
        }

        // TreeMap keeps its keys sorted, so the signature input does not depend on the order of
        // the puts.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("u_id", userid);
        map.put("c_id", c_id + "");
        map.put("taskname", taskName);
        map.put("title", title);
        map.put("money", price + "");
        map.put("number", num + "");
        map.put("text", info);
        // Booleans go out as the strings 1 or 0, the same form saveUserInputData stores.
        map.put("top", ckZhiding.isSelected() ? "1" : "0");
        map.put("opentype", opentype);
        map.put("openurl", openurl);
        map.put("step", step);
        map.put("isinfo", cb_check_other.isChecked() ? "1" : "0");
        map.put("isrepeat", isrepeat);
        map.put("limittime_id1", limittime_id1);
        map.put("limittime_id2", limittime_id2);
        map.put("limittime_id3", limittime_id3);
        // topTime is sent even when top is off; setZhiding has reset it to 0 in that case.
        map.put("topnumber", String.valueOf(topTime));
        map.put("infoMsg", infoMsg);
        map.put("isTk", String.valueOf(isTk));

        String appId = "YOUR_APP_ID";//设置自己申请的appid
        // The signature is computed from this map alone, while pushTaskLast takes the values as
        // separate arguments, so both lists of fields have to be changed together.
        String signature = SignUtil.generateSignature(map, appId);
        taskPresenter.pushTaskLast(userid, c_id, taskName, title,
                price, num, info, ckZhiding.isSelected(),
                opentype, openurl, step, cb_check_other.isChecked(),
                isrepeat, limittime_id1,
                limittime_id2, limittime_id3, String.valueOf(topTime), infoMsg, String.valueOf(isTk), signature, "push_task_ceshi");
    }

    private TaskPresenter taskPresenter;
    private TaskCategoryAdapter taskCategoryAdapter;
    private TimeCategoryAdapter taskCategoryAdapterCF;

    private TimeCategoryAdapter autotimeAdapterZQ;
    private TimeCategoryAdapter finishAdapter2;

    private TimeCategoryAdapter downtimeAdapterXJ;
    /**
     * Latest category list shown by the bottom dialog; positions picked in that dialog index into
     * this list.
     */
    private List<CateListEntity.CatelistBean> mData = new ArrayList<>();
    /**
     * Last position picked in the bottom dialog.
     */
    private int typePostion = 0;
    /**
     * -100 means no category is chosen; publish, the title focus listener and changTotalAndNeed
     * test for it.
     */
    private int c_id = -100;

    /**
     * 显示任务类型弹框
     */
    private void showTaskTypeDialog() {
        // Requests task_type; the reply opens TaskTypeDialog with the fresh list.
        showProgress();
        taskPresenter.getCatelist("task_type");
    }

    /**
     * The task_type_show reply fills the inline grid and then restores a saved draft.
     */
    private void getTaskType() {
        taskPresenter.getCatelist("task_type_show");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_push_task_new_v2;
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * 第一次需要
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * 预览需要
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * 最大图片选择次数，int类型，默认9
     */
    private int maxImgCount = 9;
    /**
     * Adapter for recyclerView; its images are replaced from selImageList after each pick or
     * preview.
     */
    private ImagePickerAdapter adapter;

    private ArrayList<ImageItem> selImageList = new ArrayList<>();

    /**
     * One class serves both number fields. WatchNum chooses the target field, and every edit
     * recomputes the totals.
     */
    class TextWatch implements TextWatcher {
        private int WatchNum;

        public TextWatch(int num) {
            this.WatchNum = num;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: a lone . fails parsing and sets danjia to 0.0, while 1.5 sets 1.5.
            if (WatchNum == 1) {
                if (s.length() > 0) {
                    try {
                        String str = s.toString();
                        danjia = Double.valueOf(str);
                    } catch (Exception e) {
                        danjia = 0.0;
                    }
                } else {
                    danjia = 0.0;
                }

            }
            if (WatchNum == 2) {
                if (s.length() > 0) {
                    try {
                        String str = s.toString();
                        // Integer.parseInt rejects decimals and out-of-range values, so 2.5
                        // becomes 0.
                        shuliang = Integer.parseInt(str);
                    } catch (Exception e) {
                        shuliang = 0;
                    }
                } else {
                    shuliang = 0;
                }

            }
            // Runs for both watchers, so the total follows every edit.
            changTotalAndNeed();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * IMAGE_ITEM_ADD marks the add cell. Any other position opens the preview with the current
     * images, and REQUEST_CODE_PREVIEW routes the returned list back to onActivityResult.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {
            pickImage();
        } else {
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }

    /**
     * The limit is the number of free slots: with 4 images already chosen, 9 - 4 = 5 more may be
     * picked.
     */
    private void pickImage() {
        //打开选择,本次允许选择的数量
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
        ImagePicker.getInstance().setCrop(false);        //不裁剪
        ImagePicker.getInstance().setShowCamera(true);  //显示拍照按钮
        ImagePicker.getInstance().setMultiMode(true);
        Intent intent = new Intent(context, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * Routes results by result code and request code: items from the grid are appended, the
     * preview result replaces the whole list, code 110 uploads the QR image and code 1110 uploads
     * a step picture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Appends, so repeated picks add up to the limit set in pickImage.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // Replaces rather than appends, because the preview returns the full remaining
                    // set.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
        if (resultCode == RESULT_OK && data != null && requestCode == 110) {
            List<LocalMedia> selectList2 = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
            if (selectList2 != null) {
                showProgress();
                // Only the first selected image is used. The file sent is the compressed path if
                // there is one, else the cropped path, else the original.
                LocalMedia media = selectList2.get(0);
                appPresenter.submituploadfile(new File(media.isCompressed() ? media.getCompressPath()
                        : media.isCut() ? media.getCutPath() : media.getPath()), "uploadfile");
            }
        }

        if (resultCode == RESULT_OK && data != null && requestCode == 1110) {
            List<LocalMedia> selectList2 = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
            if (selectList2 != null) {
                Logger.e("xuke", "--->" + selectList2.get(0));
                showProgress();
                LocalMedia media = selectList2.get(0);
                // The reply arrives as actionType step and is written into the row stored in
                // mSelectPosition.
                appPresenter.markuploadfile(new File(media.isCompressed() ? media.getCompressPath()
                        : media.isCut() ? media.getCutPath() : media.getPath()), "step");
            }
        }

    }


    /**
     * Single entry point for all presenter replies. The branches compare actionType, and progress
     * is dismissed first for each of them.
     */
    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        dismissProgress();

        if ("getmoneyview".equals(actionType)) {
            MoneyEntity.UserBean bean = (MoneyEntity.UserBean) data;
            // Later recomputes compare the total against this balance.
            money = bean.getMoney();
        }

        // Fills both the grid list and mData, then restores the draft, which can request
        // get_pro_by_cate for the saved category.
        if ("task_type_show".equals(actionType)) {
            List<CateListEntity.CatelistBean> catelist = (List<CateListEntity.CatelistBean>) data;
            if (null != catelist && catelist.size() > 0) {
                mData.clear();
                mData.addAll(catelist);
                list.clear();
                list.addAll(catelist);
                showSaveData();
            }
            // Runs even for an empty reply, so the grid keeps its previous contents.
            taskCategoryAdapter.notifyDataSetChanged();
        }

        if ("task_type".equals(actionType)) {
            List<CateListEntity.CatelistBean> catelist = (List<CateListEntity.CatelistBean>) data;
            if (null != catelist && catelist.size() > 0) {
                mData.clear();
                mData.addAll(catelist);
            }

            // The dialog shows mData; after an empty reply it still holds the previous list.
            TaskTypeDialog bottomDialog = TaskTypeDialog.getInstance(mData);
            bottomDialog.show(getSupportFragmentManager(), "task_type");
            bottomDialog.setClickCallback(new TaskTypeDialog.OnClickCallback() {
                @Override
                public void onItemClick(int position) {
                    bottomDialog.dismiss();
                    // Choosing here works like a grid tap: it sets c_id, marks isChangeTaskType
                    // and requests that category's options.
                    typePostion = position;
                    CateListEntity.CatelistBean bean = mData.get(position);
                    tvTypeTitle.setText(bean.getCatename());
                    c_id = bean.getC_id();
                    isChangeTaskType = true;
                    taskPresenter.getProByCate(c_id + "", "get_pro_by_cate");
                }

                @Override
                public void cancel() {
                    bottomDialog.dismiss();
                }
            });
        }

        if ("push_task_ceshi".equals(actionType)) {
            // A successful publish clears the stored draft before the screen closes.
            SPUtils.getInstance().put(saveDataKey, "");
            ToastUtils.showShortToastSafe(msg);
            finish();
        }

        // Refills the three option lists. With no draft, or after the user changed category, each
        // row selects its first entry; otherwise the draft's ids are kept and the matching entry
        // is highlighted if present.
        if ("get_pro_by_cate".equals(actionType)) {
            ProByCateEntity proByCateEntity = (ProByCateEntity) data;
            //finish_time  down_time
            finishtime.clear();
            finishtime.addAll(proByCateEntity.getFinishtime());
            if (mTaskDataBean == null || isChangeTaskType) {
                finishAdapter2.setSelectedPosition(0);
                finishAdapter2.notifyDataSetChanged();
                limittime_id1 = finishtime.get(0).getLimittime_id();
            } else {
                // If the saved id is not in the new list, the id is still kept but no entry is
                // highlighted.
                limittime_id1 = mTaskDataBean.getLimittime_id1();
                ProByCateEntity.ProBean bean = getProBeanByName(finishtime, limittime_id1);
                if (null != bean) {
                    int position = finishtime.indexOf(bean);
                    finishAdapter2.setSelectedPosition(position);
                    finishAdapter2.notifyDataSetChanged();
                }
            }

            downtime.clear();
            downtime.addAll(proByCateEntity.getDowntime());
            if (mTaskDataBean == null || isChangeTaskType) {
                downtimeAdapterXJ.setSelectedPosition(0);
                downtimeAdapterXJ.notifyDataSetChanged();
                limittime_id2 = downtime.get(0).getLimittime_id();
            } else {
                limittime_id2 = mTaskDataBean.getLimittime_id2();
                ProByCateEntity.ProBean bean = getProBeanByName(downtime, limittime_id2);
                if (null != bean) {
                    int position = downtime.indexOf(bean);
                    downtimeAdapterXJ.setSelectedPosition(position);
                    downtimeAdapterXJ.notifyDataSetChanged();
                }
            }

            autotime.clear();
            autotime.addAll(proByCateEntity.getAutotime());
            if (mTaskDataBean == null || isChangeTaskType) {
                autotimeAdapterZQ.setSelectedPosition(0);
                autotimeAdapterZQ.notifyDataSetChanged();
                limittime_id3 = autotime.get(0).getLimittime_id();
            } else {
                limittime_id3 = mTaskDataBean.getLimittime_id3();
                ProByCateEntity.ProBean bean = getProBeanByName(autotime, limittime_id3);
                if (null != bean) {
                    int position = autotime.indexOf(bean);
                    autotimeAdapterZQ.setSelectedPosition(position);
                    autotimeAdapterZQ.notifyDataSetChanged();
                }
            }


            if (mTaskDataBean == null || isChangeTaskType) {
                taskCategoryAdapterCF.setSelectedPosition(0);
                taskCategoryAdapterCF.notifyDataSetChanged();
                // The repeat choice comes from the fixed Constant.list3, not from the reply.
                isrepeat = Constant.list3.get(0).getLimittime_id();
            } else {
                isrepeat = mTaskDataBean.getIsrepeat();
                ProByCateEntity.ProBean bean = getProBeanByName(Constant.list3, isrepeat);
                if (null != bean) {
                    int position = Constant.list3.indexOf(bean);
                    taskCategoryAdapterCF.setSelectedPosition(position);
                    taskCategoryAdapterCF.notifyDataSetChanged();
                }
            }

            // Top price from the reply, shown next to the top switch.
            topmoney = proByCateEntity.topmoney;

            tv_zhiding_price.setText("" + topmoney);

            NumberFormat nt = NumberFormat.getPercentInstance();

            // percent comes from SPUtils under real_task_percent, defaulting to 0.15, and is set
            // before the total is recomputed.
            percent = Double.parseDouble(SPUtils.getInstance().getString("real_task_percent", "0.15"));
            changTotalAndNeed();
        }

        if ("uploadfile".equals(actionType)) {
            // Stored for publish, which uses it as openurl when opentype is 1.
            imageurl = (String) data;
            if (ivPic != null)
                ImageLoader.displayImage(this, imageurl, ivPic);
        }
        if ("step".equals(actionType)) {
            String stepPic = (String) data;
            // -1 means no row has asked for a picture yet.
            if (mSelectPosition > -1) {
                BuzhouEntity buzhouEntity = mStepAdapter.getItem(mSelectPosition);
                buzhouEntity.step_pic = stepPic;
                // Writes the row back through the adapter so the list shows the new picture.
                mStepAdapter.setData(mSelectPosition, buzhouEntity);
            }
        }
        // true means the name already exists as a tag. The user picks index 0 or 1, which becomes
        // isTk; closing the dialog without picking keeps the previous isTk.
        if ("taskkeywordapi".equals(actionType)) {
            Boolean data1 = (Boolean) data;
            if (data1) {
                String[] content = new String[]{"不限制用户接取任务", "限制已完成该任务标签的用户无法接取任务"};
                new AlertDialog.Builder(this)
                        .setTitle("提示：任务标签已存在")
                        .setSingleChoiceItems(content, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isTk = which;
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                // A new tag resets isTk to 0.
                isTk = 0;
            }
        }
        // Recomputes with plain double arithmetic. Example: topMoney 2, danjia 0.5, shuliang 10,
        // percent 0.15 gives 2 + 5.75 = 7.75, shown to two places; the shortfall is priceHj minus
        // money through ComUtils.sub whenever priceHj is not below money.
        if ("membertopmoneyapi".equals(actionType)) {
            if (data != null) {
                MemberTop memberTop = (MemberTop) data;
                mTopAlert.setText(memberTop.getTimerInfo());
                zhidingNum = memberTop.getTopMoney();
                double priceHj = zhidingNum + danjia * shuliang * (1 + percent);
                tvTotal.setText(String.format("%.2f", priceHj));
                if (priceHj < money) {
                    tvNeedChongzhi.setText("0");
                } else {
                    tvNeedChongzhi.setText(String.format("%s", ComUtils.sub(priceHj, money)));
                }
            }
        }
    }

    /**
     * A failure from any request ends the progress and shows the server message.
     */
    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        ToastUtils.showShortToastSafe(msg);
    }

    /**
     * 模板数据
     */
    private ArrayList<CateListEntity.CatelistBean> list = new ArrayList<>();

    private ArrayList<TimeModel> list2 = new ArrayList<>();

    /**
     * Option lists bound to the finish, down and auto rows; cleared and refilled on each
     * get_pro_by_cate reply.
     */
    private ArrayList<ProByCateEntity.ProBean> finishtime = new ArrayList<>();
    private ArrayList<ProByCateEntity.ProBean> downtime = new ArrayList<>();
    private ArrayList<ProByCateEntity.ProBean> autotime = new ArrayList<>();

    /**
     * Top price from the last get_pro_by_cate reply, used only for display.
     */
    public double topmoney;
    /**
     * Fee rate applied per unit; 0 until the first get_pro_by_cate reply.
     */
    private double percent;

    @Override
    public void onBackPressed() {
        // Back always asks whether to keep a draft, and both answers close the screen.
        showDialog();
    }

    private void showDialog() {
        final CommonDialog dialog = CommonDialog.getInstance();
        dialog.setContent("您是否要将您填写的信息进行保存，下次进入页面可继续编辑？");
        dialog.show(getSupportFragmentManager(), "taskData");
        dialog.setClickCallback(new CommonDialog.OnClickCallback() {
            @Override
            public void cancel() {
                // Declining also wipes any earlier draft.
                SPUtils.getInstance().put(saveDataKey, "");
                dialog.dismiss();
                finish();
            }

            @Override
            public void confirm() {
                // The draft must be saved before finish, while the views still hold the input.
                saveUserInputData();
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Draft read by showSaveData. While it is non-null and the category is unchanged,
     * get_pro_by_cate selects the draft's ids.
     */
    private TaskDataBean mTaskDataBean;
    /**
     * Set when the activity object is created from the userid stored at that moment, so drafts are
     * kept apart per user.
     */
    private String saveDataKey = SPUtils.getInstance().getString("userid") + "_pushTaskSaveData";

    private boolean isGuanfang = false;
    private String t_id = "0";

    /**
     * Takes the current form into a TaskDataBean and stores its JSON under saveDataKey, replacing
     * any earlier draft.
     */
    private void saveUserInputData() {
        TaskDataBean mDataBean = new TaskDataBean();
        // c_id is stored only when a category was chosen, so -100 is never saved.
        if (c_id > 0) {
            mDataBean.setC_id(c_id);
        }
        mDataBean.setTaskname(etTaskName.getText().toString().trim());
        mDataBean.setTitle(et_tasktitle.getText().toString().trim());
        mDataBean.setMoney(danjia);
        mDataBean.setNumber(shuliang);
        mDataBean.setText(etInfo.getText().toString().trim());
        mDataBean.setTop(ckZhiding.isSelected() ? "1" : "0");
        mDataBean.setOpentype(opentype);
        if ("1".equals(opentype)) {
            openurl = imageurl;
        } else {
            openurl = etLianjie.getText().toString().trim();
        }
        mDataBean.setOpenurl(openurl);

        List<BuzhouEntity> data = mStepAdapter.getData();
        // Rows that compare equal to a fresh BuzhouEntity are removed from the list returned by
        // getData before saving, so blank steps are not kept.
        for (Iterator<BuzhouEntity> iterator = data.iterator(); iterator.hasNext(); ) {
            BuzhouEntity next = iterator.next();
            if (next.equals(new BuzhouEntity())) {
                iterator.remove();
            }
        }

        // With no rows left, no step value is saved, and a restore leaves the starting single row.
        if (!data.isEmpty()) {
            step = new Gson().toJson(data);
            mDataBean.setStep(step);
        }

        mDataBean.setIsinfo(cb_check_other.isChecked() ? "1" : "0");
        mDataBean.setIsrepeat(isrepeat);
        mDataBean.setLimittime_id1(limittime_id1);
        mDataBean.setLimittime_id2(limittime_id2);
        mDataBean.setLimittime_id3(limittime_id3);
        mDataBean.setTopnumber(topTime);
        mDataBean.setInfoMsg(mInfoMsg.getText().toString().trim());
        mDataBean.setIsTk(String.valueOf(isTk));

        String saveData = new Gson().toJson(mDataBean);
        SPUtils.getInstance().put(saveDataKey, saveData);
    }

    /**
     * Restores the draft after the category list loads; if nothing was stored, mTaskDataBean stays
     * null and nothing is restored. Setting text on etDanjia and etShuliang fires their watchers,
     * which also recompute the totals.
     */
    private void showSaveData() {
        String taskDataBean = SPUtils.getInstance().getString(saveDataKey);
        Gson gson = new Gson();
        mTaskDataBean = gson.fromJson(taskDataBean, TaskDataBean.class);
        if (null != mTaskDataBean) {
            if (mTaskDataBean.getC_id() > 0) {
                c_id = mTaskDataBean.getC_id();
                // The saved category is highlighted and its options requested only if it is in the
                // loaded list; c_id is restored either way.
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        int c_id = list.get(i).getC_id();
                        if (this.c_id == c_id) {
                            taskCategoryAdapter.setSelectedPosition(i);
                            taskCategoryAdapter.notifyDataSetChanged();
                            taskPresenter.getProByCate(c_id + "", "get_pro_by_cate");
                            break;
                        }
                    }
                }
            }
            etTaskName.setText(mTaskDataBean.getTaskname());
            et_tasktitle.setText(mTaskDataBean.getTitle());
            danjia = mTaskDataBean.getMoney();
            // Zero values leave the field blank instead of showing 0.
            if (danjia > 0) {
                etDanjia.setText(String.valueOf(danjia));
            }
            shuliang = mTaskDataBean.getNumber();
            if (shuliang > 0) {
                etShuliang.setText(String.valueOf(shuliang));
            }
            etInfo.setText(mTaskDataBean.getText());

            String top = mTaskDataBean.getTop();
            ckZhiding.setSelected("1".equals(top));
            // Flips the flag kept by setZhiding. With the flag true from startup and a saved top
            // of 1, it becomes false, so the next click turns top off.
            iszhiding = !iszhiding;
            changTotalAndNeed();

            // topTime is restored after the recompute above, and the next recompute picks it up.
            topTime = mTaskDataBean.getTopnumber();
            mTopTime.setText(String.valueOf(topTime));

            opentype = mTaskDataBean.getOpentype();
            if ("1".equals(opentype)) {
                refreshType(true);
                openurl = mTaskDataBean.getOpenurl();
                // Keeps imageurl in line with openurl, because publish reads imageurl for type 1.
                imageurl = openurl;
                if (StringUtils.isNotEmpty(openurl)) {
                    ImageLoader.displayImage(this, imageurl, ivPic);
                }
            } else {
                openurl = mTaskDataBean.getOpenurl();
                refreshType(false);
                etLianjie.setText(openurl);
            }

            // isTk is stored as a string and parsed back to an int.
            if (StringUtils.isNotEmpty(mTaskDataBean.getIsTk())) {
                isTk = Integer.parseInt(mTaskDataBean.getIsTk());
            }

            String isinfo = mTaskDataBean.getIsinfo();
            cb_check_other.setChecked("1".equals(isinfo));

            String infoMsg = mTaskDataBean.getInfoMsg();
            mInfoMsg.setText(infoMsg);

            step = mTaskDataBean.getStep();
            if (StringUtils.isNotEmpty(step)) {
                // The saved steps replace the adapter's rows; the parsed list is kept in students.
                students = gson.fromJson(mTaskDataBean.getStep(), new TypeToken<List<BuzhouEntity>>() {
                }.getType());
                mStepAdapter.setNewData(students);
            }
        }
    }

    /**
     * Linear scan that keeps going after a match, so the last entry with that limittime id wins;
     * returns null when nothing matches.
     */
    public ProByCateEntity.ProBean getProBeanByName(ArrayList<ProByCateEntity.ProBean> list, String name) {
        ProByCateEntity.ProBean freshman = null;
        for (ProByCateEntity.ProBean item : list) {
            if (item.getLimittime_id().equals(name)) {
                freshman = item;
            }
        }
        return freshman;
    }

    /**
     * Set by either category picker; once true, later option replies ignore the draft's ids.
     */
    private boolean isChangeTaskType = false;

    /**
     * Row index waiting for a step picture; -1 until a row's picture is tapped.
     */
    private int mSelectPosition = -1;
    private PushTaskStepAdapter mStepAdapter;

    private List<BuzhouEntity> students = new ArrayList<>();

    private int isTk = 0;//0：不限制，1：限制


}
