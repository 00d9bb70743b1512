/*
 * Binds the mine page. The nineteen ids in IDS fill slots 1 to 19 of the lookup array, and avatar,
 * nickname and login are kept as fields. The eighteen views from nickname onward are paired in
 * order with eighteen view-model commands, and the avatar gets no command.
 */
package com.branenor.jieshou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.main.MainMineViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a MainMineViewModel to fragment_main_mine: each row runs its command.
 */
public class FragmentMainMineBinding extends AppDataBinding<MainMineViewModel> {
    private static final int[] IDS = {R.id.avatar, R.id.nickname, R.id.login, R.id.homePage, R.id.history,
            R.id.myDownload, R.id.collect, R.id.attention, R.id.fans, R.id.editInfo, R.id.settings, R.id.feedback,
            R.id.customerService, R.id.about, R.id.group, R.id.cooperation, R.id.creationCenter, R.id.appCenter,
            R.id.official};
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        for (int i = 0; i < IDS.length; i++) {
            // Slot i + 1 keeps slot 0 free, so avatar is 1 and official is 19.
            sViewsWithIds.put(IDS[i], i + 1);
        }
    }
    public final ImageView avatar;
    public final TextView nickname;
    public final TextView login;
    //the views after avatar, in the order of IDS
    private final View[] rows;

    public FragmentMainMineBinding(DataBindingComponent bindingComponent, View root) {
        // IDS.length + 1 = 20 slots, enough for the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 1, null, sViewsWithIds));
    }

    private FragmentMainMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: the commands are attached on each rebind, but no observable is watched.
        super(bindingComponent, root, 0);
        this.avatar = (ImageView) bindings[1];
        this.nickname = (TextView) bindings[2];
        this.login = (TextView) bindings[3];
        this.rows = new View[IDS.length - 1];
        // Copies slots 2 to 19, so rows[0] is nickname and rows[17] is official; nickname and
        // login appear both in their fields and in rows.
        System.arraycopy(bindings, 2, rows, 0, rows.length);
    }

    @Override
    protected void executeBindings(MainMineViewModel vm) {
        // Order must match rows: commands[i] goes to the view of IDS[i + 1], so commands[1],
        // onLoginClickCommand, goes to login.
        BindingCommand[] commands = {vm.onNameClickCommand, vm.onLoginClickCommand, vm.onHomePageClickCommand,
                vm.onHistoryClickCommand, vm.onMyDownloadClickCommand, vm.onCollectClickCommand,
                vm.onAttentionClickCommand, vm.onFansClickCommand, vm.onEditInfoClickCommand,
                vm.onSettingsClickCommand, vm.onFeedbackClickCommand, vm.onCustomerServiceClickCommand,
                vm.onAboutClickCommand, vm.onGroupClickCommand, vm.onCooperationClickCommand,
                vm.onCreationCenterClickCommand, vm.onAppCenterClickCommand, vm.onOfficialClickCommand};
        for (int i = 0; i < rows.length; i++) {
            ViewAdapter.onClickCommand(rows[i], commands[i], false);
        }
    }
}
