// Send-code button: its normal text, or prefix + seconds left + suffix while counting down.
package com.branenor.jieshou.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

public class CountdownTextView extends AppCompatTextView {
    public interface OnCountDownStartListener {
        void onStart();
    }

    public interface OnCountDownTickListener {
        void onTick(long untilFinished);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    /**
     * Idle text, put back by onFinish.
     */
    private String normalText;
    private String prefix;
    private String suffix;
    private OnCountDownStartListener startListener;
    private OnCountDownTickListener tickListener;
    private OnCountDownFinishListener finishListener;
    /**
     * Non-null only while a countdown runs; performClick and onDetachedFromWindow test it to
     * decide whether to block clicks and whether to cancel.
     */
    private CountDownTimer timer;
    private boolean closeKeepCountDown;
    private boolean showFormatTime;
    private boolean countDownClickable;
    /**
     * Unit of both the time passed to startCountDown and the tick interval; seconds unless
     * changed.
     */
    private TimeUnit intervalUnit = TimeUnit.SECONDS;

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView setNormalText(String text) {
        normalText = text;
        setText(text);
        return this;
    }

    public CountdownTextView setCountDownText(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
        return this;
    }

    // Keep counting after the view leaves the window.
    public CountdownTextView setCloseKeepCountDown(boolean keep) {
        closeKeepCountDown = keep;
        return this;
    }

    // Show the time left as [h:]mm:ss rather than a plain number of units.
    public CountdownTextView setShowFormatTime(boolean show) {
        showFormatTime = show;
        return this;
    }

    public CountdownTextView setIntervalUnit(TimeUnit unit) {
        intervalUnit = unit;
        return this;
    }

    public CountdownTextView setCountDownClickable(boolean clickable) {
        countDownClickable = clickable;
        return this;
    }

    public CountdownTextView setOnCountDownStartListener(OnCountDownStartListener listener) {
        startListener = listener;
        return this;
    }

    public CountdownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        tickListener = listener;
        return this;
    }

    public CountdownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        finishListener = listener;
        return this;
    }

    /**
     * Counts down time units of intervalUnit, ticking once per unit. The start, tick and finish
     * listeners are called without null checks, so all three must be set first. The text is set
     * before the timer starts so the full time shows at once.
     */
    public void startCountDown(long time) {
        startListener.onStart();
        showLeft(intervalUnit.toMillis(time));
        timer = new CountDownTimer(intervalUnit.toMillis(time), intervalUnit.toMillis(1)) {
            @Override
            public void onTick(long millisUntilFinished) {
                showLeft(millisUntilFinished);
                tickListener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared before the text and listener so that, from the finish listener on,
                // performClick no longer blocks taps.
                timer = null;
                setText(normalText);
                finishListener.onFinish();
            }
        }.start();
    }

    private void showLeft(long millis) {
        long unit = intervalUnit.toMillis(1);
        // Rounds up so a partial unit still shows: in seconds, 59001 ms gives (59001 + 999) / 1000
        // = 60 and 59000 ms gives 59. Formatted time truncates to whole seconds instead, so 59999
        // ms shows 00:59.
        long left = (millis + unit - 1) / unit;
        setText(prefix + (showFormatTime ? DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(millis)) : left) + suffix);
    }

    @Override
    public boolean performClick() {
        // While counting, a tap neither runs the click listener nor reports handled, unless
        // countDownClickable is set.
        if (timer != null && !countDownClickable) return false;
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A cancelled CountDownTimer never calls onFinish, so the text stays at the last count and
        // the finish listener is not told.
        if (timer != null && !closeKeepCountDown) {
            timer.cancel();
            timer = null;
        }
    }
}
