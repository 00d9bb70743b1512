/*
 * Hosts the login screen: sets its layout, binds the viewModel variable and gets LoginViewModel
 * from the app's factory.
 */
package com.branenor.jieshou.ui.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.app.AppViewModelFactory;
import com.branenor.jieshou.databinding.ActivityLoginBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LoginViewModel initViewModel() {
        // LoginViewModel's constructor takes a BaseRepository, so the view model is created
        // through AppViewModelFactory rather than the default provider.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(LoginViewModel.class);
    }
}
