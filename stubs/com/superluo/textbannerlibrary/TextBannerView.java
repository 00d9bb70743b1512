// Stand-in for the TextBannerView library's TextBannerView, written from this app's callers.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class TextBannerView extends ViewFlipper {
    private static final long INTERVAL_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (getChildCount() > 1) showNext();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setDatas(List<String> datas) {
        removeAllViews();
        if (datas == null) return;
        for (String text : datas) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setDisplayedChild(0);
    }

    public void startViewAnimator() {
        if (running) return;
        running = true;
        handler.postDelayed(next, INTERVAL_MS);
    }

    public void stopViewAnimator() {
        running = false;
        handler.removeCallbacks(next);
    }
}
