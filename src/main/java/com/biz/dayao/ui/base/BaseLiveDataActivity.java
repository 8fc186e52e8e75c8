/*
 * Runs a fixed start-up order for activities tied to one typed view model: the layout is set
 * first, then initView, then initData. onCreate never calls initViewModel, so a subclass must call
 * it itself, and mViewModel stays null until it does.
 */
package com.biz.dayao.ui.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.biz.dayao.viewmodel.BaseViewModel;

/**
 * Sets getLayout() as the content view, then runs initView and initData. initViewModel keeps the
 * view model in this activity's store and sends its API and login errors to error and loginError.
 */
public abstract class BaseLiveDataActivity<T extends BaseViewModel> extends BaseActivity {

    public T mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        initView();
        initData();
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initData();

    public void initViewModel(Class<T> modelClass) {
        mViewModel = new ViewModelProvider(this).get(modelClass);
        // Using this activity as the owner ties all three observers to its lifecycle, so they stop
        // once it is destroyed.
        mViewModel.getApiError().observe(this, error -> {
            if (error != null) {
                error(error);
            }
        });
        mViewModel.getLoginError().observe(this, this::loginError);
        // The model's hud flag shows or hides the progress indicator through setProgressVisible.
        mViewModel.getShowHud().observe(this, this::setProgressVisible);
    }
}
