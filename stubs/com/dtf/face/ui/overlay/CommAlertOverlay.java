// Stand-in for the DTF face verification SDK (not served): the scan page's message box, built in code (message, OK and cancel).
package com.dtf.face.ui.overlay;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommAlertOverlay extends LinearLayout {
    private final TextView message;
    private final Button ok;
    private final Button cancel;
    private d_2 listener;

    /** Listener of the two buttons: a() for OK. */
    public interface d_2 {
        void a();

        void onCancel();
    }

    public CommAlertOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        message = new TextView(context);
        ok = new Button(context);
        cancel = new Button(context);
        addView(message);
        addView(ok);
        addView(cancel);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (listener != null) {
                    listener.a();
                }
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /** Sets the OK button's text, as HTML when asked. */
    public void a(String text, boolean html) {
        ok.setText(html ? Html.fromHtml(text) : text);
    }

    /** Sets the message, as HTML when asked. */
    public void b(String text, boolean html) {
        message.setText(html ? Html.fromHtml(text) : text);
    }

    public void setButtonType(boolean withCancel) {
        cancel.setVisibility(withCancel ? VISIBLE : GONE);
    }

    public void setCommAlertOverlayListener(d_2 listener) {
        this.listener = listener;
    }
}
