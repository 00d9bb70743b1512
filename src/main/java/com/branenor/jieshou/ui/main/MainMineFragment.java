/*
 * Shows the signed-in user, or a login prompt, on the mine tab and turns its menu events into
 * actions. Each link event reads a target string from BaseRepository's config, and open decides
 * whether to view it, dial it or copy it. The observers use the view's lifecycle, so they stop
 * when the view is destroyed even though the fragment lives on.
 */
package com.branenor.jieshou.ui.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.app.AppApplication;
import com.branenor.jieshou.app.AppViewModelFactory;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.databinding.FragmentMainMineBinding;
import com.branenor.jieshou.entity.UserEntity;
import com.branenor.jieshou.utils.Constants;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MainMineFragment extends BaseFragment<FragmentMainMineBinding, MainMineViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_main_mine;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MainMineViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(AppApplication.getInstance())).get(MainMineViewModel.class);
    }

    @Override
    public void initViewObservable() {
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.entity.observe(owner, this::showUser);
        // Each of these handlers needs BaseRepository.getConfigEntity() to be loaded and the
        // chosen field to be non-null, because open calls methods on the target.
        viewModel.uc.groupEvent.observe(owner, o -> open(BaseRepository.getConfigEntity().getGroup()));
        viewModel.uc.cooperationEvent.observe(owner, o -> open(BaseRepository.getConfigEntity().getCooperation()));
        viewModel.uc.creationCenterEvent.observe(owner, o -> open(BaseRepository.getConfigEntity().getCreation_center()));
        viewModel.uc.appCenterEvent.observe(owner, o -> open(BaseRepository.getConfigEntity().getApp_center()));
        viewModel.uc.officialEvent.observe(owner, o -> open(BaseRepository.getConfigEntity().getOfficial()));
        //the name opens what edit info opens
        viewModel.uc.nameEvent.observe(owner, o -> viewModel.onEditInfoClickCommand.execute());
    }

    private void showUser(UserEntity user) {
        // A null user shows only the login view; a user hides it and shows the nickname and avatar
        // instead.
        binding.login.setVisibility(user == null ? View.VISIBLE : View.GONE);
        binding.nickname.setVisibility(user == null ? View.GONE : View.VISIBLE);
        binding.avatar.setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user != null) {
            binding.nickname.setText(user.getNickname());
            // app_logo is passed as the image adapter's placeholder for the avatar uri.
            ViewAdapter.setImageUri(binding.avatar, user.getAvatar(), R.mipmap.app_logo);
        }
    }

    private void open(String target) {
        // This test comes first and matches http anywhere in the string, so such a target opens in
        // a viewer even if it also starts with the dial or copy prefix.
        if (target.contains("http")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } else if (target.startsWith(Constants.TEL_PREFIX)) {
            // ACTION_DIAL only fills in the dialer, so no call permission is needed; replace swaps
            // every occurrence of the prefix, not only the leading one.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(target.replace(Constants.TEL_PREFIX, "tel:"))));
        } else if (target.startsWith(Constants.COPY_PREFIX)) {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is the target with every copy prefix removed; a target that matches
            // none of the three branches does nothing.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, target.replace(Constants.COPY_PREFIX, "")));
            ToastUtils.showShort(getString(R.string.mine_copied));
        }
    }
}
