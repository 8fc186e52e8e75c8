/*
 * Binds the fragment_customer_detail_layout tree to typed fields: a ConstraintLayout root plus 42
 * named children. The children are cards, title rows, report text cells, config containers, a
 * contacts container, a tab RecyclerView and user info views. Both inflate overloads create the
 * tree and hand it to bind. bind looks up every child by id in alphabetical order of field name
 * and calls the private constructor only after all lookups succeed. The first id not found stops
 * the walk and raises a NullPointerException naming it, so a layout edit that drops or renames an
 * id fails at bind time rather than when a field is later used.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * Every public field is final and set once by the constructor that only bind calls, so a binding
 * always refers to views of the one tree it was built from, and holding the binding keeps that
 * whole tree referenced.
 */
public final class FragmentCustomerDetailLayoutBinding implements ViewBinding {
    /**
     * The root stays private and is exposed through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView address;

    /**
     * The numbered groups follow one pattern: cardDetailN, configListN, titleN and titleNUnit
     * exist for N from 1 to 4. A parallel Report set (cardReport, configListReport, titleReport,
     * titleReportUnit) follows the same naming with Report in place of the number.
     */
    @NonNull
    public final CardView cardDetail1;

    @NonNull
    public final CardView cardDetail2;

    @NonNull
    public final CardView cardDetail3;

    @NonNull
    public final CardView cardDetail4;

    @NonNull
    public final CardView cardReport;

    /**
     * cardUser, userIcon, userName, userCode and managerUser are separate fields, so each must
     * exist under its own id even though the names group them together.
     */
    @NonNull
    public final CardView cardUser;

    @NonNull
    public final LinearLayout configList1;

    @NonNull
    public final LinearLayout configList2;

    @NonNull
    public final LinearLayout configList3;

    @NonNull
    public final LinearLayout configList4;

    /**
     * configListReport is a ConstraintLayout while configList1 to configList4 are LinearLayouts,
     * so code that fills all five containers cannot share one LinearLayout-typed path. Views added
     * here need ConstraintLayout constraints to be placed.
     */
    @NonNull
    public final ConstraintLayout configListReport;

    @NonNull
    public final LinearLayout contactsList;

    @NonNull
    public final TextView managerUser;

    /**
     * Report cells are named by row then column: rows 1, 2, 4 and 5 have columns 1 to 3 and row 3
     * has only columns 1 and 2. That gives fourteen TextViews; there is no report33 field or
     * lookup.
     */
    @NonNull
    public final TextView report11;

    @NonNull
    public final TextView report12;

    @NonNull
    public final TextView report13;

    @NonNull
    public final TextView report21;

    @NonNull
    public final TextView report22;

    @NonNull
    public final TextView report23;

    @NonNull
    public final TextView report31;

    @NonNull
    public final TextView report32;

    @NonNull
    public final TextView report41;

    @NonNull
    public final TextView report42;

    @NonNull
    public final TextView report43;

    @NonNull
    public final TextView report51;

    @NonNull
    public final TextView report52;

    @NonNull
    public final TextView report53;

    /**
     * tabList shows no items until the caller attaches an adapter to it.
     */
    @NonNull
    public final RecyclerView tabList;

    @NonNull
    public final TextView title1;

    @NonNull
    public final CardView title1Unit;

    @NonNull
    public final TextView title2;

    @NonNull
    public final CardView title2Unit;

    @NonNull
    public final TextView title3;

    @NonNull
    public final CardView title3Unit;

    @NonNull
    public final TextView title4;

    @NonNull
    public final CardView title4Unit;

    @NonNull
    public final TextView titleReport;

    @NonNull
    public final CardView titleReportUnit;

    @NonNull
    public final TextView userCode;

    /**
     * At run time the view under this id must be an AppCompatImageView or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView userIcon;

    @NonNull
    public final TextView userName;

    /**
     * Many parameters share a type (TextView, CardView, LinearLayout), so swapping two of them in
     * the call inside bind would still compile but bind the wrong views. This list, the field list
     * and that call must stay in the same order.
     */
    private FragmentCustomerDetailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
                                                @NonNull CardView cardDetail1, @NonNull CardView cardDetail2,
                                                @NonNull CardView cardDetail3, @NonNull CardView cardDetail4,
                                                @NonNull CardView cardReport, @NonNull CardView cardUser,
                                                @NonNull LinearLayout configList1, @NonNull LinearLayout configList2,
                                                @NonNull LinearLayout configList3, @NonNull LinearLayout configList4,
                                                @NonNull ConstraintLayout configListReport,
                                                @NonNull LinearLayout contactsList, @NonNull TextView managerUser,
                                                @NonNull TextView report11, @NonNull TextView report12,
                                                @NonNull TextView report13, @NonNull TextView report21,
                                                @NonNull TextView report22, @NonNull TextView report23,
                                                @NonNull TextView report31, @NonNull TextView report32,
                                                @NonNull TextView report41, @NonNull TextView report42,
                                                @NonNull TextView report43, @NonNull TextView report51,
                                                @NonNull TextView report52, @NonNull TextView report53,
                                                @NonNull RecyclerView tabList, @NonNull TextView title1,
                                                @NonNull CardView title1Unit, @NonNull TextView title2,
                                                @NonNull CardView title2Unit, @NonNull TextView title3,
                                                @NonNull CardView title3Unit, @NonNull TextView title4,
                                                @NonNull CardView title4Unit, @NonNull TextView titleReport,
                                                @NonNull CardView titleReportUnit, @NonNull TextView userCode,
                                                @NonNull AppCompatImageView userIcon, @NonNull TextView userName) {
        this.rootView = rootView;
        this.address = address;
        this.cardDetail1 = cardDetail1;
        this.cardDetail2 = cardDetail2;
        this.cardDetail3 = cardDetail3;
        this.cardDetail4 = cardDetail4;
        this.cardReport = cardReport;
        this.cardUser = cardUser;
        this.configList1 = configList1;
        this.configList2 = configList2;
        this.configList3 = configList3;
        this.configList4 = configList4;
        this.configListReport = configListReport;
        this.contactsList = contactsList;
        this.managerUser = managerUser;
        this.report11 = report11;
        this.report12 = report12;
        this.report13 = report13;
        this.report21 = report21;
        this.report22 = report22;
        this.report23 = report23;
        this.report31 = report31;
        this.report32 = report32;
        this.report41 = report41;
        this.report42 = report42;
        this.report43 = report43;
        this.report51 = report51;
        this.report52 = report52;
        this.report53 = report53;
        this.tabList = tabList;
        this.title1 = title1;
        this.title1Unit = title1Unit;
        this.title2 = title2;
        this.title2Unit = title2Unit;
        this.title3 = title3;
        this.title3Unit = title3Unit;
        this.title4 = title4;
        this.title4Unit = title4Unit;
        this.titleReport = titleReport;
        this.titleReportUnit = titleReportUnit;
        this.userCode = userCode;
        this.userIcon = userIcon;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind was given, the top of the tree every field sits under.
        return rootView;
    }

    @NonNull
    public static FragmentCustomerDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and has no
        // parent-built layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the root, while false keeps
        // attachment under this method's control. addView on parent runs only when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_customer_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerDetailLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that the value it held at a break is still
        // readable after the block.
        int id;
        // Breaking out of this block is the single failure path: every null check jumps past the
        // return to the lookup of the id's name and the throw.
        missingId: {
            // findChildViewById returns the type of the variable it is assigned to, so a view that
            // exists but has another class gives ClassCastException here, not the missing-id
            // NullPointerException.
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.cardDetail1;
            CardView cardDetail1 = ViewBindings.findChildViewById(rootView, id);
            if (cardDetail1 == null) {
                break missingId;
            }

            id = R.id.cardDetail2;
            CardView cardDetail2 = ViewBindings.findChildViewById(rootView, id);
            if (cardDetail2 == null) {
                break missingId;
            }

            id = R.id.cardDetail3;
            CardView cardDetail3 = ViewBindings.findChildViewById(rootView, id);
            if (cardDetail3 == null) {
                break missingId;
            }

            id = R.id.cardDetail4;
            CardView cardDetail4 = ViewBindings.findChildViewById(rootView, id);
            if (cardDetail4 == null) {
                break missingId;
            }

            // The card lookups run cardDetail1 to 4, then cardReport, then cardUser. Only the
            // first missing card is reported, even if several are absent.
            id = R.id.cardReport;
            CardView cardReport = ViewBindings.findChildViewById(rootView, id);
            if (cardReport == null) {
                break missingId;
            }

            id = R.id.cardUser;
            CardView cardUser = ViewBindings.findChildViewById(rootView, id);
            if (cardUser == null) {
                break missingId;
            }

            // The four config containers are looked up as LinearLayout, and configListReport next
            // as ConstraintLayout. A layout that switches one container's class must change its
            // field type here too.
            id = R.id.configList1;
            LinearLayout configList1 = ViewBindings.findChildViewById(rootView, id);
            if (configList1 == null) {
                break missingId;
            }

            id = R.id.configList2;
            LinearLayout configList2 = ViewBindings.findChildViewById(rootView, id);
            if (configList2 == null) {
                break missingId;
            }

            id = R.id.configList3;
            LinearLayout configList3 = ViewBindings.findChildViewById(rootView, id);
            if (configList3 == null) {
                break missingId;
            }

            id = R.id.configList4;
            LinearLayout configList4 = ViewBindings.findChildViewById(rootView, id);
            if (configList4 == null) {
                break missingId;
            }

            id = R.id.configListReport;
            ConstraintLayout configListReport = ViewBindings.findChildViewById(rootView, id);
            if (configListReport == null) {
                break missingId;
            }

            id = R.id.contactsList;
            LinearLayout contactsList = ViewBindings.findChildViewById(rootView, id);
            if (contactsList == null) {
                break missingId;
            }

            id = R.id.managerUser;
            TextView managerUser = ViewBindings.findChildViewById(rootView, id);
            if (managerUser == null) {
                break missingId;
            }

            // The report cells are checked row by row, 11 through 53. For example, a layout
            // missing both report22 and report41 fails on report22, and report41 is never looked
            // up.
            id = R.id.report11;
            TextView report11 = ViewBindings.findChildViewById(rootView, id);
            if (report11 == null) {
                break missingId;
            }

            id = R.id.report12;
            TextView report12 = ViewBindings.findChildViewById(rootView, id);
            if (report12 == null) {
                break missingId;
            }

            id = R.id.report13;
            TextView report13 = ViewBindings.findChildViewById(rootView, id);
            if (report13 == null) {
                break missingId;
            }

            id = R.id.report21;
            TextView report21 = ViewBindings.findChildViewById(rootView, id);
            if (report21 == null) {
                break missingId;
            }

            id = R.id.report22;
            TextView report22 = ViewBindings.findChildViewById(rootView, id);
            if (report22 == null) {
                break missingId;
            }

            id = R.id.report23;
            TextView report23 = ViewBindings.findChildViewById(rootView, id);
            if (report23 == null) {
                break missingId;
            }

            id = R.id.report31;
            TextView report31 = ViewBindings.findChildViewById(rootView, id);
            if (report31 == null) {
                break missingId;
            }

            id = R.id.report32;
            TextView report32 = ViewBindings.findChildViewById(rootView, id);
            if (report32 == null) {
                break missingId;
            }

            id = R.id.report41;
            TextView report41 = ViewBindings.findChildViewById(rootView, id);
            if (report41 == null) {
                break missingId;
            }

            id = R.id.report42;
            TextView report42 = ViewBindings.findChildViewById(rootView, id);
            if (report42 == null) {
                break missingId;
            }

            id = R.id.report43;
            TextView report43 = ViewBindings.findChildViewById(rootView, id);
            if (report43 == null) {
                break missingId;
            }

            id = R.id.report51;
            TextView report51 = ViewBindings.findChildViewById(rootView, id);
            if (report51 == null) {
                break missingId;
            }

            id = R.id.report52;
            TextView report52 = ViewBindings.findChildViewById(rootView, id);
            if (report52 == null) {
                break missingId;
            }

            id = R.id.report53;
            TextView report53 = ViewBindings.findChildViewById(rootView, id);
            if (report53 == null) {
                break missingId;
            }

            // tabList must be a RecyclerView or subclass, or the assignment throws
            // ClassCastException.
            id = R.id.tabList;
            RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
            if (tabList == null) {
                break missingId;
            }

            // Each title TextView is checked just before its titleNUnit CardView, so a layout
            // missing title2Unit reports it only after title1, title1Unit and title2 were found.
            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title1Unit;
            CardView title1Unit = ViewBindings.findChildViewById(rootView, id);
            if (title1Unit == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title2Unit;
            CardView title2Unit = ViewBindings.findChildViewById(rootView, id);
            if (title2Unit == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            id = R.id.title3Unit;
            CardView title3Unit = ViewBindings.findChildViewById(rootView, id);
            if (title3Unit == null) {
                break missingId;
            }

            id = R.id.title4;
            TextView title4 = ViewBindings.findChildViewById(rootView, id);
            if (title4 == null) {
                break missingId;
            }

            id = R.id.title4Unit;
            CardView title4Unit = ViewBindings.findChildViewById(rootView, id);
            if (title4Unit == null) {
                break missingId;
            }

            id = R.id.titleReport;
            TextView titleReport = ViewBindings.findChildViewById(rootView, id);
            if (titleReport == null) {
                break missingId;
            }

            id = R.id.titleReportUnit;
            CardView titleReportUnit = ViewBindings.findChildViewById(rootView, id);
            if (titleReportUnit == null) {
                break missingId;
            }

            id = R.id.userCode;
            TextView userCode = ViewBindings.findChildViewById(rootView, id);
            if (userCode == null) {
                break missingId;
            }

            // userIcon is looked up as AppCompatImageView; the view found under this id must be
            // that class.
            id = R.id.userIcon;
            AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // This runs only after all 42 lookups returned non-null views, so no field of a
            // constructed binding is ever null. The root cast throws ClassCastException if the
            // given tree's top view is not a ConstraintLayout.
            return new FragmentCustomerDetailLayoutBinding((ConstraintLayout) rootView, address, cardDetail1,
                    cardDetail2, cardDetail3, cardDetail4, cardReport, cardUser, configList1, configList2,
                    configList3, configList4, configListReport, contactsList, managerUser, report11, report12,
                    report13, report21, report22, report23, report31, report32, report41, report42, report43,
                    report51, report52, report53, tabList, title1, title1Unit, title2, title2Unit, title3,
                    title3Unit, title4, title4Unit, titleReport, titleReportUnit, userCode, userIcon, userName);
        }
        // getResourceName gives the full package:type/entry form of the first id not found, which
        // is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
