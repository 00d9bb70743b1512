/*
 * Hands out one shared factory, built on first use from the Application given then and the
 * repository singleton. It creates each requested view model by calling that model's public
 * (Application, BaseRepository) constructor reflectively.
 */
package com.branenor.jieshou.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.branenor.jieshou.data.BaseRepository;

/**
 * Builds every view model of the app through its (Application, BaseRepository) constructor.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;
    private final BaseRepository mRepository;

    public static AppViewModelFactory getInstance(Application application) {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built factory. The Application passed on any later call is ignored.
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, BaseRepository.getInstance());
                }
            }
        }
        return INSTANCE;
    }

    private AppViewModelFactory(Application application, BaseRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructor finds public constructors only. A missing constructor, or an
            // exception thrown inside one, comes out as IllegalArgumentException.
            return modelClass.getConstructor(Application.class, BaseRepository.class).newInstance(mApplication, mRepository);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName(), e);
        }
    }
}
