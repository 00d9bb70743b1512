/*
 * Settings screen made of one logout button built in code. A tap logs the repository out, posts a
 * LogoutEvent on the default RxBus, then finishes the activity.
 */
package com.branenor.jieshou.ui.settings;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.branenor.jieshou.R;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.event.LogoutEvent;

import me.goldze.mvvmhabit.bus.RxBus;

public class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button logout = new Button(this);
        // The resource id lets findViewById(R.id.logout) find a view that has no layout file.
        logout.setId(R.id.logout);
        logout.setText(R.string.settings_logout);
        logout.setOnClickListener(v -> {
            BaseRepository.getInstance().logout();
            RxBus.getDefault().post(new LogoutEvent());
            finish();
        });
        setContentView(logout);
    }
}
