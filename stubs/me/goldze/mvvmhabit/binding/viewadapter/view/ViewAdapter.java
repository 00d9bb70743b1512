// Stand-in for MVVMHabit's click binding adapter (the app never throttles).
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public final class ViewAdapter {
    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst) {
        // The generated bindings pass a null command while no view model is set.
        view.setOnClickListener(v -> {
            if (clickCommand != null) clickCommand.execute();
        });
    }
}
