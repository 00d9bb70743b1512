/*
 * Wires activity_login to a LoginViewModel in one direction. Every edit of the account or password
 * box copies its text into the view model, and nothing the view model holds is written back into
 * the boxes. The login button and the register text each run their BindingCommand when tapped.
 */
package com.branenor.jieshou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.login.LoginViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a LoginViewModel to activity_login: typed account and password go to it, login and register run its commands.
 */
public class ActivityLoginBinding extends AppDataBinding<LoginViewModel> {
    /**
     * Values are slots in the array that mapBindings fills, so an array of 5 covers slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.login, 3);
        sViewsWithIds.put(R.id.register, 4);
    }
    public final EditText account;
    public final EditText password;
    public final Button login;
    public final TextView register;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable of the view model is registered, so its changes never
        // trigger a rebind.
        super(bindingComponent, root, 0);
        this.account = (EditText) bindings[1];
        this.password = (EditText) bindings[2];
        this.login = (Button) bindings[3];
        this.register = (TextView) bindings[4];
    }

    @Override
    protected void executeBindings(LoginViewModel viewModel) {
        ViewAdapter.onClickCommand(this.login, viewModel.onLoginClickCommand, false);
        ViewAdapter.onClickCommand(this.register, viewModel.onRegisterClickCommand, false);
        // Each watcher reads the box's whole text after a change, so the view model holds what is
        // shown.
        TextViewBindingAdapter.setTextWatcher(this.account, null, null, null, () -> viewModel.account.set(account.getText().toString()));
        TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, () -> viewModel.password.set(password.getText().toString()));
    }
}
