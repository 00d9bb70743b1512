/*
 * Binds the home explanation page to its view model. Pull-to-refresh and load-more gestures run
 * the view model's two commands. The topic and data lists are registered as observables in slots 0
 * and 1. They fill two plain LinearLayouts, which are emptied and refilled with one TextView per
 * item on every rebind. Only data rows react to taps, and the banners and status bar are exposed
 * without bindings.
 */
package com.branenor.jieshou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.branenor.jieshou.R;
import com.branenor.jieshou.entity.GetDataListEntity;
import com.branenor.jieshou.entity.GetTopicDataListEntity;
import com.branenor.jieshou.ui.main.MainExplanationViewModel;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Binds a MainExplanationViewModel to fragment_main_explanation: refresh and load-more commands, a title row per
 * item of topicList and dataList; a data row runs onItemClick.
 */
public class FragmentMainExplanationBinding extends AppDataBinding<MainExplanationViewModel> {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusbar, 1);
        sViewsWithIds.put(R.id.tvBanner, 2);
        sViewsWithIds.put(R.id.twinklingRefreshLayout, 3);
        sViewsWithIds.put(R.id.bannerGuideContent, 4);
        sViewsWithIds.put(R.id.topicList, 5);
        sViewsWithIds.put(R.id.dataList, 6);
    }
    public final View statusbar;
    public final TextBannerView tvBanner;
    public final TwinklingRefreshLayout twinklingRefreshLayout;
    public final BGABanner bannerGuideContent;
    public final LinearLayout topicList;
    public final LinearLayout dataList;

    public FragmentMainExplanationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentMainExplanationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each list registered in executeBindings.
        super(bindingComponent, root, 2);
        this.statusbar = (View) bindings[1];
        this.tvBanner = (TextBannerView) bindings[2];
        this.twinklingRefreshLayout = (TwinklingRefreshLayout) bindings[3];
        this.bannerGuideContent = (BGABanner) bindings[4];
        this.topicList = (LinearLayout) bindings[5];
        this.dataList = (LinearLayout) bindings[6];
    }

    @Override
    protected void executeBindings(MainExplanationViewModel viewModel) {
        // Each rebind sets a new listener in place of the old one, and it captures the view model
        // current at that time.
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                viewModel.onRefreshCommand.execute();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                viewModel.onLoadMoreCommand.execute();
            }
        });
        // A change to either list marks the binding dirty, so the next rebind redraws both lists
        // in full.
        updateRegistration(0, viewModel.topicList);
        updateRegistration(1, viewModel.dataList);
        // Clearing first stops rows piling up across rebinds: with 3 topics, the layout holds
        // exactly 3 rows after each pass.
        topicList.removeAllViews();
        for (GetTopicDataListEntity topic : viewModel.topicList) {
            topicList.addView(row(topic.getTitle()));
        }
        dataList.removeAllViews();
        for (GetDataListEntity entity : viewModel.dataList) {
            TextView row = row(entity.getTitle());
            // The lambda keeps this row's entity, so a tap reports the item shown rather than the
            // last one looped over.
            row.setOnClickListener(v -> viewModel.onItemClick(entity));
            dataList.addView(row);
        }
    }

    private TextView row(String title) {
        // Rows use the root's context and default text style, and show the title only.
        TextView row = new TextView(getRoot().getContext());
        row.setText(title);
        return row;
    }
}
