/*
 * Lets a fragment take a back press; returning true stops BaseActivity from finishing.
 */
package com.biz.dayao.ui.base;

public interface FragmentBackHelper {
    boolean onBackPressed();
}
