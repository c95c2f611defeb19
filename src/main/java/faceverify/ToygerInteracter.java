package faceverify;

/**
 * 扫脸过程与设备的交互：页面销毁时的通知与传感器释放
 */
public class ToygerInteracter {
    public static final ToygerInteracter instance = new ToygerInteracter();

    public boolean destroyed;
    public boolean sensorReleased;

    public void notifyDestroy() {
        destroyed = true;
    }

    public void releaseSensor() {
        sensorReleased = true;
    }
}
