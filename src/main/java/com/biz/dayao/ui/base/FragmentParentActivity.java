/*
 * Hosts a single fragment whose Class arrives in the launching Intent under KEY_FRAGMENT. The
 * static launchers build that Intent, optionally adding one argument under KEY_PARAMS1 and a
 * toolbar flag. onCreate reads these extras and places the fragment either in a toolbar layout's
 * frame holder or straight into the window content. On recreation it looks the fragment up again
 * by its class-name tag instead of creating a new one. Activity results are forwarded to the
 * fragment when it is a BaseFragment, and each touch event goes to the registered listeners before
 * normal dispatch.
 */
package com.biz.dayao.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.biz.dayao.R;

import java.util.ArrayList;

public class FragmentParentActivity extends BaseActivity {

    /**
     * KEY_FRAGMENT stores a Class as a Serializable extra. KEY_TOOLBAR is read with a default of
     * true, so launchers that omit it get the toolbar layout.
     */
    public static final String KEY_FRAGMENT     = "KEY_FRAGMENT";
    public static final String KEY_PARAMS1      = "KEY_PARAMS1";
    public static final String KEY_TOOLBAR      = "KEY_TOOLBAR";

    public static final String KEY_PARAMS2      = "KEY_PARAMS2";
    public static final String KEY_PARAMS3      = "KEY_PARAMS3";
    public static final String KEY_PARAMS4      = "KEY_PARAMS4";
    public static final String KEY_PARAMS5      = "KEY_PARAMS5";

    /**
     * baseFragment is the same instance as fragment when that is a BaseFragment, otherwise null.
     * Result forwarding checks it.
     */
    private Fragment     fragment;
    private BaseFragment baseFragment;

    /**
     * The container the fragment was placed in. Both onCreate branches set it.
     */
    ViewGroup      contentView;

    /**
     * Request code used by the three startActivityForResult launchers, so the caller can match it
     * in its own onActivityResult.
     */
    public static final int CODE = 0x1000;

    public static void startActivity(Activity activity, Class cls, boolean hasToolbar){
        Intent _it = new Intent(activity, FragmentParentActivity.class);
        _it.putExtra(KEY_FRAGMENT,cls);
        _it.putExtra(KEY_TOOLBAR,hasToolbar);
        activity.startActivity(_it);
    }

    /**
     * With no KEY_TOOLBAR extra, this behaves like hasToolbar = true.
     */
    public static void startActivity(Activity activity, Class cls){
        Intent _it = new Intent(activity, FragmentParentActivity.class);
        _it.putExtra(KEY_FRAGMENT,cls);
        activity.startActivity(_it);
    }

    public static void startActivityWithString(Activity activity, Class cls , String params){
        Intent _it = new Intent(activity, FragmentParentActivity.class);
        _it.putExtra(KEY_FRAGMENT,cls);
        _it.putExtra(KEY_PARAMS1,params);
        activity.startActivity(_it);
    }

    /**
     * The same KEY_PARAMS1 key holds a String, int, Parcelable or Bundle depending on the
     * launcher. Whoever reads it must use the matching Intent getter.
     */
    public static void startActivityWithInt(Activity activity, Class cls , int params){
        Intent _it = new Intent(activity, FragmentParentActivity.class);
        _it.putExtra(KEY_FRAGMENT,cls);
        _it.putExtra(KEY_PARAMS1,params);
        activity.startActivity(_it);
    }

    public static void startActivityWithParcelable(Activity activity, Class cls , Parcelable params){
        Intent _it = new Intent(activity, FragmentParentActivity.class);
        _it.putExtra(KEY_FRAGMENT,cls);
        _it.putExtra(KEY_PARAMS1,params);
        activity.startActivity(_it);
    }

    public static void startActivityWithParcelable(Activity activity, Class cls , Parcelable params,boolean toolbar){
        Intent _it = new Intent(activity, FragmentParentActivity.class);
        _it.putExtra(KEY_FRAGMENT,cls);
        _it.putExtra(KEY_PARAMS1,params);
        _it.putExtra(KEY_TOOLBAR,toolbar);
        activity.startActivity(_it);
    }

    /**
     * The Bundle is stored as one nested extra under KEY_PARAMS1, not merged into the Intent's own
     * extras.
     */
    public static void startActivityWithBundle(Activity activity, Class cls , Bundle params){
        Intent _it = new Intent(activity, FragmentParentActivity.class);
        _it.putExtra(KEY_FRAGMENT,cls);
        _it.putExtra(KEY_PARAMS1,params);
        activity.startActivity(_it);
    }

    public static void startActivityWithBundle(Activity activity, Class cls , Bundle params, boolean toolbar){
        Intent _it = new Intent(activity, FragmentParentActivity.class);
        _it.putExtra(KEY_FRAGMENT,cls);
        _it.putExtra(KEY_PARAMS1,params);
        _it.putExtra(KEY_TOOLBAR,toolbar);
        activity.startActivity(_it);
    }

    // startActivityForResult
    public static void startActivityForResult(Activity activity, Class cls){
        Intent _it = new Intent(activity, FragmentParentActivity.class);
        _it.putExtra(KEY_FRAGMENT,cls);
        activity.startActivityForResult(_it,CODE);
    }

    public static void startActivityForResult(Activity activity, Class cls , Bundle params){
        Intent _it = new Intent(activity, FragmentParentActivity.class);
        _it.putExtra(KEY_FRAGMENT,cls);
        _it.putExtra(KEY_PARAMS1,params);
        activity.startActivityForResult(_it,CODE);
    }

    public static void startActivityForResult(Activity activity, Class cls , Parcelable params){
        Intent _it = new Intent(activity, FragmentParentActivity.class);
        _it.putExtra(KEY_FRAGMENT,cls);
        _it.putExtra(KEY_PARAMS1,params);
        activity.startActivityForResult(_it,CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null state means first creation, so the fragment is built here. Otherwise the fragment
        // manager has restored it.
        if(savedInstanceState==null){
            boolean toolbar = getIntent().getBooleanExtra(KEY_TOOLBAR,true);
            // A missing KEY_FRAGMENT extra makes the cast value null, and getName then throws
            // NullPointerException. The class name doubles as the transaction tag.
            String fragmentName = ((Class)getIntent().getSerializableExtra(KEY_FRAGMENT)).getName();
            // Fragment.instantiate creates the fragment by reflection from the class name, so the
            // fragment needs a public no-argument constructor.
            fragment = Fragment.instantiate(getActivity(),fragmentName);
            if(fragment instanceof BaseFragment){
                baseFragment = (BaseFragment)fragment;
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if(toolbar){
                setContentView(R.layout.activity_with_toolbar_layout);
                fragmentTransaction.replace(R.id.frame_holder, fragment, fragmentName);
                contentView = findViewById(R.id.frame_holder);
            }else{
                // Without a toolbar, the decor view is handed to setRootView before
                // initProgressLayout, and the fragment goes into android.R.id.content.
                ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                setRootView(decorView);
                initProgressLayout();
                fragmentTransaction.replace(android.R.id.content, fragment, fragmentName);
                contentView = findViewById(android.R.id.content);
            }
            // Commits even if state was already saved; in that case the transaction can be lost
            // instead of throwing IllegalStateException.
            fragmentTransaction.commitAllowingStateLoss();
        }else{
            // The layout must be rebuilt with the same container id, so the restored fragment's
            // view has somewhere to attach.
            String fragmentName = ((Class)getIntent().getSerializableExtra(KEY_FRAGMENT)).getName();
            if(getIntent().getBooleanExtra(KEY_TOOLBAR,true)){
                setContentView(R.layout.activity_with_toolbar_layout);
                contentView = findViewById(R.id.frame_holder);
            }else{
                setRootView((ViewGroup) getWindow().getDecorView());
                initProgressLayout();
                contentView = findViewById(android.R.id.content);
            }
            // If no fragment with this tag was restored, fragment is null and results are not
            // forwarded.
            fragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
            if(fragment instanceof BaseFragment){
                baseFragment = (BaseFragment)fragment;
            }
        }
    }

    /**
     * Null until onCreate has run.
     */
    public ViewGroup getContentView(){
        return contentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded regardless of requestCode, so the fragment must filter by code
        // itself.
        if(baseFragment!=null){
            baseFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public interface FragmentTouchListener {
        /**
         * The returned value is ignored by dispatchTouchEvent.
         */
        boolean onTouchEvent(MotionEvent event);
    }

    private final ArrayList<FragmentTouchListener> mFragmentTouchListeners = new ArrayList<FragmentTouchListener>();

    /**
     * Duplicates are allowed: registering a listener twice calls it twice per event, and one
     * unregister removes only one copy.
     */
    public void registerFragmentTouchListener(FragmentTouchListener mFragmentTouchListener) {
        mFragmentTouchListeners.add(mFragmentTouchListener);
    }

    public void unRegisterFragmentTouchListener(FragmentTouchListener mFragmentTouchListener) {
        mFragmentTouchListeners.remove(mFragmentTouchListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see the event before the view hierarchy and cannot consume it. Registering or
        // unregistering from inside onTouchEvent changes the list during iteration and throws
        // ConcurrentModificationException.
        for (FragmentTouchListener listener : mFragmentTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

}
