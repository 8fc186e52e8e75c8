/*
 * Shows a picker over plain strings and reports the choice either as the string or as its
 * position. The picker is built by whichever open method runs first, then cached and reused. Each
 * call replaces the data, preselection, title and active callback. Both open methods store a
 * callback and blank out the other one, so onOptionSelect can invoke both while only the one from
 * the latest call has any effect. onDestroy clears the cache so the next call rebuilds the picker.
 */
package com.biz.dayao.widget.timepicker

import android.content.Context
import com.biz.dayao.util.Lists
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.picker.OptionPicker
import org.jaaksi.pickerview.widget.DefaultCenterDecoration

class SelectedPickerUtil(val context: Context) : OptionPicker.OnOptionSelectListener {
    var title: String = "请选择"
    // Callers also set title as setTitle(v).
    @JvmName("setTitleFun") fun setTitle(title: String) { this.title = title }
    private var mPicker: OptionPicker? = null
    private var onNext: (String) -> Unit = {}
    private var onNextIndex: (Int) -> Unit = {}

    fun openSelect(
        options: List<String>,
        selected: String?,
        onNext: (String) -> Unit
    ) {
        this.onNext = onNext
        // Blanking the index callback stops a callback left over from an earlier openSelectIndex
        // from firing too.
        this.onNextIndex = {}
        if (mPicker == null) {
            val decoration = DefaultCenterDecoration(context)
            decoration.setMargin(null)
            mPicker = OptionPicker.Builder(
                context,
                1,
                this
            ).setInterceptor { pickerView, _ ->
                pickerView.setCenterDecoration(decoration)
            }.create()
        }
        val dataset: MutableList<OptionDataSet> = ArrayList()
        for (option in options) {
            dataset.add(OptionDataSetData(option))
        }

        mPicker!!.setData(dataset)
        // selected is matched against the option strings themselves.
        mPicker!!.setSelectedWithValues(selected)
        (mPicker!!.dialog() as PickerDialog?)?.binding?.tvTitle?.text = title
        mPicker!!.show()
    }

    fun openSelectIndex(
        options: List<String>,
        selected: String?,
        onNext: (Int) -> Unit
    ) {
        // This is the mirror of openSelect: it blanks the string callback so only the index is
        // reported.
        this.onNext = {}
        this.onNextIndex = onNext
        if (mPicker == null) {
            val decoration = DefaultCenterDecoration(context)
            decoration.setMargin(null)
            mPicker = OptionPicker.Builder(
                context,
                1,
                this
            ).setInterceptor { pickerView, _ ->
                pickerView.setCenterDecoration(decoration)
            }.create()
        }
        val dataset: MutableList<OptionDataSet> = ArrayList()
        for (option in options) {
            dataset.add(OptionDataSetData(option))
        }

        mPicker!!.setData(dataset)
        mPicker!!.setSelectedWithValues(selected)
        (mPicker!!.dialog() as PickerDialog?)?.binding?.tvTitle?.text = title
        mPicker!!.show()
    }

    /**
     * The next open call builds a fresh picker.
     */
    fun onDestroy() {
        mPicker = null
    }

    override fun onOptionSelect(
        picker: OptionPicker?,
        selectedPosition: IntArray?,
        selectedOptions: Array<OptionDataSet?>?
    ) {
        // Both callbacks are called, and one of them is a no-op. For options ["A","B","C"] with
        // "B" chosen, openSelect mode receives "B" and index mode receives 1. A missing selection
        // yields "" or 0.
        onNext(selectedOptions?.get(0)?.value ?: "")
        onNextIndex(selectedPosition?.get(0) ?: 0)
    }

    /**
     * Display text and value are the same string. getSubs is empty because there is no second
     * level.
     */
    private class OptionDataSetData internal constructor(var text: String) : OptionDataSet {
        override fun getCharSequence(): CharSequence {
            return text
        }

        override fun getValue(): String {
            return text
        }

        override fun getSubs() = Lists.newArrayList<OptionDataSet>()
    }
}
