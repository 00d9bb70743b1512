// Stand-in for MVVMHabit's BindingAction.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
