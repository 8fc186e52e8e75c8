/*
 * Base for fragments hosted by BaseActivity. onCreateView inflates getLayout(). onViewCreated
 * registers with EventBus, adds the fragment to the host's back handling when it implements
 * FragmentBackHelper, finds the toolbar, applies any EXTRA_TITLE from the host intent, and then
 * calls initView and initData in that order. onDestroyView undoes the back-helper and EventBus
 * registrations. Progress and finish calls go to the host activity, and the error and login-error
 * dialogs follow BaseActivity's.
 */
package com.biz.dayao.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.biz.dayao.Global;
import com.biz.dayao.R;
import com.biz.dayao.entity.event.ActivityFinishEvent;
import com.biz.dayao.ui.login.LoginActivity;
import com.biz.dayao.util.DialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {
    protected TextView mToolbar;
    protected Dialog mDialogError,mLoginError;

    /**
     * Set only when the attached context is a BaseActivity; otherwise it stays null, back-helper
     * registration is skipped, and finish and showToast have no host to use.
     */
    public BaseActivity baseActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifetime rather than the fragment's.
        EventBus.getDefault().register(this);
        // Paired with the removal in onDestroyView, so a view recreated from the back stack
        // registers again.
        if(this instanceof FragmentBackHelper){
            if(baseActivity!=null){
                baseActivity.setFragmentBackHelper((FragmentBackHelper) this);
            }
        }
        mToolbar = view.findViewById(R.id.toolbar);
        // Falls back to the host's toolbar when the fragment layout has none.
        if (mToolbar == null) mToolbar = getActivity().findViewById(R.id.toolbar);
        // A title from the host intent overrides the layout's text, but only when the extra is
        // present.
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra(Intent.EXTRA_TITLE)) {
            setTitle(getActivity().getIntent().getStringExtra(Intent.EXTRA_TITLE));
        }
        // Runs before initView and initData, so subclasses can rely on the toolbar, title and
        // registrations already being in place.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(this instanceof FragmentBackHelper){
            if(baseActivity!=null){
                baseActivity.removeFragmentBackHelper((FragmentBackHelper) this);
            }
        }
        EventBus.getDefault().unregister(this);
    }

    public void setTitle(int res) {
        if (mToolbar != null) {
            mToolbar.setText(res);
        }
    }

    public void setTitle(String title) {
        if (mToolbar != null) {
            mToolbar.setText(title);
        }
    }

    public void setProgressVisible(boolean visible) {
        // Casts the host without checking, so it must be a BaseActivity; when detached,
        // getActivity is null and nothing happens.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) baseActivity.setProgressVisible(visible);
    }

    public void showProgressView() {
        setProgressVisible(true);
    }

    public void dismissProgressView() {
        setProgressVisible(false);
    }

    public void setViewDisableDelay(final View view) {
        view.setEnabled(false);
        view.postDelayed(() -> {
            view.setEnabled(true);
        }, 600);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Same slide animation as BaseActivity.startActivity; needs the fragment to be attached.
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    public void finish() {
        baseActivity.finish();
    }

    public void error(String info) {
        // Hides the host's overlay first; empty or null text shows no dialog.
        dismissProgressView();
        if (!TextUtils.isEmpty(info)) {
            if (mDialogError != null) {
                mDialogError.dismiss();
                mDialogError = null;
            }
            mDialogError = DialogUtil.createDialogView(getActivity(), info, (dialog, which) -> dialog.dismiss(), R.string.btn_confirm);
        }
    }

    public void loginError(String info) {
        if (mLoginError != null) {
            mLoginError.dismiss();
            mLoginError = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(info);
        // Same logout flow as BaseActivity.loginError; requireContext and requireActivity throw if
        // the fragment is detached when confirm is pressed.
        builder.setPositiveButton(R.string.btn_confirm, (dialog, which) -> {
            dialog.dismiss();
            Global.instance().clearUser();
            EventBus.getDefault().post(new ActivityFinishEvent());
            IntentBuilder.Builder().setClass(requireContext(), LoginActivity.class)
                    .addFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .startActivity().finish(requireActivity());
        });
        builder.setCancelable(false);
        mLoginError = builder.show();
    }

    public void showToast(String msg) {
        Toast.makeText(baseActivity, msg, Toast.LENGTH_LONG).show();
    }

    public <T extends View> T findViewById(int id) {
        // Null before the view exists and after it is destroyed.
        if (getView() != null) {
            return getView().findViewById(id);
        }
        return null;
    }

    /**
     * Never returns null: an empty Intent stands in when there is no host intent.
     */
    protected Intent getIntent() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            return getActivity().getIntent();
        }
        return new Intent();
    }

    @Subscribe
    public void onMessageEvent(byte event) {
    }

}
