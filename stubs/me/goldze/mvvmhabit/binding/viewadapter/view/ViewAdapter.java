// Stand-in for the MVVMHabit library's view ViewAdapter, written from this app's callers.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public final class ViewAdapter {
    private ViewAdapter() {
    }

    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (isThrottleFirst && last != 0 && now - last < 1000) return;
                last = now;
                if (clickCommand != null) clickCommand.execute();
            }
        });
    }
}
