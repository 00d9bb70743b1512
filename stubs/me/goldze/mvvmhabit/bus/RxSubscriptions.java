// Stand-in for MVVMHabit's RxSubscriptions.
package me.goldze.mvvmhabit.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class RxSubscriptions {
    private static final CompositeDisposable SUBSCRIPTIONS = new CompositeDisposable();

    public static void add(Disposable d) {
        SUBSCRIPTIONS.add(d);
    }

    public static void remove(Disposable d) {
        SUBSCRIPTIONS.remove(d);
    }
}
