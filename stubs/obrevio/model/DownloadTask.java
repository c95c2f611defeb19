// Stand-in for the obrevio download SDK's task (not served): what to download and under which file name.
package obrevio.model;

public class DownloadTask {
    public String url;
    public String fileName;

    public DownloadTask(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }
}
