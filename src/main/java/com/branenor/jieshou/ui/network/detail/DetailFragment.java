/*
 * Shows one ItemsEntity, read from the arguments under the key entity, as a lone TextView of its
 * name followed by its id in parentheses; for example, name A and id 3 give A (3).
 */
package com.branenor.jieshou.ui.network.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branenor.jieshou.entity.DemoEntity;

public class DetailFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DemoEntity.ItemsEntity entity = requireArguments().getParcelable("entity");
        TextView text = new TextView(requireContext());
        text.setText(entity.getName() + " (" + entity.getId() + ")");
        return text;
    }
}
