package com.gartevia.weatherforecast3.ui.base.mvp.core.fragment;

import android.content.Context;

/**
 * A presenter knows its context and, while the fragment's views exist, the fragment as its view.
 */
public class BasePresenter<V> {
    protected Context context;
    private V view;

    public void onAttach(Context context) {
        this.context = context;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
