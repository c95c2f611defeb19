package com.obtaria.sdk.utils;

import android.widget.Toast;

import obrevio.app.AppContextProvider;

public final class ToastManager {
    private static final ToastManager INSTANCE = new ToastManager();

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public void show(String message, int duration) {
        Toast.makeText(AppContextProvider.getContext(), message, duration).show();
    }
}
