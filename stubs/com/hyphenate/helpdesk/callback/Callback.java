// Stand-in for the Easemob helpdesk SDK (not served): result callback of a helpdesk call.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
