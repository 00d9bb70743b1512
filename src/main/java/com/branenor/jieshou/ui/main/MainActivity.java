/*
 * Hosts two tab fragments in one container; both are created once and switched by showing one and
 * hiding the other.
 */
package com.branenor.jieshou.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.main.fragment.MainExplanationFragment;

/**
 * The main screen: the explanation tab and the mine tab, switched by the two tab buttons.
 */
public class MainActivity extends AppCompatActivity {
    private final Fragment[] mFragments = {new MainExplanationFragment(), new MainMineFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both fragments are added up front with the mine tab hidden, so switching tabs never
        // recreates a fragment and each one keeps its state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, mFragments[0])
                .add(R.id.container, mFragments[1])
                .hide(mFragments[1])
                .commitNow();
        findViewById(R.id.tabExplanation).setOnClickListener(v -> showTab(0));
        findViewById(R.id.tabMine).setOnClickListener(v -> showTab(1));
    }

    private void showTab(int index) {
        getSupportFragmentManager().beginTransaction()
                .show(mFragments[index])
                .hide(mFragments[1 - index])
                .commitNow();
    }
}
