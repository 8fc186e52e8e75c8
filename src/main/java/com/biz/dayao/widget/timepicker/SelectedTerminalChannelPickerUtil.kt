/*
 * Shows a three-level cascading option picker over a tree of TerminalChannelEntity records and
 * hands back the chosen codes and names. openSelectIndex stores the callback and builds the
 * OptionPicker once. It then loads the entities as OptionDataSetData wrappers that recurse into
 * children, preselects by code and shows the dialog. The library then calls onOptionSelect, which
 * forwards three code/name pairs; onDestroy drops the picker so the next open rebuilds it.
 */
package com.biz.dayao.widget.timepicker

import android.content.Context
import com.biz.dayao.entity.rep.TerminalChannelEntity
import com.biz.dayao.util.Lists
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.picker.OptionPicker
import org.jaaksi.pickerview.widget.DefaultCenterDecoration

class SelectedTerminalChannelPickerUtil(val context: Context) : OptionPicker.OnOptionSelectListener {
    private var mPicker: OptionPicker? = null;
    var title: String = "请选择"
    // Callers also set title as setTitle(v).
    @JvmName("setTitleFun") fun setTitle(title: String) { this.title = title }
    private var onNextIndex: (String?, String?, String?, String?, String?, String?) -> Unit =
            { _, _, _, _, _, _ -> }

    fun openSelectIndex(options: MutableList<TerminalChannelEntity>, selected1: String?, selected2: String?, selected3: String?, onNext: (String?, String?, String?, String?, String?, String?) -> Unit) {
        onNextIndex = onNext
        if (mPicker == null) {
            //  加入自定义的一些特性
            val defaultCenterDecoration = DefaultCenterDecoration(context)
            defaultCenterDecoration.setMargin(null)
            // 三级联动
            mPicker = OptionPicker.Builder(context, 3, this)
                .setInterceptor { pickerView, _ -> pickerView.setCenterDecoration(defaultCenterDecoration) }
                .create()
        }

        mPicker!!.setData(
            options.map {
                OptionDataSetData(it)
            })
        // Matches each level by code, as returned by getValue, not by display name.
        mPicker!!.setSelectedWithValues(selected1, selected2, selected3)
        (mPicker?.dialog() as PickerDialog?)?.binding?.tvTitle?.text = title
        mPicker!!.show()
    }


    private class OptionDataSetData(var data: TerminalChannelEntity) : OptionDataSet {
        override fun getCharSequence(): CharSequence {
            // Null names and codes become empty strings; null children become an empty list.
            return data.name ?: ""
        }

        override fun getValue(): String {
            return data.code ?: ""
        }

        override fun getSubs(): List<OptionDataSet> {
            return data.children?.map {
                OptionDataSetData(it)
            } ?: Lists.newArrayList<OptionDataSet>()
        }
    }


    fun onDestroy() {
        mPicker = null
    }

    override fun onOptionSelect(
        picker: OptionPicker?,
        selectedPosition: IntArray?,
        selectedOptions: Array<out OptionDataSet>?
    ) {
        // Passes code then name for levels one to three; a null array gives six nulls.
        onNextIndex(
                    selectedOptions?.get(0)?.value,
                    selectedOptions?.get(0)?.charSequence?.toString(),
                    selectedOptions?.get(1)?.value,
                    selectedOptions?.get(1)?.charSequence?.toString(),
                    selectedOptions?.get(2)?.value,
                    selectedOptions?.get(2)?.charSequence?.toString()
            )
    }

}
