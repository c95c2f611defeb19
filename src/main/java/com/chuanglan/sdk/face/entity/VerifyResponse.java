/*
 * Plain result holder passed to VerifyCallback.onResponse. Its public mutable fields carry the
 * result and inner codes and messages, the device token, the video path, the certify id and the
 * raw face image bytes.
 */
package com.chuanglan.sdk.face.entity;

public class VerifyResponse {
    // 结果码
    public int code;
    // 内部返回码
    public int innerCode;
    // 内部返回信息
    public String innerMsg;
    // 返回信息
    public String msg;
    // 设备token
    public String deviceToken;
    // 录制的视频文件路径
    public String videoFilePath;
    // 人脸识别的ID
    public String certifyId;
    // 人脸的图片数据
    public byte[] bitmap;

    @Override
    public String toString() {
        // Prints only whether image bytes are present, not the array itself, so logging a response
        // stays short and does not dump image data.
        return "VerifyResponse{" +
                "code=" + code +
                ", innerCode=" + innerCode +
                ", innerMsg='" + innerMsg + '\'' +
                ", msg='" + msg + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", videoFilePath='" + videoFilePath + '\'' +
                ", certifyId='" + certifyId + '\'' +
                ", bitmap=" + (bitmap != null) +
                '}';
    }
}
