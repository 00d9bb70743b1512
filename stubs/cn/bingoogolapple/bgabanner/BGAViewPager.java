// Stand-in for BGABanner's BGAViewPager.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class BGAViewPager extends ViewPager {
    public BGAViewPager(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) {
        // ViewPager hides its scroller; swap in one with a fixed duration.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(getContext()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
