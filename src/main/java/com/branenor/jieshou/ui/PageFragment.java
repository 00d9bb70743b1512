/*
 * Shows one string resource as the whole content of the fragment_page layout.
 */
package com.branenor.jieshou.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branenor.jieshou.R;

// A plain page that shows only its title.
public class PageFragment extends Fragment {
    private final int title;

    public PageFragment(int title) {
        // Passing the layout id lets Fragment inflate it itself, and onViewCreated then casts the
        // root to TextView, so the root must be a TextView.
        super(R.layout.fragment_page);
        this.title = title;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view).setText(title);
    }
}
