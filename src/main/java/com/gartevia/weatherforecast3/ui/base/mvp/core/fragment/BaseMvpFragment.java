/*
 * Gives each screen fragment a presenter for the life of its views. onCreateView inflates and
 * binds the layout, builds the presenter by reflection, then calls onViewInflated and setupViews.
 * onDestroyView detaches the presenter, drops it and releases the bindings.
 */
package com.gartevia.weatherforecast3.ui.base.mvp.core.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.utility.ErrorLogger;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds its views and creates the presenter of getPresenterClass() with
 * this fragment as its view; then onViewInflated and setupViews run. Both go with the views.
 */
public abstract class BaseMvpFragment<P> extends Fragment {
    private P presenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    protected abstract Class<? extends BasePresenter> getPresenterClass();

    public void onViewInflated(View view) {
    }

    public void setupViews() {
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        try {
            // newInstance needs a public no-argument constructor; on any failure the exception is
            // logged, presenter stays null and the hooks below still run, so they must allow a
            // null getPresenter().
            BasePresenter basePresenter = getPresenterClass().newInstance();
            basePresenter.onAttach(getContext());
            basePresenter.attachView(this);
            // Unchecked: getPresenterClass must name a class that is also a P, or callers of
            // getPresenter fail with ClassCastException.
            presenter = (P) basePresenter;
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        onViewInflated(view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) ((BasePresenter) presenter).detachView();
        presenter = null;
        unbinder.unbind();
    }
}
