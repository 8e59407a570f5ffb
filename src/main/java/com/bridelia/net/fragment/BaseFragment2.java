package com.bridelia.net.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A BaseFragment that loads its data lazily: the first time its view exists while it is shown to the
 * user (a ViewPager page becomes current, or a plain fragment is created). Subclasses build their
 * view under one of the names below and load under onLazyLoad or lazyLoad.
 */
public abstract class BaseFragment2 extends BaseFragment {
    protected Context mContext;
    private boolean viewCreated;
    private boolean loaded;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        if (view == null) view = onCreateContentView(inflater, container, savedInstanceState);
        if (view == null) view = createLazyView(inflater, container, savedInstanceState);
        if (view == null) view = initContentView(inflater, container, savedInstanceState);
        return view;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View createLazyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    private void loadIfShown() {
        if (viewCreated && !loaded && getUserVisibleHint()) {
            loaded = true;
            onLazyLoad();
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        loaded = false;
    }

    protected void onLazyLoad() {
    }

    protected void lazyLoad() {
    }

    /** Loads again what the lazy load loaded. */
    protected void reload() {
        onLazyLoad();
        lazyLoad();
    }

    public void reloadData() {
        if (viewCreated) reload();
    }
}
