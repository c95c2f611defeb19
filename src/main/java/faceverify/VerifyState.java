package faceverify;

/**
 * 人脸核验的阶段
 */
public enum VerifyState {
    INIT, PAUSE, PHOTINUS, FACE_COMPLETED, RET
}
