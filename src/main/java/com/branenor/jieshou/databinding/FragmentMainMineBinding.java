package com.branenor.jieshou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.main.MainMineViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a MainMineViewModel to fragment_main_mine: every row runs its command. Bit 0x1 of mDirtyFlags is the
 * view model variable, 0x2 a full invalidation.
 */
public class FragmentMainMineBinding extends ViewDataBinding {
    private static final int[] IDS = {R.id.avatar, R.id.nickname, R.id.login, R.id.homePage, R.id.history,
            R.id.myDownload, R.id.collect, R.id.attention, R.id.fans, R.id.editInfo, R.id.settings, R.id.feedback,
            R.id.customerService, R.id.about, R.id.group, R.id.cooperation, R.id.creationCenter, R.id.appCenter,
            R.id.official};
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        for (int i = 0; i < IDS.length; i++) {
            sViewsWithIds.put(IDS[i], i + 1);
        }
    }
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nickname, login, homePage, history, myDownload, collect, attention, fans, editInfo,
            settings, feedback, customerService, about, group, cooperation, creationCenter, appCenter, official;
    @Nullable
    protected MainMineViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public FragmentMainMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 1, null, sViewsWithIds));
    }

    private FragmentMainMineBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0);
        avatar = (ImageView) b[1];
        nickname = (TextView) b[2];
        login = (TextView) b[3];
        homePage = (TextView) b[4];
        history = (TextView) b[5];
        myDownload = (TextView) b[6];
        collect = (TextView) b[7];
        attention = (TextView) b[8];
        fans = (TextView) b[9];
        editInfo = (TextView) b[10];
        settings = (TextView) b[11];
        feedback = (TextView) b[12];
        customerService = (TextView) b[13];
        about = (TextView) b[14];
        group = (TextView) b[15];
        cooperation = (TextView) b[16];
        creationCenter = (TextView) b[17];
        appCenter = (TextView) b[18];
        official = (TextView) b[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setViewModel((MainMineViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MainMineViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainMineViewModel vm = mViewModel;
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        View[] views = {login, nickname, homePage, history, myDownload, collect, attention, fans, editInfo, settings,
                feedback, customerService, about, group, cooperation, creationCenter, appCenter, official};
        // The commands in the order of the views above; all null without a view model.
        BindingCommand[] commands = vm == null ? new BindingCommand[views.length] : new BindingCommand[]{
                vm.onLoginClickCommand, vm.onNameClickCommand, vm.onHomePageClickCommand, vm.onHistoryClickCommand,
                vm.onMyDownloadClickCommand, vm.onCollectClickCommand, vm.onAttentionClickCommand,
                vm.onFansClickCommand, vm.onEditInfoClickCommand, vm.onSettingsClickCommand,
                vm.onFeedbackClickCommand, vm.onCustomerServiceClickCommand, vm.onAboutClickCommand,
                vm.onGroupClickCommand, vm.onCooperationClickCommand, vm.onCreationCenterClickCommand,
                vm.onAppCenterClickCommand, vm.onOfficialClickCommand};
        for (int i = 0; i < views.length; i++) {
            ViewAdapter.onClickCommand(views[i], commands[i], false);
        }
    }
}
