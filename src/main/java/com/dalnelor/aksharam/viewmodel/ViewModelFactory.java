/*
 * Turns a no-argument creator function into a ViewModelProvider.Factory: every create call returns
 * a fresh value from the creator.
 */
package com.dalnelor.aksharam.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory<T> implements ViewModelProvider.Factory {
    private final Function0<? extends T> creator;

    public ViewModelFactory(Function0<? extends T> creator) {
        Intrinsics.checkParameterIsNotNull(creator, "creator");
        this.creator = creator;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // The cast is unchecked and modelClass is only null-checked, so the creator must build the
        // requested type.
        return (T) this.creator.invoke();
    }
}
