package com.branenor.jieshou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.customview.CountdownTextView;
import com.branenor.jieshou.ui.register.RegisterViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a RegisterViewModel to acvitity_register: mobile, code, password and passwordTWo both ways, the back,
 * send-code and register clicks. Bits 0x1 to 0x8 of mDirtyFlags are those four fields (observable slots 0 to 3),
 * 0x10 the view model variable, 0x20 a full invalidation.
 */
public class AcvitityRegisterBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mobile, 0);
        sViewsWithIds.put(R.id.code, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.passwordTWo, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.sendCode, 5);
        sViewsWithIds.put(R.id.register, 6);
    }
    @NonNull
    public final EditText mobile;
    @NonNull
    public final EditText code;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText passwordTWo;
    @NonNull
    public final ImageView back;
    @NonNull
    public final CountdownTextView sendCode;
    @NonNull
    public final Button register;
    // the edit texts in slot order
    private final EditText[] edits;
    @Nullable
    protected RegisterViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public AcvitityRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AcvitityRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.mobile = (EditText) bindings[0];
        this.code = (EditText) bindings[1];
        this.password = (EditText) bindings[2];
        this.passwordTWo = (EditText) bindings[3];
        this.back = (ImageView) bindings[4];
        this.sendCode = (CountdownTextView) bindings[5];
        this.register = (Button) bindings[6];
        this.edits = new EditText[]{mobile, code, password, passwordTWo};
        setRootTag(root);
        invalidateAll();
    }

    // the view model's field shown in edit text i, or null
    private ObservableField<String> field(int i) {
        RegisterViewModel vm = mViewModel;
        if (vm == null) return null;
        return i == 0 ? vm.mobile : i == 1 ? vm.code : i == 2 ? vm.password : vm.passwordTWo;
    }

    // copies the typed text of edit text i into its field
    private InverseBindingListener textChanged(final int i) {
        return () -> {
            ObservableField<String> f = field(i);
            if (f != null) f.set(TextViewBindingAdapter.getTextString(edits[i]));
        };
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
            setViewModel((RegisterViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed; slot n is bit 1 << n
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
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
        RegisterViewModel viewModel = mViewModel;
        for (int i = 0; i < 4; i++) {
            if ((dirtyFlags & (0x30L | 1L << i)) != 0) {
                ObservableField<String> f = field(i);
                updateRegistration(i, f);
                // setText skips equal text, so the watcher's write back ends here
                TextViewBindingAdapter.setText(edits[i], f == null ? null : f.get());
            }
            if ((dirtyFlags & 0x20L) != 0) {
                TextViewBindingAdapter.setTextWatcher(edits[i], null, null, null, textChanged(i));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onClickCommand(back, viewModel == null ? null : viewModel.onBackClickCommand, false);
            ViewAdapter.onClickCommand(sendCode, viewModel == null ? null : viewModel.onSendCodeClickCommand, false);
            ViewAdapter.onClickCommand(register, viewModel == null ? null : viewModel.onRegisterClickCommand, false);
        }
    }
}
