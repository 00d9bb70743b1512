package com.branenor.jieshou.ui.network.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branenor.jieshou.entity.DemoEntity;

/**
 * Shows the demo item passed under "entity": its name and id.
 */
public class DetailFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        text.setPadding(32, 32, 32, 32);
        DemoEntity.ItemsEntity entity = getArguments() == null ? null : getArguments().getParcelable("entity");
        if (entity != null) {
            text.setText(entity.getName() + " (" + entity.getId() + ")");
        }
        return text;
    }
}
