package com.image.imagepicker.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.imagepicker.ImagePicker;
import com.image.imagepicker.bean.ImageItem;
import com.norteren.noobmoney.R;

import java.util.ArrayList;

/**
 * Full-screen preview of the images a screen has picked (EXTRA_IMAGE_ITEMS, opened at
 * EXTRA_SELECTED_IMAGE_POSITION), swiped sideways, with a delete button for the one shown.
 * Leaving answers RESULT_CODE_BACK with the images left under EXTRA_IMAGE_ITEMS; deleting the
 * last one leaves at once.
 */
public class ImagePreviewDelActivity extends Activity implements View.OnClickListener {

    private ArrayList<ImageItem> mImageItems;
    private int mCurrentPosition;
    private TextView tvDes;
    private ViewPager viewPager;
    private PreviewAdapter adapter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_del);
        mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (mImageItems == null) {
            mImageItems = new ArrayList<>();
        }
        mCurrentPosition = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_del).setOnClickListener(this);
        tvDes = (TextView) findViewById(R.id.tv_des);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        adapter = new PreviewAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                refreshTitle();
            }
        });
        if (mCurrentPosition >= 0 && mCurrentPosition < mImageItems.size()) {
            viewPager.setCurrentItem(mCurrentPosition, false);
        } else {
            mCurrentPosition = 0;
        }
        refreshTitle();
    }

    private void refreshTitle() {
        tvDes.setText((mCurrentPosition + 1) + "/" + mImageItems.size());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.btn_del) {
            if (mImageItems.isEmpty()) {
                return;
            }
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("要删除这张照片吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> deleteCurrent())
                    .show();
        }
    }

    private void deleteCurrent() {
        mImageItems.remove(mCurrentPosition);
        if (mImageItems.isEmpty()) {
            onBackPressed();
            return;
        }
        if (mCurrentPosition >= mImageItems.size()) {
            mCurrentPosition = mImageItems.size() - 1;
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(mCurrentPosition, false);
        refreshTitle();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImageItems);
        setResult(ImagePicker.RESULT_CODE_BACK, intent);
        finish();
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePreviewDelActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = mImageItems.get(position).getPath();
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            if (ImagePicker.getInstance().getImageLoader() != null) {
                ImagePicker.getInstance().getImageLoader().displayImage(ImagePreviewDelActivity.this, path, imageView, width, height, false);
            } else {
                imageView.setImageBitmap(ImageGridActivity.decodeSampled(path, Math.min(width, height)));
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        // Pages are rebuilt after a delete, so none keeps a removed image.
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
