package com.branenor.jieshou.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branenor.jieshou.BR;

/**
 * What the app's bindings share: the viewModel variable, and a full rebind when it or an observable that a binding
 * registered changes.
 */
public abstract class AppDataBinding<VM> extends ViewDataBinding {
    protected VM mViewModel;
    private boolean mDirty = true;

    protected AppDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        setRootTag(root);
    }

    /** Binds the views to a view model that is set. */
    protected abstract void executeBindings(VM viewModel);

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        mViewModel = (VM) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        if (mViewModel != null) {
            executeBindings(mViewModel);
        }
    }
}
