// Stand-in for TextBannerView: cycles its lines every 3 s.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class TextBannerView extends ViewFlipper {
    /**
     * Fixed here, while the library takes its interval from a layout attribute.
     */
    private static final long INTERVAL_MS = 3000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, INTERVAL_MS);
        }
    };

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(List<String> datas) {
        removeAllViews();
        for (String text : datas) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            addView(textView);
        }
    }

    public void startViewAnimator() {
        removeCallbacks(next);
        postDelayed(next, INTERVAL_MS);
    }

    public void stopViewAnimator() {
        removeCallbacks(next);
    }
}
