/*
 * Builds the network screen's views by hand from a NetWorkViewModel: the load-more button gets the
 * view model's command, and the list container is refilled with one TextView per item on every
 * binding pass. Views are looked up once in the constructor through the id-to-slot table, and
 * executeBindings then reads observableList directly.
 */
package com.branenor.jieshou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.network.NetWorkItemViewModel;
import com.branenor.jieshou.ui.network.NetWorkViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a NetWorkViewModel to fragment_network: the button runs onLoadMoreCommand, a row per item runs itemClick
 * and itemLongClick.
 */
public class FragmentNetworkBinding extends AppDataBinding<NetWorkViewModel> {
    /**
     * Maps the two layout ids to slots 1 and 2 of the array that mapBindings fills, the same slots
     * the private constructor reads back.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.btnLoadMore, 2);
    }
    public final LinearLayout list;
    public final Button btnLoadMore;

    public FragmentNetworkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentNetworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.list = (LinearLayout) bindings[1];
        this.btnLoadMore = (Button) bindings[2];
    }

    @Override
    protected void executeBindings(NetWorkViewModel viewModel) {
        ViewAdapter.onClickCommand(btnLoadMore, viewModel.onLoadMoreCommand, false);
        // Registers observableList at index 0, the single watched source that matches the 1 passed
        // to the base constructor.
        updateRegistration(0, viewModel.observableList);
        // Old rows are dropped first, because the loop appends a fresh row for each item and would
        // otherwise duplicate them.
        list.removeAllViews();
        for (NetWorkItemViewModel item : viewModel.observableList) {
            TextView row = new TextView(list.getContext());
            row.setText(item.entity.get().getName());
            row.setCompoundDrawablesWithIntrinsicBounds(item.drawableImg, null, null, null);
            ViewAdapter.onClickCommand(row, item.itemClick, false);
            // Returning true marks the long press as handled, so it is not also treated as a
            // click.
            row.setOnLongClickListener(v -> {
                item.itemLongClick.execute();
                return true;
            });
            list.addView(row);
        }
    }
}
