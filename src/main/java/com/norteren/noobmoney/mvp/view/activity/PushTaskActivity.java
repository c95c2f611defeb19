/*
 * Lets a user compose and publish a task: name, unit price, quantity, an optional pin surcharge,
 * an opening method (QR image or link) and one to four step rows, each with text, an uploaded
 * sample image and a checkbox. The price and quantity watchers and the pin toggle recompute the
 * total and the top-up still needed against the balance loaded by getMoney. Image picks come back
 * in onActivityResult, told apart by request code, and are uploaded. Each server reply reaches
 * onSuccess and is routed by its action type string. Publishing runs isPre, serializes the rows
 * into step as JSON, asks for confirmation in PushDialog, then fabu checks the remaining fields
 * and calls pushTask3.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.image.imagepicker.ImagePicker;
import com.image.imagepicker.bean.ImageItem;
import com.image.imagepicker.ui.ImageGridActivity;
import com.image.imagepicker.ui.ImagePreviewDelActivity;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ImagePickerAdapter;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.BuzhouEntity;
import com.norteren.noobmoney.entity.CateListEntity;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.presenter.AppPresenter;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.mvp.view.widget.PushDialog;
import com.norteren.noobmoney.mvp.view.widget.TaskTypeDialog;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.Logger;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布任务
 */
public class PushTaskActivity extends BaseActivity implements IView, ImagePickerAdapter.OnRecyclerViewItemClickListener {

	/**
	 * Position that onItemClick treats as the grid's add cell; any other position opens the
	 * preview at that index.
	 */
	public static final int IMAGE_ITEM_ADD = -1;
	public static final int REQUEST_CODE_PREVIEW = 101;
	public static final int REQUEST_CODE_SELECT = 100;



	/**
	 * Upper bound for the image grid; pickImage lets the picker select only the slots still free.
	 */
	private int maxImgCount = 9;
	private ImagePickerAdapter adapter;
	private ArrayList<ImageItem> selImageList = new ArrayList<>();
	@BindView(R.id.iv_jiantou)
	ImageView ivJiantou;
	@BindView(R.id.tv_fabu)
	TextView tvFabu;

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_type_title)
	TextView tvTypeTitle;
	@BindView(R.id.iv_back)
	ImageView ivBack;

	@BindView(R.id.et_task_name)
	EditText etTaskName;
	@BindView(R.id.et_danjia)
	EditText etDanjia;
	@BindView(R.id.et_shuliang)
	EditText etShuliang;
	@BindView(R.id.ck_zhiding)
	ImageView ckZhiding;
	@BindView(R.id.tv_total)
	TextView tvTotal;
	@BindView(R.id.tv_chongzhi)
	TextView tvChongzhi;
	@BindView(R.id.tv_need_chongzhi)
	TextView tvNeedChongzhi;
	@BindView(R.id.et_info)
	EditText etInfo;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.rl_task_type)
	RelativeLayout rlTaskType;

	private UserPresenter userPresenter;
	private AppPresenter appPresenter;
	private String userid;
	@BindView(R.id.tv_lianjie)
	TextView tvLianjie;
	@BindView(R.id.et_lianjie)
	EditText etLianjie;
	@BindView(R.id.iv_pic)
	ImageView ivPic;
	@BindView(R.id.tv_ecode)
	TextView tvEcode;

	@BindView(R.id.ll_view)
	LinearLayout llView;
	private String type;
	private TaskPresenter taskPresenter;
	/**
	 * Category list from either catelist request; typePostion indexes into it and fabu reads the
	 * chosen c_id from it.
	 */
	private List<CateListEntity.CatelistBean> mData = new ArrayList<>();
	private int typePostion = 0;
	private int c_id = 1;
	/**
	 * Holds the value the next pin toggle will apply, not the current one; the current state is
	 * ckZhiding's selected flag, which fabu and changTotalAndNeed read.
	 */
	private boolean iszhiding = false;
	/**
	 * Pin surcharge, two per unit of quantity when pinned and 0 otherwise.
	 */
	private int zhidingNum = 0;
	private String step = "";
	/**
	 * "1" means the task opens through an uploaded QR image (imageurl), "2" through the typed
	 * link; fabu picks openurl from this.
	 */
	private String opentype = "";
	private String openurl = "";
	private String imageurl = "";
	private boolean isGuanfang = false;
	private String t_id = "0";
	private double danjia = 0;
	private int shuliang = 0;
	/**
	 * Rebuilt from the step rows on each publish tap, then serialized into step.
	 */
	private List<BuzhouEntity> students = new ArrayList<>();
	/**
	 * The step image view tapped last, so the upload for request 1110 updates the right row.
	 */
	View xkview;

	@Override
	protected int layoutResID() {
		return R.layout.activity_push_task_new;
	}

	@Override
	protected void initData() {
		tvTitle.setText("发布任务");
		userPresenter = new UserPresenter(this);
		taskPresenter = new TaskPresenter(this);
		appPresenter = new AppPresenter(this);
		// A fresh list is set before the adapter is built, so the adapter and onActivityResult
		// share this one list.
		selImageList = new ArrayList<>();
		adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
		adapter.setOnItemClickListener(this);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);
		// The number tells the shared watcher class which value to parse: 1 for unit price, 2 for
		// quantity.
		etDanjia.addTextChangedListener(new TextWatch(1));
		etShuliang.addTextChangedListener(new TextWatch(2));
		getMoney();
		// With iszhiding false this leaves the pin unselected and sets iszhiding to true, so the
		// first tap selects it.
		setZhiding(iszhiding);
		// Starts in QR-image mode and installs the click handler for the opening-method image.
		refreshType(true);
		// Adds the first step row; addEvent keeps at least one row.
		View view = getView();
		addView(view);
		addEvent(view);
		Intent intent = getIntent();
		if (intent != null) {
			type = intent.getStringExtra("type");
		}
		// An official task keeps a fixed type title, hides the arrow, skips the category fetch,
		// and fabu forces c_id to 2.
		if ("guanfang".equals(type)) {
			isGuanfang = true;
			tvTypeTitle.setText("官方推荐");
			ivJiantou.setVisibility(View.GONE);
		} else {
			getTaskType();
		}

	}

	/**
	 * 添加事件
	 */
	private void addEvent(View view) {
		TextView tvRemoveView = view.findViewById(R.id.tv_remove_view);
		TextView tvAddView = view.findViewById(R.id.tv_add_view);
		ImageView ivPic = view.findViewById(R.id.iv_pic);
		// Removal is refused while only one row exists, so at least one step always remains.
		tvRemoveView.setOnClickListener(v -> {
			if (llView.getChildCount() == 1) {
				ToastUtils.showShortToastSafe("至少需要添加1步");
			} else {
				removeView(view);
			}
		});
		tvAddView.setOnClickListener(v -> {
			// Adding is refused once four rows exist, giving a maximum of four steps.
			if (llView.getChildCount() > 3) {
				ToastUtils.showShortToastSafe("最多只能添加4步");
			} else {
				View view1 = getView();
				addView(view1);
				// Each new row gets its own listeners through the same method.
				addEvent(view1);
			}
		});

		ivPic.setOnClickListener(v -> {
			// Request code 1110 marks a step image, as opposed to 110 for the opening QR image, so
			// the result goes to this row.
			xkview = v;
			ImagePicker.getInstance().setSelectLimit(1);
			ImagePicker.getInstance().setCrop(false);
			ImagePicker.getInstance().setShowCamera(true);
			ImagePicker.getInstance().setMultiMode(true);
			Intent intent = new Intent(context, ImageGridActivity.class);
			startActivityForResult(intent, 1110);
		});
	}

	/**
	 * 获取视图
	 */
	private View getView() {
		// Inflated with no parent, so llView gives the row LinearLayout's default layout params
		// when it is added.
		return LayoutInflater.from(this).inflate(R.layout.item_add_layout, null);
	}

	/**
	 * 添加视图
	 */
	private void addView(View layout) {
		llView.addView(layout);
	}

	/**
	 * 移除视图
	 */
	private void removeView(View layout) {
		llView.removeView(layout);
	}

	private boolean isPre() {
		for (int i = 0; i < llView.getChildCount(); i++) {
			View childAt = llView.getChildAt(i);
			EditText etText = childAt.findViewById(R.id.et_text);
			ImageView imageView = childAt.findViewById(R.id.iv_pic);
			String text = etText.getText().toString().trim();
			// The tag is set only when a step image upload succeeds, so a row whose image was
			// never uploaded fails this check.
			String url = (String) imageView.getTag();
			if (TextUtils.isEmpty(text) || TextUtils.isEmpty(url)) {
				ToastUtils.showShortToastSafe("请填写步骤说明并且上传示例图片");
				return false;
			}
		}
		return true;
	}

	private void refreshType(boolean isEcode) {
		if (isEcode) {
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
		// Request code 110 uploads the chosen image as "uploadfile", and onSuccess stores the
		// returned path in imageurl.
		ivPic.setOnClickListener(v -> {
			ImagePicker.getInstance().setSelectLimit(1);
			ImagePicker.getInstance().setCrop(false);
			ImagePicker.getInstance().setShowCamera(true);
			ImagePicker.getInstance().setMultiMode(true);
			Intent intent = new Intent(context, ImageGridActivity.class);
			startActivityForResult(intent, 110);
		});
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	class TextWatch implements TextWatcher {
		private int WatchNum;

		public TextWatch(int num) {
			this.WatchNum = num;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Blank or unparseable text counts as 0: for example "12a" in the price field sets
			// danjia to 0, and the total then drops the price part.
			if (WatchNum == 1) {
				if (s.length() > 0) {
					try {
						String s1 = s.toString();
						danjia = Double.valueOf(s1);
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
						String s1 = s.toString();
						shuliang = Integer.parseInt(s1);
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
		public void afterTextChanged(Editable s) {

		}
	}

	private void changTotalAndNeed() {
		if (ckZhiding.isSelected()) {
			// For example price 0.5, quantity 10 and pinned give 5 + 20 = 25.0, shown as "25.0".
			zhidingNum = shuliang * 2;
		} else {
			zhidingNum = 0;
		}
		double total = (danjia * shuliang) + zhidingNum;
		tvTotal.setText(String.format("%s", total));
		// When the balance covers the total, no top-up is needed. Otherwise, including an exact
		// match, the difference from ComUtils.sub is shown.
		if (total < money) {
			tvNeedChongzhi.setText("0");
		} else {
			tvNeedChongzhi.setText(String.format("%s", ComUtils.sub(total, money)));
		}

	}

	/**
	 * Balance from the "getmoneyview" reply; it stays 0 until that reply arrives, so earlier
	 * totals count in full toward the top-up.
	 */
	private double money = 0;

	private void getMoney() {
		showProgress();
		userid = SPUtils.getInstance().getString("userid");
		userPresenter.moneyView(userid, "getmoneyview");
	}

	@OnClick({R.id.iv_back, R.id.tv_fabu, R.id.ll_zhiding, R.id.rl_task_type, R.id.tv_chongzhi, R.id.tv_ecode, R.id.tv_lianjie})
	public void onViewClicked(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_fabu:
				// Rejects the tap when AppUtils.isFastClick reports a rapid repeat, so one
				// confirmation dialog is not stacked on another.
				if (AppUtils.isFastClick()) {
					ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
					return;
				}
				if (isPre()) {
					if (students.size() > 0) {
						// The list is cleared first so repeated publish taps do not send steps
						// twice.
						students.clear();
					}
					for (int i = 0; i < llView.getChildCount(); i++) {
						View childAt = llView.getChildAt(i);
						EditText etText = childAt.findViewById(R.id.et_text);
						ImageView imageView = childAt.findViewById(R.id.iv_pic);
						CheckBox checkBox = childAt.findViewById(R.id.cb_check);
						BuzhouEntity student = new BuzhouEntity();
						student.setStep_text(etText.getText().toString().trim());
						// The image path comes from the tag set by the "step" upload; isPre
						// already required it to be non-empty.
						student.setStep_pic(imageView.getTag() + "");
						// The checkbox state goes out as "1" or "0".
						student.setFlag(checkBox.isChecked() ? "1" : "0");
						students.add(student);
					}
					Gson gson = new Gson();
					String json = gson.toJson(students);
					Logger.e("pushtask", "json = " + json);
					step = json;
					if (!TextUtils.isEmpty(json)) {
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
								// The category, open URL and task name are only checked in fabu,
								// after the user confirms.
								fabu("");
							}
						});
					} else {
						ToastUtils.showShortToastSafe("请填写操作步骤");
					}
				}
				break;
			case R.id.tv_chongzhi:
				intent = new Intent(context, ChongZhiActivity.class);
				startActivity(intent);
				break;
			case R.id.rl_task_type:
				if (!isGuanfang) {
					// Official tasks have a fixed type, so the picker is not offered.
					showTaskTypeDialog();
				}
				break;
			case R.id.ll_zhiding:
				setZhiding(iszhiding);
				break;
			case R.id.tv_ecode:
				refreshType(true);
				break;
			case R.id.tv_lianjie:
				refreshType(false);
				break;
		}
	}

	private void setZhiding(boolean b) {
		// The view takes the pending value, then the pending value flips. Tracing from iszhiding
		// false: first call leaves it unselected and sets true; the next tap selects it and sets
		// false.
		ckZhiding.setSelected(iszhiding);
		iszhiding = !b;
		changTotalAndNeed();
	}


	private boolean isPer() {
		if (selImageList.size() == 0) {
			ToastUtils.showShortToastSafe("请添加示例图片");
			return false;
		} else {
			return true;
		}
	}

	private void fabu(String url) {
		String userId = SPUtils.getInstance().getString("userid");
		if (mData != null && mData.size() > 0) {
			// The category comes from the current list and position, not from c_id. With no list
			// loaded, 10010 stands in and the check below rejects the publish.
			c_id = mData.get(typePostion).getC_id();
		} else {
			c_id = 10010;
		}
		if (isGuanfang) {
			c_id = 2;
		}
		double danjia = this.danjia;
		int shuliang = this.shuliang;
		String taskName = etTaskName.getText().toString().trim();
		String content = etInfo.getText().toString().trim();
		if ("1".equals(opentype)) {
			// QR mode sends the uploaded image path; link mode sends the typed link. Either way an
			// empty value stops the publish below.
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
		showProgress();
		// The pin flag is read from the view's selected state. The reply comes back as
		// "push_task_ceshi".
		taskPresenter.pushTask3(t_id, userId, c_id, taskName, danjia, shuliang, ckZhiding.isSelected(), content,
				opentype, openurl, step, "push_task_ceshi");
	}

	/**
	 * 展示类型列表
	 */
	private void showTaskTypeDialog() {
		showProgress();
		taskPresenter.getCatelist("task_type");
	}

	private void getTaskType() {
		taskPresenter.getCatelist("task_type_show");
	}

	@Override
	public void onItemClick(View view, int position) {
		switch (position) {
			case IMAGE_ITEM_ADD:
				pickImage();
				break;
			default:
				//打开预览
				Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
				intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
				intentPreview.putExtra("selected_image_position", position);
				intentPreview.putExtra("extra_from_items", true);
				startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
				break;
		}
	}

	/**
	 * 选择图片
	 */
	private void pickImage() {
		// For example, with 4 images already chosen the picker allows 5 more.
		ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
		ImagePicker.getInstance().setCrop(false);
		ImagePicker.getInstance().setShowCamera(true);
		ImagePicker.getInstance().setMultiMode(true);
		Intent intent = new Intent(context, ImageGridActivity.class);
		startActivityForResult(intent, REQUEST_CODE_SELECT);
	}

	private ImageView image;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With result code 1004, images picked for REQUEST_CODE_SELECT are appended. With 1005,
		// the list returned from the preview replaces the current list.
		if (resultCode == 1004) {
			if (data != null && requestCode == REQUEST_CODE_SELECT) {
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
				if (images != null) {
					selImageList.addAll(images);
					adapter.setImages(selImageList);
				}
			}
		} else if (resultCode == 1005) {
			//预览图片返回
			if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
				if (images != null) {
					selImageList.clear();
					selImageList.addAll(images);
					adapter.setImages(selImageList);
				}
			}
		}

		if (resultCode == 1004 && data != null && requestCode == 110) {
			ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
			if (images != null) {
				showProgress();
				// Only the first picked image is uploaded; the reply tagged "uploadfile" fills
				// imageurl.
				File file = new File(images.get(0).getPath());
				appPresenter.upload3(file, "uploadfile");
			}
		}
		if (resultCode == 1004 && data != null && requestCode == 1110) {
			ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
			if (images != null) {
				// findViewById on a view returns the view itself when its id matches, so this is
				// the tapped step image.
				image = xkview.findViewById(R.id.iv_pic);
				Logger.e("pushtask", "--->" + images.get(0));
				showProgress();
				File file = new File(images.get(0).getPath());
				appPresenter.upload3(file, "step");
			}
		}
	}

	@Override
	public void onSuccess(String code, String msg, Object data, String actionType) {
		// Progress is hidden for every reply before it is routed by action type.
		dismissProgress();
		if ("getmoneyview".equals(actionType)) {
			MoneyEntity.UserBean bean = (MoneyEntity.UserBean) data;
			money = bean.getMoney();
		}

		if ("task_type_show".equals(actionType)) {
			List<CateListEntity.CatelistBean> list = (List<CateListEntity.CatelistBean>) data;
			// An empty or null list keeps the previous categories; the first entry becomes the
			// default type.
			if (list != null && list.size() > 0) {
				mData.clear();
				mData.addAll(list);
			}
			if (mData.size() > 0) {
				tvTypeTitle.setText(mData.get(0).getCatename());
				c_id = mData.get(0).getC_id();
			}
		}
		if ("task_type".equals(actionType)) {
			List<CateListEntity.CatelistBean> list = (List<CateListEntity.CatelistBean>) data;
			if (list != null && list.size() > 0) {
				mData.clear();
				mData.addAll(list);
			}
			// Picking a type sets typePostion, the title and c_id; fabu later reads the category
			// from mData at typePostion.
			TaskTypeDialog instance = TaskTypeDialog.getInstance(mData);
			instance.show(getSupportFragmentManager(), "task_type");
			instance.setClickCallback(new TaskTypeDialog.OnClickCallback() {
				@Override
				public void onItemClick(int position) {
					instance.dismiss();
					typePostion = position;
					CateListEntity.CatelistBean bean = mData.get(position);
					tvTypeTitle.setText(bean.getCatename());
					c_id = bean.getC_id();
				}

				@Override
				public void cancel() {
					instance.dismiss();
				}
			});
		}
		if ("push_task_ceshi".equals(actionType)) {
			ToastUtils.showShortToastSafe("发布任务成功,等待后台审核");
			finish();
		}
		if ("uploadfile".equals(actionType)) {
			imageurl = (String) data;
			if (ivPic != null) {
				ImageLoader.displayImage(this, ConstantValue.IMG_BASEURL + imageurl, ivPic);
			}
		}
		if ("step".equals(actionType)) {
			String pic = (String) data;
			if (image != null) {
				// The same path already on the view is skipped. Otherwise the tag is cleared while
				// loading and set to the new path afterwards, and isPre and the publish loop read
				// that tag.
				if (!pic.equals(image.getTag())) {
					image.setTag("");
					ImageLoader.displayImage(this, ConstantValue.IMG_BASEURL + pic, image);
					image.setTag(pic);
				}
			}
		}
	}

	@Override
	public void onFailed(String code, String msg) {
		dismissProgress();
		// Shows the server's message whatever request failed.
		ToastUtils.showShortToastSafe(msg);
	}

	@Override
	protected void onDestroy() {
		// Clears the image tags of the tracked step view and of every step row before teardown.
		if (image != null) {
			image.setTag("");
		}
		if (llView != null) {
			for (int i = 0; i < llView.getChildCount(); i++) {
				View childAt = llView.getChildAt(i);
				ImageView imageView = childAt.findViewById(R.id.iv_pic);
				imageView.setTag("");
			}

		}
		super.onDestroy();
	}
}
