/*
 * Turns a layout id into the app's binding object by checking it against each data binding layout
 * of the app. Only activity_edit_info checks the root's tag before its binding is built; the other
 * six layouts are built from the view alone. Layouts given as several roots, tag lookups and
 * unknown binding ids get no answer here.
 */
package com.branenor.jieshou;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branenor.jieshou.databinding.AcvitityRegisterBinding;
import com.branenor.jieshou.databinding.ActivityEditInfoBindingImpl;
import com.branenor.jieshou.databinding.ActivityLoginBinding;
import com.branenor.jieshou.databinding.ActivitySplashBinding;
import com.branenor.jieshou.databinding.FragmentMainExplanationBinding;
import com.branenor.jieshou.databinding.FragmentMainMineBinding;
import com.branenor.jieshou.databinding.FragmentNetworkBinding;

/**
 * Creates the binding class of each data binding layout of the app.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_edit_info) {
            // A root whose tag is anything else, null included, reaches the throw below instead of
            // returning null.
            if ("layout/activity_edit_info_0".equals(view.getTag())) {
                return new ActivityEditInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + view.getTag());
        } else if (layoutId == R.layout.activity_splash) {
            return new ActivitySplashBinding(component, view);
        } else if (layoutId == R.layout.acvitity_register) {
            return new AcvitityRegisterBinding(component, view);
        } else if (layoutId == R.layout.fragment_main_explanation) {
            return new FragmentMainExplanationBinding(component, view);
        } else if (layoutId == R.layout.fragment_main_mine) {
            return new FragmentMainMineBinding(component, view);
        } else if (layoutId == R.layout.activity_login) {
            return new ActivityLoginBinding(component, view);
        } else if (layoutId == R.layout.fragment_network) {
            return new FragmentNetworkBinding(component, view);
        }
        // Null for any other layout id means this mapper has no binding for it.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null: no layout here is bound from an array of root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag gives 0, so no layout id is found through this mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the viewModel id (7) has a name; every other id, BR._all (0) included, gives null.
        return localId == BR.viewModel ? "viewModel" : null;
    }
}
