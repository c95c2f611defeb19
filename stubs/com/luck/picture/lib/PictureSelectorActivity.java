// Stand-in for PictureSelector 2.x (LuckSiege; support-library line not served): hands the pick to the system picker or camera, copies the pictures to local files (compressed if asked) and returns them as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_COMPRESS_QUALITY = "compress_quality";
    static final String EXTRA_MIN_COMPRESS_KB = "min_compress_kb";
    static final String EXTRA_MAX_SELECT = "max_select";
    static final String EXTRA_MIN_SELECT = "min_select";

    private static final String STATE_CAMERA_URI = "camera_uri";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAPTURE = 2;

    private Uri mCameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            startActivityForResult(capture, REQUEST_CAPTURE);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_SELECT, 9) > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, mCameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && requestCode == REQUEST_CAPTURE) {
            uris.add(mCameraUri);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PICK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECT, 9);
        int min = getIntent().getIntExtra(EXTRA_MIN_SELECT, 0);
        ArrayList<LocalMedia> selection = new ArrayList<>();
        try {
            for (int i = 0; i < uris.size() && i < max; i++) {
                File file = toLocalFile(uris.get(i), i);
                LocalMedia media = new LocalMedia(file.getAbsolutePath());
                if (getIntent().getBooleanExtra(EXTRA_COMPRESS, false)) {
                    media.setCompressPath(compress(file).getAbsolutePath());
                }
                selection.add(media);
            }
        } catch (IOException e) {
            selection.clear();
        }
        if (selection.isEmpty() || selection.size() < min) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, selection));
        }
        finish();
    }

    /** Copies the picture into the cache folder. */
    private File toLocalFile(Uri uri, int index) throws IOException {
        File dir = new File(getCacheDir(), "picture_selector");
        dir.mkdirs();
        String name = System.currentTimeMillis() + "_" + index;
        File file = new File(dir, name + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }

    /** The picture re-encoded as JPEG, or the same file when it is within the size limit. */
    private File compress(File file) throws IOException {
        int minKb = getIntent().getIntExtra(EXTRA_MIN_COMPRESS_KB, 100);
        if (file.length() <= minKb * 1024L) {
            return file;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        File compressed = new File(file.getParentFile(), file.getName().replace(".jpg", "_c.jpg"));
        OutputStream out = new FileOutputStream(compressed);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, getIntent().getIntExtra(EXTRA_COMPRESS_QUALITY, 90), out);
        } finally {
            out.close();
        }
        return compressed;
    }
}
