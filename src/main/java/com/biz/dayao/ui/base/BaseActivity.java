/*
 * Base class for the app's screens. After setContentView it wires the toolbar title, back button
 * and right-hand text, and adds a hidden loading overlay that swallows clicks to the window's
 * decor view. It also shows error and session-expired dialogs. Back presses go first to registered
 * FragmentBackHelper objects, newest first, before the activity finishes. Each instance registers
 * with the default EventBus in onCreate and unregisters in onDestroy, so posting an
 * ActivityFinishEvent closes every registered BaseActivity except one named LoginActivity.
 */
package com.biz.dayao.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.biz.dayao.Global;
import com.biz.dayao.R;
import com.biz.dayao.entity.event.ActivityFinishEvent;
import com.biz.dayao.ui.login.LoginActivity;
import com.biz.dayao.util.Lists;
import com.biz.dayao.util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
    protected TextView mToolbar;
    protected TextView rightTxt;
    protected ImageView iv_back;

    static {
        // Runs once when the class loads, before any activity is created, so vector drawables
        // referenced from resources work through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Each field holds at most one dialog, because a new error or loginError call dismisses the
     * previous one before showing another.
     */
    protected Dialog mDialogError, mLoginError;
    protected View mProgressView;
    /**
     * Both setContentView overloads overwrite this with the window's decor view, so a value given
     * to setRootView before them does not survive.
     */
    ViewGroup rootView;
    /**
     * Created in onCreate, so helpers cannot be added and back cannot be handled before then;
     * order of registration decides which helper is asked first.
     */
    protected List<FragmentBackHelper> fragmentBackHelperList;
    /**
     * Null is ignored, and there is no duplicate check, so the same helper added twice appears
     * twice.
     */
    public void setFragmentBackHelper(FragmentBackHelper fragmentBackHelper) {
        if (fragmentBackHelper != null) {
            fragmentBackHelperList.add(fragmentBackHelper);
        }
    }

    public void removeFragmentBackHelper(FragmentBackHelper fragmentBackHelper) {
        if (fragmentBackHelper != null) {
            // remove takes out only the first occurrence, so a helper added twice stays registered
            // once.
            if (fragmentBackHelperList.contains(fragmentBackHelper)) {
                fragmentBackHelperList.remove(fragmentBackHelper);
            }
        }

    }

    public void setRootView(ViewGroup view) {
        this.rootView = view;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the list already exists when anything reached from the
        // superclass call registers a helper.
        fragmentBackHelperList = Lists.newArrayList();
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Stops repeated taps: the view is disabled and re-enabled 600 ms later on its message queue,
     * so a second tap 200 ms after the first hits a disabled view.
     */
    public void setViewDisableDelay(final View view) {
        view.setEnabled(false);
        view.postDelayed(() -> {
            view.setEnabled(true);
        }, 600);
    }

    /**
     * The null check means a second setContentView call adds no second overlay. Inflating against
     * rootView without attaching gives it the right layout params, and it is hidden before being
     * added. Needs rootView set, which setContentView does just before.
     */
    protected void initProgressLayout() {
        if (mProgressView == null) {
            mProgressView = getLayoutInflater().inflate(R.layout.loading_layout, rootView, false);
            mProgressView.setOnClickListener(v -> {
            });//防止穿透
            setProgressVisible(false);
            rootView.addView(mProgressView);
        }
    }


    public void showProgressView() {
        setProgressVisible(true);
    }

    public void dismissProgressView() {
        setProgressVisible(false);
    }

    /**
     * Does nothing until initProgressLayout has run, that is before setContentView.
     */
    public void setProgressVisible(boolean visible) {
        if (mProgressView != null) {
            mProgressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        LogUtil.print("----------BaseActivity onBackPressed");
        // Walks from the newest helper to the oldest. Example: with A then B registered, B is
        // asked first, then A if B returns false; if both return false the activity finishes
        // directly, without calling the superclass handler.
        for (int i = fragmentBackHelperList.size() - 1; i > -1; i--) {
            FragmentBackHelper fragmentBackHelper = fragmentBackHelperList.get(i);
            if (fragmentBackHelper.onBackPressed()) {
                return;
            }
        }
        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Any of these can be null when the layout lacks that id; setTitle, setRightTxt and
        // setToolbarBackDrawable check for it.
        mToolbar = findViewById(R.id.toolbar);
        iv_back = findViewById(R.id.iv_back);
        rightTxt = findViewById(R.id.rightTxt);
        setToolbarBackDrawable(iv_back);
        // The decor view is used so the overlay covers the whole window, toolbar included.
        rootView = (ViewGroup) getWindow().getDecorView();
        rootView.setBackgroundColor(getColor(R.color.color_f7f7f7));
        initProgressLayout();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mToolbar = findViewById(R.id.toolbar);
        iv_back = findViewById(R.id.iv_back);
        setToolbarBackDrawable(iv_back);
        rootView = (ViewGroup) getWindow().getDecorView();
        rootView.setBackgroundColor(getColor(R.color.color_f7f7f7));
        initProgressLayout();
    }

    public void setToolbarBackDrawable(ImageView iv_back){
        // Routes the image's clicks through onBackPressed, so the fragment helpers get the same
        // chance as with the hardware back key.
        if(iv_back != null) iv_back.setOnClickListener(v -> onBackPressed());
    }

    public void showToast(String msg) {
        Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    public void error(String info) {
        // The overlay is hidden even when info is empty; null or empty text shows no dialog.
        setProgressVisible(false);
        if (!TextUtils.isEmpty(info)) {
            if (mDialogError != null) {
                mDialogError.dismiss();
                mDialogError = null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(info);
            builder.setPositiveButton(R.string.btn_confirm, (dialog, which) -> dialog.dismiss());
            mDialogError = builder.show();
        }
    }

    /**
     * Unlike error, this leaves the overlay alone and shows the dialog even for empty text; it
     * cannot be cancelled, so the confirm button is the only way out.
     */
    public void loginError(String info) {
        if (mLoginError != null) {
            mLoginError.dismiss();
            mLoginError = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(info);
        builder.setPositiveButton(R.string.btn_confirm, (dialog, which) -> {
            dialog.dismiss();
            // Order matters: the user is cleared, then the event finishes every registered screen
            // other than LoginActivity, then login is started with CLEAR_TOP and SINGLE_TOP so an
            // existing login screen on the stack is reused.
            Global.instance().clearUser();
            EventBus.getDefault().post(new ActivityFinishEvent());
            IntentBuilder.Builder(this, LoginActivity.class)
                    .addFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .startActivity().finish(this);
        });
        builder.setCancelable(false);
        mLoginError = builder.show();
    }

    @Override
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

    /**
     * Each call replaces the click listener; subclasses react by overriding onToolbarRightClicked.
     */
    public void setRightTxt(String text){
        if(rightTxt!=null){
            rightTxt.setText(text);
            rightTxt.setOnClickListener(v -> {
                onToolbarRightClicked();
            });
        }
    }

    /**
     * Returns the activity itself, so code shared with fragments can call getActivity here too.
     */
    public Activity getActivity() {
        return this;
    }

    protected void onToolbarRightClicked() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return HideKeyboard(ev);
    }

    /**
     * 隐藏软键盘
     */
    private boolean HideKeyboard(MotionEvent ev) {
        // Only a press that starts a touch can hide the keyboard, and the event is still
        // dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Default true; when false, isShouldHideInput always answers false.
     */
    private boolean isShouldHideKeyboard = true;

    /**
     * 是否隐藏键盘，true为隐藏，false为不隐藏,默认为true
     */
    public void setShouldHideKeyboard(boolean hideKeyboard) {
        isShouldHideKeyboard = hideKeyboard;
    }

    /**
     * When not empty, these views replace the focused EditText as the area tested for touches.
     */
    List<View> mViews = Lists.newArrayList();

    /**
     * 一些不能被隐藏键盘的view，输入法界面
     */
    public void setCannotHideInputViews(List<View> views) {
        // Copies into the activity's own list, replacing earlier contents; a null list throws in
        // addAll.
        mViews.clear();
        mViews.addAll(views);
    }

    /**
     * 判断是否单击屏幕空白处隐藏键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Checks run in order: flag off gives false, a non-empty view list decides next, otherwise
        // a focused EditText hides the keyboard on a touch outside it, and anything else gives
        // false.
        if (!isShouldHideKeyboard) {
            return false;
        }
        if (Lists.isNotEmpty(mViews)) {
            for (View view : mViews) {
                return !isInView(view, event);
            }
        } else if (v != null && (v instanceof EditText)) {
            return !isInView(v, event);
        }
        return false;
    }

    /**
     * 判断点击位置是否在视图范围内
     */
    private boolean isInView(View view, MotionEvent ev) {
        if (view != null) {
            // Window coordinates are compared with the event's x and y. Example: a view at
            // (100,200) sized 300x50 counts a touch as inside only when 100<x<400 and 200<y<250,
            // so its edges count as outside.
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            return ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom;
        }
        return false;
    }

    //只接收发送给自己的事件,也即EventBus.getDefault().register()方法注册部分
    //每个订阅者对每个发布的事件最多只调用一次
    @Subscribe
    public void onMessageEvent(ActivityFinishEvent event) {
        // Compares simple class names, so LoginActivity stays open while every other registered
        // activity finishes, including the one whose dialog posted the event.
        if (!TextUtils.equals(this.getClass().getSimpleName(), "LoginActivity")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
