package com.branenor.jieshou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.network.NetWorkItemViewModel;
import com.branenor.jieshou.ui.network.NetWorkViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a NetWorkViewModel to fragment_network: the button runs onLoadMoreCommand, the list gets one row per
 * item (its name with drawableImg; click runs itemClick, long click itemLongClick). Bit 0x1 of mDirtyFlags is
 * observableList (slot 0), 0x2 the view model variable, 0x4 a full invalidation.
 */
public class FragmentNetworkBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.btnLoadMore, 2);
    }
    @NonNull
    public final LinearLayout list;
    @NonNull
    public final Button btnLoadMore;
    @Nullable
    protected NetWorkViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public FragmentNetworkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentNetworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.list = (LinearLayout) bindings[1];
        this.btnLoadMore = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((NetWorkViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable NetWorkViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 observableList: any change redraws the rows
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        NetWorkViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(btnLoadMore, viewModel == null ? null : viewModel.onLoadMoreCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableList<NetWorkItemViewModel> items = viewModel == null ? null : viewModel.observableList;
            updateRegistration(0, items);
            list.removeAllViews();
            if (items != null) {
                for (NetWorkItemViewModel item : items) {
                    TextView row = new TextView(list.getContext());
                    row.setPadding(32, 24, 32, 24);
                    row.setText(item.entity.get().getName());
                    row.setCompoundDrawablesWithIntrinsicBounds(item.drawableImg, null, null, null);
                    ViewAdapter.onClickCommand(row, item.itemClick, false);
                    row.setOnLongClickListener(v -> {
                        item.itemLongClick.execute();
                        return true;
                    });
                    list.addView(row);
                }
            }
        }
    }
}
