/*
 * Renders one visit-terminal record read-only into a view holder built on
 * FragmentTerminalDetailLayoutBinding. bindData clears two containers and refills them:
 * configList1 gets label/value rows for the record's fields, where coded fields are turned into
 * display text through mViewModel.dictData lookups, and lineList gets one child per supply entry.
 * show only switches which cards are visible and does not depend on bindData. A null record still
 * yields every row, with empty values, and no supply children.
 */
package com.biz.dayao.ui.work.customer

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.biz.dayao.databinding.FragmentTerminalDetailLayoutBinding
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditViewModel
import com.biz.dayao.util.ListFirst
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TerminalDetailViewHolder constructor(
    itemView: View,
    val mViewModel: TerminalDetailEditViewModel
) : BaseViewHolder(itemView) {

    /**
     * Kept for the holder but never read here; the dictionary callbacks compare against the
     * bindData parameter instead.
     */
    private var data: VisitTerminalDetailEntity? = null
    var binding = FragmentTerminalDetailLayoutBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bindData(data: VisitTerminalDetailEntity?) {
        this.data = data

        binding.configList1.let {
            // Clearing first means rebinding the holder does not pile up rows from a previous
            // record.
            it.removeAllViews()
            val v2 = ChildStyle3ViewHolder.create(it)
            v2.bindData("终端名称", data?.terminalName ?: "")

            val v3 = ChildStyle3ViewHolder.create(it)
            v3.bindData("终端地址", data?.terminalAddress ?: "")

            val v4 = ChildStyle3ViewHolder.create(it)
            // Null parts become empty but both dashes stay, so province "A", no city and district
            // "C" gives "A--C".
            v4.bindData(
                "省市区",
                (data?.provinceName ?: "") + '-' + (data?.cityName ?: "") + '-' + (data?.districtName ?: "")
            )

            val v5 = data?.shopImagePath ?: ""
            // An empty or null path passes an empty list, so the photo row is still built, just
            // with no image.
            if (!TextUtils.isEmpty(v5)) {
                ChildStyleImageViewHolder.create(it)
                    .bindData("门头照", 3, Lists.newArrayList(v5))
            } else {
                ChildStyleImageViewHolder.create(it)
                    .bindData("门头照", 3, Lists.newArrayList())
            }

            // 终端渠道
            var vChannel = data?.firstChannelName ?: ""
            val vChannel2 = data?.secondChannelName ?: ""
            // Second and third levels are appended only when non-empty, so first "X", second
            // empty, third "Z" gives "X-Z"; an empty first level with second "Y" gives "-Y".
            if (!TextUtils.isEmpty(vChannel2)) {
                vChannel += "-" + (data?.secondChannelName ?: "")
            }
            val vChannel3 = data?.thirdChannelName ?: ""
            if (!TextUtils.isEmpty(vChannel3)) {
                vChannel += "-" + (data?.thirdChannelName ?: "")
            }

            ChildStyle3ViewHolder.create(it).bindData("终端渠道", vChannel)

            // 联系人列表

            val vContactName = ChildStyle3ViewHolder.create(it)
            // Only the first contact from the list is shown; ListFirst.first is also given a null
            // list when data is null.
            vContactName.bindData("联系人姓名", ListFirst.first(data?.contacts)?.contactName ?: "")

            val vContactPhone = ChildStyle3ViewHolder.create(it)
            vContactPhone.bindData("联系人电话", ListFirst.first(data?.contacts)?.contactPhone ?: "")


            val v7 = ChildStyle3ViewHolder.create(it)
            v7.bindData("营业执照注册号", data?.licenseRegisterNumber ?: "")


            val v8 = ChildStyle3ViewHolder.create(it)
            v8.bindData("营业执照法人", data?.licensePersonName ?: "")


            val v9 = ChildStyle3ViewHolder.create(it)
            v9.bindData("终端等级", "")
            // The row starts empty and its value text is overwritten inside the callback when a
            // dictionary code equals terminalLevel; with several matches the last one wins, and
            // with none the value stays empty.
            mViewModel.dictData("mdm_terminal_level") { items ->
                items.forEach { item ->
                    if (item.dictCode == data?.terminalLevel) {
                        v9.binding.childValue.text = item.dictValue ?: ""
                    }
                }
            }

            // 终端类型
            val v10 = ChildStyle3ViewHolder.create(it)
            // Unlike the other dictionary rows, the label and empty value for this row are set
            // only inside the callback, so the row shows nothing until the callback runs.
            mViewModel.dictData("terminal_type") { items ->
                v10.bindData("终端类型", "")
                items.forEach { item ->
                    if (item.dictCode == data?.terminalType) {
                        v10.binding.childValue.text = item.dictValue ?: ""
                    }
                }
            }


            // 是否铺市
            val v11 = ChildStyle3ViewHolder.create(it)
            v11.bindData("是否铺市", "")
            mViewModel.dictData("yes_or_no") { items ->
                items.forEach { item ->
                    if (item.dictCode == data?.openMarket) {
                        v11.binding.childValue.text = item.dictValue ?: ""
                    }
                }
            }

            // 组别
            val v12 = ChildStyle3ViewHolder.create(it)
            v12.bindData("组别", "")
            mViewModel.dictData("Chain_type") { items ->
                items.forEach { item ->
                    if (item.dictCode == data?.groupCode) {
                        v12.binding.childValue.text = item.dictValue ?: ""
                    }
                }
            }

            // 条系
            val v13 = ChildStyle3ViewHolder.create(it)
            v13.bindData("条系", "")
            mViewModel.dictData("Chain_brand") { items ->
                items.forEach { item ->
                    if (item.dictCode == data?.strip) {
                        v13.binding.childValue.text = item.dictValue ?: ""
                    }
                }
            }


            // 餐饮桌数
            ChildStyle3ViewHolder.create(it).bindData("餐饮桌数", (data?.numberOfFood ?: ""))

            // 门店面积
            ChildStyle3ViewHolder.create(it).bindData("门店面积", (data?.storeArea ?: ""))

            // 附近场所
            val v17 = ChildStyle3ViewHolder.create(it)
            v17.bindData("附近场所", "")
            mViewModel.dictData("Nearby_places") { items ->
                items.forEach { item ->
                    if (item.dictCode == data?.nearbyPlace) {
                        v17.binding.childValue.text = item.dictValue ?: ""
                    }
                }
            }

        }

        // Rebuilt from scratch like configList1, keeping one child per entry in supplys order.
        binding.lineList.let {
            it.removeAllViews()
            data?.supplys?.forEachIndexed { index, entity ->
                val v1 = TerminalDetailLineChildViewHolder.create(mViewModel, it)
                v1.bindData(entity)

                // The first entry keeps its default title; later ones are renamed by position, so
                // index 1 becomes "关系2".
                if (index > 0) {
                    v1.binding.title2.text = "关系" + (index + 1)
                }
            }
        }

    }

    /**
     * Shows the detail card and supply list and hides the report, tag and freezer cards.
     */
    fun show() {
        binding.cardDetail1.visibility = View.VISIBLE
        binding.lineList.visibility = View.VISIBLE
        binding.cardReport.visibility = View.GONE
        binding.cardTag.visibility = View.GONE
        binding.cardFreezer.visibility = View.GONE
    }

}
