// Stand-in for MVVMHabit's ContainerActivity: shows the fragment named in its intent.
package me.goldze.mvvmhabit.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class ContainerActivity extends AppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return; // restored by the fragment manager
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), getIntent().getStringExtra(FRAGMENT));
        fragment.setArguments(getIntent().getBundleExtra(BUNDLE));
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
