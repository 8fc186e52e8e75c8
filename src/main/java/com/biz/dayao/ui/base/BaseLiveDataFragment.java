/*
 * Adds ViewModel setup to BaseFragment. Every initViewModel and registerViewModel overload ends in
 * registerViewModel(Class, String, boolean). That method gets the model under a string key from a
 * ViewModelProvider scoped to this fragment. By default it observes the model's api-error,
 * login-error and HUD LiveData to drive the fragment's dialogs and loading overlay.
 */
package com.biz.dayao.ui.base;

import androidx.lifecycle.ViewModelProvider;

import com.biz.dayao.viewmodel.BaseViewModel;

public abstract class BaseLiveDataFragment<T extends BaseViewModel> extends BaseFragment {

    /**
     * Null until an initViewModel overload runs.
     */
    public T mViewModel;

    protected void observeErrorLiveData(BaseViewModel baseViewModel) {
        if (baseViewModel != null) {
            // Observers use the fragment as lifecycle owner, so they stay active until the
            // fragment itself is destroyed, not just its view.
            baseViewModel.getApiError().observe(this, error -> {
                // Null errors are skipped, while login errors are passed on as they are.
                if (error != null) {
                    error(error);
                }
            });
            baseViewModel.getLoginError().observe(this, this::loginError);
            baseViewModel.getShowHud().observe(this, this::setProgressVisible);
        }
    }

    public void initViewModel(Class<T> modelClass) {
        this.mViewModel = registerViewModel(modelClass, false, true);
    }

    public void initViewModel(Class<T> modelClass, boolean sameInstance) {
        this.mViewModel = registerViewModel(modelClass, sameInstance, true);
    }

    public void initViewModel(Class<T> modelClass, String tag) {
        this.mViewModel = registerViewModel(modelClass, tag, true);
    }

    public void initViewModel(Class<T> modelClass, String tag, boolean hasObserveError) {
        this.mViewModel = registerViewModel(modelClass, tag, hasObserveError);
    }

    public void initViewModel(Class<T> modelClass, boolean sameInstance, boolean hasObserveError) {
        this.mViewModel = registerViewModel(modelClass, sameInstance, hasObserveError);
    }

    public <Q extends  BaseViewModel> Q registerViewModel(Class<Q> modelClass, boolean sameInstance) {
        return registerViewModel(modelClass, sameInstance, true);
    }

    public <Q extends  BaseViewModel> Q registerViewModel(Class<Q> modelClass, boolean sameInstance, boolean hasObserveError) {
        // Anonymous and local classes have no canonical name, so the fragment's own class name
        // becomes the key.
        String key = modelClass.getCanonicalName();
        if (key == null) key = this.getClass().getCanonicalName();
        // Prefixing makes this key differ from the plain class key. In this store,
        // equal keys return the same instance.
        if (sameInstance) {
            key = "sameInstance:" + key;
        }
        // Example: for com.x.FooViewModel the key is "com.x.FooViewModel", or
        // "sameInstance:com.x.FooViewModel" when sameInstance is true.
        return registerViewModel(modelClass, key, hasObserveError);
    }

    public <Q extends  BaseViewModel> Q registerViewModel(Class<Q> modelClass, String tag, boolean hasObserveError) {
        // The store belongs to this fragment: the same tag returns the same instance here, while
        // other fragments get their own instance even for the same tag.
        Q viewModel = new ViewModelProvider(this).get(tag, modelClass);
        if (hasObserveError) observeErrorLiveData(viewModel);
        return viewModel;
    }

    /**
     * Defaults sameInstance to true, while initViewModel(Class) uses false, so the two
     * single-argument paths use different keys and get different instances of the same class.
     */
    public <Q extends  BaseViewModel> Q registerViewModel(Class<Q> modelClass) {
        return registerViewModel(modelClass, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void error(String info) {
        super.error(info);
        dismissProgressView();
    }
}
