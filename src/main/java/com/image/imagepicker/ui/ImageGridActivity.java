package com.image.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.image.imagepicker.ImagePicker;
import com.image.imagepicker.bean.ImageFolder;
import com.image.imagepicker.bean.ImageItem;
import com.image.imagepicker.util.ProviderUtil;
import com.image.imagepicker.view.SuperCheckBox;
import com.norteren.noobmoney.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid: the device's images from the media store, newest first, in folders (the
 * title switches folder), with a camera cell first when ImagePicker.isShowCamera(). In multi mode
 * a tap ticks an image (up to ImagePicker.getSelectLimit()) and "done" returns the ticked ones;
 * in single mode a tap returns that image at once, cut to outPutX x outPutY around its centre when
 * crop is on. A photo taken with the camera is returned straight away (with any ticked ones).
 * With the boolean extra "TAKE" the camera opens at once. The answer is RESULT_CODE_ITEMS with the
 * ArrayList&lt;ImageItem&gt; under EXTRA_RESULT_ITEMS; leaving without picking answers
 * RESULT_CANCELED.
 */
public class ImageGridActivity extends Activity implements View.OnClickListener {

    private static final int REQUEST_PERMISSION_STORAGE = 1;
    private static final int REQUEST_CODE_TAKE = 1001;
    private static final String STATE_TAKE_FILE = "take_image_file";

    private ImagePicker imagePicker;
    private final List<ImageFolder> imageFolders = new ArrayList<>();
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private File takeImageFile;

    private TextView tvDes;
    private Button btnOk;
    private GridView gridView;
    private ImageGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        imagePicker = ImagePicker.getInstance();

        findViewById(R.id.btn_back).setOnClickListener(this);
        tvDes = (TextView) findViewById(R.id.tv_des);
        tvDes.setOnClickListener(this);
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        btnOk.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
        gridView = (GridView) findViewById(R.id.gridview);
        adapter = new ImageGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        refreshOkButton();

        if (savedInstanceState != null && savedInstanceState.getString(STATE_TAKE_FILE) != null) {
            takeImageFile = new File(savedInstanceState.getString(STATE_TAKE_FILE));
        }

        if (savedInstanceState == null && getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE, false)) {
            takePicture();
        }

        String permission = readImagesPermission();
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (takeImageFile != null) {
            outState.putString(STATE_TAKE_FILE, takeImageFile.getAbsolutePath());
        }
    }

    private static String readImagesPermission() {
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                Toast.makeText(this, "权限被禁止，无法选择本地图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Reads the media store off the main thread and fills the folders, the first being "all". */
    private void loadImages() {
        new Thread(() -> {
            final List<ImageFolder> folders = queryImageFolders();
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                imageFolders.clear();
                imageFolders.addAll(folders);
                showFolder(0);
            });
        }).start();
    }

    private List<ImageFolder> queryImageFolders() {
        String[] projection = {
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATE_ADDED};
        ImageFolder allFolder = new ImageFolder();
        allFolder.name = "全部图片";
        allFolder.path = "/";
        allFolder.images = new ArrayList<>();
        List<ImageFolder> folders = new ArrayList<>();
        folders.add(allFolder);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return folders;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                ImageItem item = new ImageItem();
                item.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                item.setPath(path);
                item.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                item.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)));
                item.setAddTime(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)));
                allFolder.images.add(item);

                File parent = new File(path).getParentFile();
                ImageFolder folder = new ImageFolder();
                folder.name = parent == null ? "/" : parent.getName();
                folder.path = parent == null ? "/" : parent.getAbsolutePath();
                int index = folders.indexOf(folder);
                if (index < 0) {
                    folder.cover = item;
                    folder.images = new ArrayList<>();
                    folders.add(folder);
                } else {
                    folder = folders.get(index);
                }
                folder.images.add(item);
            }
        } finally {
            cursor.close();
        }
        if (!allFolder.images.isEmpty()) {
            allFolder.cover = allFolder.images.get(0);
        }
        return folders;
    }

    private void showFolder(int index) {
        ImageFolder folder = imageFolders.get(index);
        images.clear();
        if (folder.images != null) {
            images.addAll(folder.images);
        }
        tvDes.setText(folder.name);
        adapter.notifyDataSetChanged();
    }

    private void chooseFolder() {
        if (imageFolders.size() <= 1) {
            return;
        }
        String[] names = new String[imageFolders.size()];
        for (int i = 0; i < names.length; i++) {
            ImageFolder folder = imageFolders.get(i);
            names[i] = folder.name + "（" + (folder.images == null ? 0 : folder.images.size()) + "）";
        }
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> showFolder(which))
                .show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_ok) {
            returnImages(selectedImages);
        } else if (id == R.id.tv_des) {
            chooseFolder();
        }
    }

    private void onCellClick(int position) {
        if (imagePicker.isShowCamera()) {
            if (position == 0) {
                if (imagePicker.isMultiMode() && selectedImages.size() >= imagePicker.getSelectLimit()) {
                    Toast.makeText(this, "最多选择" + imagePicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    takePicture();
                }
                return;
            }
            position--;
        }
        ImageItem item = images.get(position);
        if (!imagePicker.isMultiMode()) {
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(imagePicker.isCrop() ? cropped(item) : item);
            returnImages(one);
            return;
        }
        if (selectedImages.contains(item)) {
            selectedImages.remove(item);
        } else if (selectedImages.size() >= imagePicker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + imagePicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selectedImages.add(item);
        }
        adapter.notifyDataSetChanged();
        refreshOkButton();
    }

    private void refreshOkButton() {
        int count = selectedImages.size();
        btnOk.setText("完成(" + count + "/" + imagePicker.getSelectLimit() + ")");
        btnOk.setEnabled(count > 0);
    }

    private void returnImages(ArrayList<ImageItem> result) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE, false)) {
                finish();
            }
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        takeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), takeImageFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(takeImageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE) {
            return;
        }
        if (resultCode == RESULT_OK && takeImageFile != null && takeImageFile.exists()) {
            ImageItem photo = new ImageItem();
            photo.setName(takeImageFile.getName());
            photo.setPath(takeImageFile.getAbsolutePath());
            photo.setSize(takeImageFile.length());
            photo.setMimeType("image/jpeg");
            photo.setAddTime(takeImageFile.lastModified() / 1000);
            ArrayList<ImageItem> result = new ArrayList<>();
            if (imagePicker.isMultiMode()) {
                result.addAll(selectedImages);
                result.add(photo);
            } else {
                result.add(imagePicker.isCrop() ? cropped(photo) : photo);
            }
            returnImages(result);
        } else if (getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE, false)) {
            // Opened only to take a photo: no photo, nothing to pick from.
            finish();
        }
    }

    /**
     * The image cut around its centre to the outPutX:outPutY shape and scaled to that size, saved
     * as a JPEG in the cache; the image itself when it cannot be read or written.
     */
    private ImageItem cropped(ImageItem item) {
        int outX = imagePicker.getOutPutX();
        int outY = imagePicker.getOutPutY();
        Bitmap source = BitmapFactory.decodeFile(item.getPath());
        if (source == null || outX <= 0 || outY <= 0) {
            return item;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int cutW = w;
        int cutH = (int) ((long) w * outY / outX);
        if (cutH > h) {
            cutH = h;
            cutW = (int) ((long) h * outX / outY);
        }
        Bitmap cut = Bitmap.createBitmap(source, (w - cutW) / 2, (h - cutH) / 2, cutW, cutH);
        Bitmap out = Bitmap.createScaledBitmap(cut, outX, outY, true);
        File dir = new File(getCacheDir(), "crop");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            e.printStackTrace();
            return item;
        }
        ImageItem croppedItem = new ImageItem();
        croppedItem.setName(file.getName());
        croppedItem.setPath(file.getAbsolutePath());
        croppedItem.setSize(file.length());
        croppedItem.setMimeType("image/jpeg");
        croppedItem.setAddTime(file.lastModified() / 1000);
        return croppedItem;
    }

    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (imagePicker.isShowCamera() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            if (imagePicker.isShowCamera()) {
                return position == 0 ? null : images.get(position - 1);
            }
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_image_grid, parent, false);
            }
            int size = gridView.getColumnWidth() > 0 ? gridView.getColumnWidth()
                    : getResources().getDisplayMetrics().widthPixels / gridView.getNumColumns();
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            ImageView ivThumb = (ImageView) convertView.findViewById(R.id.iv_thumb);
            SuperCheckBox cbCheck = (SuperCheckBox) convertView.findViewById(R.id.cb_check);
            ImageItem item = (ImageItem) getItem(position);
            if (item == null) {
                ivThumb.setScaleType(ImageView.ScaleType.CENTER);
                ivThumb.setImageResource(android.R.drawable.ic_menu_camera);
                cbCheck.setVisibility(View.GONE);
                return convertView;
            }
            ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imagePicker.getImageLoader() != null) {
                imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item.getPath(), ivThumb, size, size, false);
            } else {
                ivThumb.setImageBitmap(decodeSampled(item.getPath(), size));
            }
            cbCheck.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
            cbCheck.setChecked(selectedImages.contains(item));
            return convertView;
        }
    }

    /** The image file read at about the given size (no loader set). */
    static Bitmap decodeSampled(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (size > 0 && options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
