/*
 * Base class for daily-screen fragments; each subclass must reload its content for a nullable date
 * string.
 */
package com.biz.dayao.ui.daily

import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BaseViewModel

abstract class BaseDailyFragment<T : BaseViewModel> : BaseLiveDataFragment<T>() {

    abstract fun search(selectedDate: String?)
}
