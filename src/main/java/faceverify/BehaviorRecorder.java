package faceverify;

/**
 * 记录一次扫脸的尝试：开始次数与开始时间，summary 给出摘要
 */
public class BehaviorRecorder {
    public static final BehaviorRecorder instance = new BehaviorRecorder();

    private int starts;
    private long startedAt;

    public void reset() {
        starts = 0;
        startedAt = 0L;
    }

    public void start() {
        starts++;
        startedAt = System.currentTimeMillis();
    }

    public String summary() {
        return ",starts=" + starts + ",startedAt=" + startedAt;
    }
}
