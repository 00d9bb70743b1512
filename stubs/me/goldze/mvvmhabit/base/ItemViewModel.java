// Stand-in for MVVMHabit's ItemViewModel.
package me.goldze.mvvmhabit.base;

public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
