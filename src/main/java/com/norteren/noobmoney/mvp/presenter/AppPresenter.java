package com.norteren.noobmoney.mvp.presenter;

import com.image.imagepicker.bean.ImageItem;
import com.norteren.noobmoney.entity.UploadFileEntity;
import com.norteren.noobmoney.entity.UploadFilesEntity;
import com.norteren.noobmoney.net.BaseSubscriber;
import com.norteren.noobmoney.net.IView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * Presenter for picture uploads. A single picture goes as the multipart part "file"; the answer's
 * recode 100 means the upload worked and the view then gets the stored path (filepath), except
 * for uploadgy, whose view gets the whole answer. Every request ends in exactly one iView
 * callback; the caller's type tag is passed back unchanged.
 */
public class AppPresenter extends BasePresenter<IView> {

    public AppPresenter(IView view) {
        super(view);
    }

    private static List<MultipartBody.Part> fileParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }

    private static List<MultipartBody.Part> filePart(File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        return fileParts(files);
    }

    /**
     * Sends one picture; on recode 100 the view gets the stored path, or the whole answer when whole.
     */
    private void uploadOne(Observable<UploadFileEntity> call, final boolean whole, final String type) {
        addSubscription(call, new BaseSubscriber<UploadFileEntity>() {
            @Override
            public void onNext(UploadFileEntity entity) {
                if (entity.getRecode() == 100) {
                    iView.onSuccess(String.valueOf(entity.getRecode()), "success", whole ? entity : entity.getFilepath(), type);
                } else {
                    iView.onFailed(String.valueOf(entity.getRecode()), "上传失败");
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 上传图片: renwu/uploadfile
     */
    public void upload(File file, final String type) {
        uploadOne(iHttpUrl.upload(filePart(file)), false, type);
    }

    /**
     * 上传图片 (头像): renwu/singleuploadfile
     */
    public void singleuploadfile(File file, final String type) {
        uploadOne(iHttpUrl.singleuploadfile(filePart(file)), false, type);
    }

    /**
     * 上传图片 (提交/二维码): renwu/submituploadfileoss
     */
    public void submituploadfile(File file, final String type) {
        uploadOne(iHttpUrl.submituploadfile(filePart(file)), false, type);
    }

    /**
     * 上传图片: renwu/uploadfile3
     */
    public void upload3(File file, final String type) {
        uploadOne(iHttpUrl.upload3(filePart(file)), false, type);
    }

    /**
     * 上传步骤图片: renwu/markuploadfile
     */
    public void markuploadfile(File file, final String type) {
        uploadOne(iHttpUrl.markuploadfile(filePart(file)), false, type);
    }

    /**
     * 上传公益图片: renwu/uploadfilegy; the view gets the whole answer.
     */
    public void uploadgy(ImageItem imageItem, final String type) {
        uploadOne(iHttpUrl.uploadfilegy(filePart(new File(imageItem.getPath()))), true, type);
    }

    /**
     * 上传多张图片: renwu/uploadImage2. The answer is a list with one entry (its url) per picture;
     * it has no code, so any answer counts as success.
     */
    public void uploadFiles2(ArrayList<ImageItem> images, final String type) {
        List<File> files = new ArrayList<>();
        for (ImageItem imageItem : images) {
            files.add(new File(imageItem.getPath()));
        }
        addSubscription(iHttpUrl.uploadFiles2(fileParts(files)), new BaseSubscriber<List<UploadFilesEntity>>() {
            @Override
            public void onNext(List<UploadFilesEntity> list) {
                if (list != null) {
                    iView.onSuccess("100", "success", list, type);
                } else {
                    iView.onFailed("500", "failed");
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }
}
