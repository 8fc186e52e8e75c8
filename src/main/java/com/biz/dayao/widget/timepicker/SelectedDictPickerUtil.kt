/*
 * Shows a picker over a list of DictEntity items and passes the chosen entity to a callback. The
 * picker is built on the first openSelect and reused after that. Each call replaces the data,
 * preselection, title and callback before showing it. This class is the picker's selection
 * listener, so onOptionSelect forwards to whichever callback the latest openSelect stored.
 * onDestroy drops the cached picker, so the next call builds a new one.
 */
package com.biz.dayao.widget.timepicker

import android.content.Context
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.util.Lists
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.picker.OptionPicker
import org.jaaksi.pickerview.widget.DefaultCenterDecoration

class SelectedDictPickerUtil(val context: Context) : OptionPicker.OnOptionSelectListener {
    var title: String = "请选择"
    // Callers also set title as setTitle(v).
    @JvmName("setTitleFun") fun setTitle(title: String) { this.title = title }
    private var mPicker: OptionPicker? = null
    private var onNext: (DictEntity) -> Unit = {}

    fun openSelect(
        options: List<DictEntity>,
        selected: String?,
        onNext: (DictEntity) -> Unit
    ) {
        this.onNext = onNext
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
        // Each entity is wrapped, so the picker both shows it and matches it by dictValue.
        val dataset: MutableList<OptionDataSet> = ArrayList()
        for (option in options) {
            dataset.add(OptionDataSetData(option))
        }

        mPicker!!.setData(dataset)
        // Compared against each item's getValue, which here is dictValue rather than the displayed
        // text.
        mPicker!!.setSelectedWithValues(selected)
        (mPicker!!.dialog() as PickerDialog?)?.binding?.tvTitle?.text = title
        mPicker!!.show()
    }

    fun onDestroy() {
        mPicker = null
    }

    override fun onOptionSelect(
        picker: OptionPicker?,
        selectedPosition: IntArray?,
        selectedOptions: Array<OptionDataSet?>?
    ) {
        // Only the first column is read, and nothing is reported unless it holds one of this
        // class's wrappers.
        if (selectedOptions != null && selectedOptions[0] is OptionDataSetData) {
            onNext((selectedOptions[0] as OptionDataSetData).text)
        }
    }

    /**
     * An entity with a null dictValue shows as blank and shares the value "" with any other such
     * entity. getSubs is empty because there is no second level.
     */
    private class OptionDataSetData internal constructor(var text: DictEntity) : OptionDataSet {
        override fun getCharSequence(): CharSequence {
            return text.dictValue ?: ""
        }

        override fun getValue(): String {
            return text.dictValue ?: ""
        }

        override fun getSubs() = Lists.newArrayList<OptionDataSet>()
    }
}
