// Banner page transformer: side pages shrink to 0.85 of the centred page.
package com.branenor.jieshou.customview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = 1f - (1f - MIN_SCALE) * Math.min(1f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
