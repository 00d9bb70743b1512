// Stand-in for the BGABanner library's BGABanner, written from this app's callers.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BGABanner extends RelativeLayout {
    private final BGAViewPager viewPager;
    private final List<View> views = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BGAViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public BGAViewPager getViewPager() {
        return viewPager;
    }

    public void setData(List<? extends Object> models, List<String> tips) {
        this.models = models != null ? models : new ArrayList<>();
        views.clear();
        for (int i = 0; i < this.models.size(); i++) {
            final int position = i;
            AppCompatImageView item = new AppCompatImageView(getContext());
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.setOnClickListener(v -> {
                if (delegate != null) delegate.onBannerItemClick(this, v, this.models.get(position), position);
            });
            if (adapter != null) adapter.fillBannerItem(this, item, this.models.get(i), i);
            views.add(item);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
