// Stand-in for MVVMHabit's BindingCommand.
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    /**
     * A null action throws here, unlike MVVMHabit's, which skips it.
     */
    public void execute() {
        execute.call();
    }
}
