/*
 * Binds the fragment_customer_list_layout tree, whose root is a DrawerLayout, to typed fields. The
 * root serves both as the private root and as the public drawerDaily field. Nine children are
 * found by id: a count TextView, a filter ImageView, a filter FrameLayout, an add icon, a
 * RecyclerView list, a SmartRefreshLayout, a search LinearLayout with its SearchView, and a
 * TabLayout. The inflate overloads build the tree and call bind, which constructs the binding only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCustomerListLayoutBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final TextView countText;

    /**
     * drawerDaily is the same object as rootView, since bind takes it from the root itself rather
     * than from a lookup, so it and getRoot return one view.
     */
    @NonNull
    public final DrawerLayout drawerDaily;

    @NonNull
    public final ImageView filter;

    @NonNull
    public final FrameLayout filterDailyFrame;

    @NonNull
    public final AppCompatImageView iconAdd;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout searchLayout;

    /**
     * This is the androidx.appcompat SearchView, not android.widget.SearchView, so the view found
     * under this id must be the AppCompat class or a subclass.
     */
    @NonNull
    public final SearchView searchView;

    /**
     * tabLayout is the Material TabLayout, found by id like the other children.
     */
    @NonNull
    public final TabLayout tabLayout;

    private FragmentCustomerListLayoutBinding(@NonNull DrawerLayout rootView, @NonNull TextView countText,
                                              @NonNull DrawerLayout drawerDaily, @NonNull ImageView filter,
                                              @NonNull FrameLayout filterDailyFrame,
                                              @NonNull AppCompatImageView iconAdd, @NonNull RecyclerView list,
                                              @NonNull SmartRefreshLayout refreshLayout,
                                              @NonNull LinearLayout searchLayout, @NonNull SearchView searchView,
                                              @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.countText = countText;
        this.drawerDaily = drawerDaily;
        this.filter = filter;
        this.filterDailyFrame = filterDailyFrame;
        this.iconAdd = iconAdd;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.searchLayout = searchLayout;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned DrawerLayout is detached and
        // has no parent-built layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here; the root is attached by the addView
        // below when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_customer_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerListLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last id tried so that the code after the labelled block can name the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The root is cast, not looked up, and this happens after countText was found. A root
            // that is not a DrawerLayout therefore throws ClassCastException instead of the
            // missing-id exception.
            DrawerLayout drawerDaily = (DrawerLayout) rootView;

            id = R.id.filter;
            ImageView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.filterDailyFrame;
            FrameLayout filterDailyFrame = ViewBindings.findChildViewById(rootView, id);
            if (filterDailyFrame == null) {
                break missingId;
            }

            id = R.id.iconAdd;
            AppCompatImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
            if (iconAdd == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // refreshLayout is found by id like the other children, so it sits somewhere under the
            // DrawerLayout root.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The same root object is passed twice, once as the private root and once as
            // drawerDaily; all nine looked-up children are non-null at this point.
            return new FragmentCustomerListLayoutBinding((DrawerLayout) rootView, countText, drawerDaily, filter,
                    filterDailyFrame, iconAdd, list, refreshLayout, searchLayout, searchView, tabLayout);
        }
        // getResourceName turns the id of the first missing view into its package:type/entry name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
