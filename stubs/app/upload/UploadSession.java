// Stand-in for the face SDK's upload session (not served): the object keys of the files a face verification uploads.
package app.upload;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UploadSession {
    public static final UploadSession instance = new UploadSession();

    public final Object lock = new Object();
    public List<String> fileKeys = new ArrayList<>();

    /** The key of file kind {@code kind} (0 face image, 1 photinus meta, 2 photinus video, 5 video) in this session. */
    public String fileKey(int kind) {
        synchronized (lock) {
            while (fileKeys.size() <= kind) {
                fileKeys.add(UUID.randomUUID().toString().replace("-", ""));
            }
            return fileKeys.get(kind);
        }
    }
}
