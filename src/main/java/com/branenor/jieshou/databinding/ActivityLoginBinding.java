package com.branenor.jieshou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.login.LoginViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a LoginViewModel to activity_login: account and password both ways, the login and register commands.
 * Bits 0x1 and 0x2 of mDirtyFlags are observable slots 0 (account) and 1 (password), 0x4 the view model
 * variable, 0x8 a full invalidation.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.login, 3);
        sViewsWithIds.put(R.id.register, 4);
    }
    @NonNull
    public final EditText account;
    @NonNull
    public final EditText password;
    @NonNull
    public final Button login;
    @NonNull
    public final TextView register;
    @Nullable
    protected LoginViewModel mViewModel;
    private long mDirtyFlags = -1L;

    //typed text goes to viewModel.account / viewModel.password
    private final InverseBindingListener accountAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.account.set(TextViewBindingAdapter.getTextString(account));
        }
    };
    private final InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.password.set(TextViewBindingAdapter.getTextString(password));
        }
    };

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.account = (EditText) bindings[1];
        this.password = (EditText) bindings[2];
        this.login = (Button) bindings[3];
        this.register = (TextView) bindings[4];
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
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) {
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
        LoginViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> field = viewModel == null ? null : viewModel.account;
            updateRegistration(0, field);
            TextViewBindingAdapter.setText(this.account, field == null ? null : field.get());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> field = viewModel == null ? null : viewModel.password;
            updateRegistration(1, field);
            TextViewBindingAdapter.setText(this.password, field == null ? null : field.get());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.login, viewModel == null ? null : viewModel.onLoginClickCommand, false);
            ViewAdapter.onClickCommand(this.register, viewModel == null ? null : viewModel.onRegisterClickCommand, false);
        }
        // Only a full invalidation attaches the watchers; they read mViewModel when they fire.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.account, null, null, null, accountAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordAttrChanged);
        }
    }
}
