// Stand-in for the MVVMHabit library's BindingAction, written from this app's callers.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
