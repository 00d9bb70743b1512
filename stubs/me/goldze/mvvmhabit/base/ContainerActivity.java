// Stand-in for the MVVMHabit library's ContainerActivity, written from this app's callers.
package me.goldze.mvvmhabit.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class ContainerActivity extends AppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";
    private static final String CONTAINER_ID = "containerId";
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerId = savedInstanceState != null ? savedInstanceState.getInt(CONTAINER_ID) : View.generateViewId();
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        setContentView(container);
        if (savedInstanceState != null) return;
        String name = getIntent().getStringExtra(FRAGMENT);
        if (name == null) throw new IllegalArgumentException("missing extra \"" + FRAGMENT + "\"");
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
        fragment.setArguments(getIntent().getBundleExtra(BUNDLE));
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CONTAINER_ID, containerId);
    }
}
