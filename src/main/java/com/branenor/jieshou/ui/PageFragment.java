package com.branenor.jieshou.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branenor.jieshou.R;

/**
 * A plain page that only shows its title; the mine tab's pages extend it.
 */
public class PageFragment extends Fragment {
    private final int title;

    public PageFragment(int title) {
        super(R.layout.fragment_page);
        this.title = title;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view).setText(title);
    }
}
