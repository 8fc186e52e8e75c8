/*
 * Wraps one Intent that every chained call adds to, so class, flags and extras build up on the
 * same object until it is started. startActivity needs setClass to have been called first, because
 * only setClass records the context. The startParentActivity variants reuse that same intent: they
 * replace its target with FragmentParentActivity and keep every extra already added, which is how
 * a hosted fragment gets its values.
 */
package com.biz.dayao.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Builds an Intent in one chain. startParentActivity opens the fragment class in
 * FragmentParentActivity, which reads it from KEY_FRAGMENT; the fragment reads the other extras
 * from its activity's intent.
 */
public class IntentBuilder {

    /**
     * Nothing ever resets this intent, so reusing a builder carries its earlier extras and flags
     * into the next start.
     */
    private final Intent intent = new Intent();
    private Context context;

    /**
     * This form starts with no target, so use it with startParentActivity or call setClass before
     * startActivity.
     */
    public static IntentBuilder Builder() {
        return new IntentBuilder();
    }

    public static IntentBuilder Builder(Context context, Class<?> cls) {
        return new IntentBuilder().setClass(context, cls);
    }

    public IntentBuilder setClass(Context context, Class<?> cls) {
        this.context = context;
        intent.setClass(context, cls);
        return this;
    }

    public IntentBuilder addFlag(int flags) {
        intent.addFlags(flags);
        return this;
    }

    public IntentBuilder putExtra(String name, String value) {
        intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, int value) {
        intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, long value) {
        intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, boolean value) {
        intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, double value) {
        intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, Parcelable value) {
        intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, Serializable value) {
        intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putParcelableArrayListExtra(String name, ArrayList<? extends Parcelable> value) {
        intent.putParcelableArrayListExtra(name, value);
        return this;
    }

    /**
     * Starts the class given to setClass from the context given with it.
     */
    public IntentBuilder startActivity() {
        context.startActivity(intent);
        return this;
    }

    /**
     * Only finishes the given activity and ignores the built intent. It returns nothing, so it has
     * to be the last call in a chain.
     */
    public void finish(Activity activity) {
        activity.finish();
    }

    public void startParentActivity(Activity activity, Class<?> fragmentClass) {
        activity.startActivity(parentIntent(activity, fragmentClass));
    }

    /**
     * The result comes back to that activity's onActivityResult with this requestCode.
     */
    public void startParentActivity(Activity activity, Class<?> fragmentClass, int requestCode) {
        activity.startActivityForResult(parentIntent(activity, fragmentClass), requestCode);
    }

    private Intent parentIntent(Activity activity, Class<?> fragmentClass) {
        intent.setClass(activity, FragmentParentActivity.class);
        // The fragment class is stored through the Serializable overload, since Class implements
        // Serializable.
        intent.putExtra(FragmentParentActivity.KEY_FRAGMENT, fragmentClass);
        return intent;
    }
}
