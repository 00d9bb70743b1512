// The register page's send-code button: shows a normal text, or a countdown while a code is pending.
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

    private String normalText = "";
    private String prefix = "";
    private String suffix = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable;
    private boolean showFormatTime;
    private TimeUnit intervalUnit = TimeUnit.SECONDS;
    private OnCountDownStartListener startListener;
    private OnCountDownTickListener tickListener;
    private OnCountDownFinishListener finishListener;
    private CountDownTimer timer;

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView setNormalText(String text) {
        normalText = text == null ? "" : text;
        if (timer == null) setText(normalText);
        return this;
    }

    public CountdownTextView setCountDownText(String prefix, String suffix) {
        this.prefix = prefix == null ? "" : prefix;
        this.suffix = suffix == null ? "" : suffix;
        return this;
    }

    public CountdownTextView setCloseKeepCountDown(boolean keep) {
        closeKeepCountDown = keep;
        return this;
    }

    public CountdownTextView setCountDownClickable(boolean clickable) {
        countDownClickable = clickable;
        return this;
    }

    public CountdownTextView setShowFormatTime(boolean show) {
        showFormatTime = show;
        return this;
    }

    public CountdownTextView setIntervalUnit(TimeUnit unit) {
        intervalUnit = unit == null ? TimeUnit.SECONDS : unit;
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

    public void startCountDown(long time) {
        if (time <= 0) return;
        cancel();
        final long unitMs = Math.max(1, intervalUnit.toMillis(1));
        if (startListener != null) startListener.onStart();
        setClickable(countDownClickable);
        showLeft(time * unitMs, unitMs);
        timer = new CountDownTimer(time * unitMs, unitMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                showLeft(millisUntilFinished, unitMs);
                if (tickListener != null) tickListener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(normalText);
                setClickable(true);
                if (finishListener != null) finishListener.onFinish();
            }
        }.start();
    }

    private void showLeft(long millis, long unitMs) {
        String left = showFormatTime ? DateUtils.formatElapsedTime((millis + 999) / 1000)
                : String.valueOf((millis + unitMs - 1) / unitMs);
        setText(prefix + left + suffix);
    }

    private void cancel() {
        if (timer != null) timer.cancel();
        timer = null;
    }

    @Override
    public boolean performClick() {
        if (timer != null && !countDownClickable) return false;
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!closeKeepCountDown && timer != null) {
            cancel();
            setText(normalText);
            setClickable(true);
        }
    }
}
