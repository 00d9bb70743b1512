// Stand-in for the MVVMHabit library's RxSubscriptions, written from this app's callers.
package me.goldze.mvvmhabit.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class RxSubscriptions {
    private static final CompositeDisposable SUBSCRIPTIONS = new CompositeDisposable();

    private RxSubscriptions() {
    }

    public static void add(Disposable d) {
        if (d != null) SUBSCRIPTIONS.add(d);
    }

    public static void remove(Disposable d) {
        if (d != null) SUBSCRIPTIONS.remove(d);
    }
}
