package com.branenor.jieshou.ui.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.branenor.jieshou.R;
import com.branenor.jieshou.app.AppApplication;
import com.branenor.jieshou.app.AppViewModelFactory;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.databinding.FragmentMainMineBinding;
import com.branenor.jieshou.entity.ConfigEntity;
import com.branenor.jieshou.entity.UserEntity;
import com.branenor.jieshou.ui.editinfo.EditInfoActivity;
import com.branenor.jieshou.ui.login.LoginActivity;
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
        return 7;
    }

    @Override
    public MainMineViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(AppApplication.getInstance());
        return ViewModelProviders.of(this, factory).get(MainMineViewModel.class);
    }

    @Override
    public void initViewObservable() {
        viewModel.entity.observe(getViewLifecycleOwner(), this::showUser);
        viewModel.uc.groupEvent.observe(getViewLifecycleOwner(), o -> open(config().getGroup()));
        viewModel.uc.cooperationEvent.observe(getViewLifecycleOwner(), o -> open(config().getCooperation()));
        viewModel.uc.creationCenterEvent.observe(getViewLifecycleOwner(), o -> open(config().getCreation_center()));
        viewModel.uc.appCenterEvent.observe(getViewLifecycleOwner(), o -> open(config().getApp_center()));
        viewModel.uc.officialEvent.observe(getViewLifecycleOwner(), o -> open(config().getOfficial()));
        viewModel.uc.nameEvent.observe(getViewLifecycleOwner(), o -> {
            boolean loggedOut = BaseRepository.getId() == 0 || TextUtils.isEmpty(BaseRepository.getToken());
            startActivity(new Intent(getActivity(), loggedOut ? LoginActivity.class : EditInfoActivity.class));
        });
    }

    //null: logged out, the login entry shows instead of the user
    private void showUser(UserEntity user) {
        binding.login.setVisibility(user == null ? View.VISIBLE : View.GONE);
        binding.nickname.setVisibility(user == null ? View.GONE : View.VISIBLE);
        binding.avatar.setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user != null) {
            binding.nickname.setText(user.getNickname());
            binding.avatar.setImageResource(R.mipmap.app_logo);
            ViewAdapter.setImageUri(binding.avatar, user.getAvatar(), R.mipmap.app_logo);
        }
    }

    //an empty config before the splash saved one
    private static ConfigEntity config() {
        ConfigEntity config = BaseRepository.getConfigEntity();
        return config == null ? new ConfigEntity() : config;
    }

    //http: browser; tel://: dialer; copy://: clipboard
    private void open(String target) {
        if (TextUtils.isEmpty(target)) {
            return;
        }
        if (target.contains("http")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } else if (target.startsWith(Constants.TEL_PREFIX)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + target.substring(Constants.TEL_PREFIX.length()))));
        } else if (target.startsWith(Constants.COPY_PREFIX)) {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, target.substring(Constants.COPY_PREFIX.length())));
            ToastUtils.showShort(getString(R.string.mine_copied));
        }
    }
}
