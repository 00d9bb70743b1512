// Banner page transformer: side pages shrink to 0.85 of the centred page.
package com.branenor.jieshou.customview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.max(-1f, Math.min(1f, position));
        float scale = 1f - (1f - MIN_SCALE) * Math.abs(offset);
        page.setPivotX(page.getWidth() * (1f - offset) / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
