package com.branenor.jieshou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.entity.GetDataListEntity;
import com.branenor.jieshou.entity.GetTopicDataListEntity;
import com.branenor.jieshou.ui.main.MainExplanationViewModel;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Binds a MainExplanationViewModel to fragment_main_explanation: the refresh layout runs the refresh and
 * load-more commands, topicList and dataList get one title row per item, a data row runs onItemClick.
 * Bits 0x1 and 0x2 of mDirtyFlags are the topic and data lists (slots 0 and 1), 0x4 the view model
 * variable, 0x8 a full invalidation.
 */
public class FragmentMainExplanationBinding extends ViewDataBinding {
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
    @NonNull
    public final View statusbar;
    @NonNull
    public final TextBannerView tvBanner;
    @NonNull
    public final TwinklingRefreshLayout twinklingRefreshLayout;
    @NonNull
    public final BGABanner bannerGuideContent;
    @NonNull
    public final LinearLayout topicList;
    @NonNull
    public final LinearLayout dataList;
    @Nullable
    protected MainExplanationViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public FragmentMainExplanationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentMainExplanationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.statusbar = (View) bindings[1];
        this.tvBanner = (TextBannerView) bindings[2];
        this.twinklingRefreshLayout = (TwinklingRefreshLayout) bindings[3];
        this.bannerGuideContent = (BGABanner) bindings[4];
        this.topicList = (LinearLayout) bindings[5];
        this.dataList = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MainExplanationViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MainExplanationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 topicList, slot 1 dataList; any change of a list redraws its rows
        if (localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainExplanationViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xCL) != 0) {
            twinklingRefreshLayout.setOnRefreshListener(viewModel == null ? null : new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    viewModel.onRefreshCommand.execute();
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    viewModel.onLoadMoreCommand.execute();
                }
            });
        }
        if ((dirtyFlags & 0xDL) != 0) {
            ObservableList<GetTopicDataListEntity> topics = viewModel == null ? null : viewModel.topicList;
            updateRegistration(0, topics);
            fillRows(topicList, topics, null);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            ObservableList<GetDataListEntity> data = viewModel == null ? null : viewModel.dataList;
            updateRegistration(1, data);
            fillRows(dataList, data, viewModel);
        }
    }

    // one TextView per item with its title; data rows are clickable
    private static void fillRows(LinearLayout list, List<?> items, MainExplanationViewModel viewModel) {
        list.removeAllViews();
        if (items == null) {
            return;
        }
        for (Object item : items) {
            TextView row = new TextView(list.getContext());
            row.setPadding(32, 24, 32, 24);
            if (item instanceof GetDataListEntity) {
                GetDataListEntity entity = (GetDataListEntity) item;
                row.setText(entity.getTitle());
                if (viewModel != null) {
                    row.setOnClickListener(v -> viewModel.onItemClick(entity));
                }
            } else {
                row.setText(((GetTopicDataListEntity) item).getTitle());
            }
            list.addView(row);
        }
    }
}
