/*
 * Shows a three-level region picker at the bottom of the screen and passes the chosen region to a
 * caller-supplied Consumer. The fragment keeps the level now listed in index and the picks made so
 * far in city1 to city3. Each request function resets the tabs, empties the list and asks the view
 * model for the children of the previous pick, using root code "00" for the first level. Clicking
 * a row stores the pick for the current level and loads the next level, while tapping a tab clears
 * that level and every deeper one and reloads it.
 */
package com.biz.dayao.ui.work.travel

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.ConfigSelectMultipleItemLayoutBinding
import com.biz.dayao.databinding.DialogTravelCityLayoutBinding
import com.biz.dayao.entity.rep.TravelCityEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.util.LogUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.reactivex.rxjava3.functions.Consumer

/**
 * Open it through show so that onNextListener is set, because the listener is a plain field that
 * the system does not restore.
 */
class TravelCityDialog : BaseDialogFragment<TravelPlanViewModel>() {

    lateinit var binding: DialogTravelCityLayoutBinding

    /**
     * Picks for levels one, two and three. A deeper pick is only set after the shallower ones, and
     * the tab handlers and request1 clear the deeper picks whenever a shallower level is reopened.
     */
    private var city1: TravelCityEntity? = null
    private var city2: TravelCityEntity? = null
    private var city3: TravelCityEntity? = null

    /**
     * Level the list currently shows: 0 for the root list, 1 for city1's children and 2 for
     * city2's children. The item click handler reads it to decide which pick to store.
     */
    private var index: Int = 0

    private var mDataAdapter: DataAdapter? = null

    /**
     * Called once on confirm with the deepest pick. It is not saved in the arguments, so a
     * recreated instance has it null.
     */
    var onNextListener: Consumer<TravelCityEntity>? = null

    companion object {
        fun show(activity: BaseActivity, listener: Consumer<TravelCityEntity>) {
            // The bundle stays empty, so the listener reaches the fragment only through the field
            // assignment.
            val bundle = Bundle()
            val fragment = TravelCityDialog()
            fragment.onNextListener = listener
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager, "TaskDeleteConfirmDialog")
        }
    }

    /**
     * Builds a titleless dialog with a transparent window, so only the layout's own background
     * shows. onStart later moves it to the bottom and makes it full width.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.argb(0x0, 0x0, 0x0, 0x0)))
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_travel_city_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null && onNextListener == null) {
            dismissAllowingStateLoss()
            return
        }

        // Uses the same owner and class as initViewModel, so both calls get the same instance.
        mViewModel = ViewModelProvider(this).get(TravelPlanViewModel::class.java)

        binding = DialogTravelCityLayoutBinding.bind(view)

        binding.ivClose.onClick {
            dismissAllowingStateLoss()
        }

        binding.dataList.layoutManager = LinearLayoutManager(requireContext())
        binding.dataList.addItemDecoration(
            object : Y_DividerItemDecoration(requireContext()) {
                private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                    val builder = Y_DividerBuilder()
                        .setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0.0f)
                        .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0.0f)
                        .setBottomSideLine(true, ContextCompat.getColor(requireContext(), R.color.color_divider), bottom, 0f, 0.0f)
                    return builder.create()
                }

                // Every row gets the same divider: transparent sides of zero width and a 0.5
                // bottom line in the divider color.
                override fun getDivider(itemPosition: Int): Y_Divider {
                    return divider(0f, 0f, 0.5f)
                }
            }
        )
        // Deliver the deepest selected level
        binding.btn2.onClick {
            // The picks are checked from deepest to shallowest. For example, picking a level-one
            // and a level-two region but no third delivers the level-two one. With no pick at all,
            // the dialog closes without calling the listener.
            when {
                city3 != null -> {
                    onNextListener?.accept(city3!!)
                    dismissAllowingStateLoss()
                }
                city2 != null -> {
                    onNextListener?.accept(city2!!)
                    dismissAllowingStateLoss()
                }
                city1 != null -> {
                    onNextListener?.accept(city1!!)
                    dismissAllowingStateLoss()
                }
                else -> {
                    dismissAllowingStateLoss()
                }
            }
        }

        val adapter = DataAdapter()
        mDataAdapter = adapter

        // At level 2 no further request is made. The third tab shows the picked name and the list
        // stays on the same level, so another click replaces city3.
        adapter.setOnItemClickListener { _, _, position ->
            val entity: TravelCityEntity? = adapter.getItem(position)

            LogUtil.print("index:$index")
            // Example: on the root list index is 0, so a click stores city1 and request1 sets
            // index to 1. A click on that list then stores city2, and request2 sets index to 2.
            if (index == 0) {
                city1 = entity
                request1()
            } else if (index == 1) {
                city2 = entity
                request2()
            } else if (index == 2) {
                city3 = entity
                binding.tab3.visibility = View.VISIBLE
                binding.tab3.text = city3?.regionName ?: ""
                binding.tab3.setTextColor(getCompatColor(requireContext(), R.color.color_1556AD))
            }
            adapter.notifyDataSetChanged()
        }

        binding.dataList.adapter = adapter
        // Each tab reopens its own level: it clears its pick and all deeper ones, then reruns the
        // request that lists that level.
        binding.tab1.onClick {
            this.city1 = null
            this.city2 = null
            this.city3 = null
            request()
        }
        binding.tab2.onClick {
            this.city2 = null
            this.city3 = null
            request1()
        }
        binding.tab3.onClick {
            this.city3 = null
            request2()
        }

        request()
    }

    /**
     * Resets all three tabs to the grey placeholder text, hides the second and third tabs, and
     * loads the root regions.
     */
    private fun request() {
        binding.tab1.text = "请选择"
        binding.tab2.text = "请选择"
        binding.tab3.text = "请选择"
        binding.tab1.setTextColor(getCompatColor(requireContext(), R.color.color_999999))
        binding.tab2.setTextColor(getCompatColor(requireContext(), R.color.color_999999))
        binding.tab3.setTextColor(getCompatColor(requireContext(), R.color.color_999999))
        binding.tab2.visibility = View.GONE
        binding.tab3.visibility = View.GONE

        index = 0
        // The list is emptied before the asynchronous load, so rows from the previous level are
        // not left on screen while index already names the new level.
        mDataAdapter?.setNewInstance(Lists.newArrayList())
        // The callback copies the result into a fresh ArrayList before giving it to the adapter.
        mViewModel?.city("00") { list ->
            val arrayList: ArrayList<TravelCityEntity> = arrayListOf()
            list.forEach {
                arrayList.add(it)
            }
            mDataAdapter?.setNewInstance(arrayList)
        }
    }

    /**
     * Shows city1's name in blue on the first tab and reveals the second tab as a placeholder,
     * then lists city1's children. city3 is cleared here because any earlier level-three pick
     * belonged to another branch.
     */
    private fun request1() {
        this.city3 = null

        binding.tab1.text = city1?.regionName ?: ""
        binding.tab2.text = "请选择"
        binding.tab3.text = "请选择"
        binding.tab1.setTextColor(getCompatColor(requireContext(), R.color.color_1556AD))
        binding.tab2.setTextColor(getCompatColor(requireContext(), R.color.color_999999))
        binding.tab3.setTextColor(getCompatColor(requireContext(), R.color.color_999999))
        binding.tab2.visibility = View.VISIBLE
        binding.tab3.visibility = View.GONE

        index = 1
        mDataAdapter?.setNewInstance(Lists.newArrayList())
        // If city1 is null, for example when getItem found no row, an empty code is passed.
        mViewModel?.city(city1?.regionCode ?: "") { list ->
            val arrayList: ArrayList<TravelCityEntity> = arrayListOf()
            list.forEach {
                arrayList.add(it)
            }
            mDataAdapter?.setNewInstance(arrayList)
        }
    }

    /**
     * Does the same as request1 one level down: both picked names are shown in blue, the third tab
     * is hidden again, and city2's children are listed.
     */
    private fun request2() {
        binding.tab1.text = city1?.regionName ?: ""
        binding.tab2.text = city2?.regionName ?: ""
        binding.tab3.text = "请选择"
        binding.tab1.setTextColor(getCompatColor(requireContext(), R.color.color_1556AD))
        binding.tab2.setTextColor(getCompatColor(requireContext(), R.color.color_1556AD))
        binding.tab3.setTextColor(getCompatColor(requireContext(), R.color.color_999999))
        binding.tab2.visibility = View.VISIBLE
        binding.tab3.visibility = View.GONE

        index = 2
        mDataAdapter?.setNewInstance(Lists.newArrayList())
        mViewModel?.city(city2?.regionCode ?: "") { list ->
            val arrayList: ArrayList<TravelCityEntity> = arrayListOf()
            list.forEach {
                arrayList.add(it)
            }
            mDataAdapter?.setNewInstance(arrayList)
        }
    }

    /**
     * Binds the row layout once per holder, so convert can reach the title and icon directly.
     */
    private class DataViewHolder(itemView: View) : BaseViewHolder(itemView) {
        // Own getter name avoids clashing with BaseViewHolder.getBinding()
        @get:JvmName("getBinding_2")
        val binding: ConfigSelectMultipleItemLayoutBinding = ConfigSelectMultipleItemLayoutBinding.bind(itemView)
    }

    private class DataAdapter : BaseQuickAdapter<TravelCityEntity, DataViewHolder>(R.layout.config_select_multiple_item_layout) {
        /**
         * Shows only the region name. The icon in the shared row layout is always hidden for this
         * list.
         */
        override fun convert(holder: DataViewHolder, item: TravelCityEntity) {
            holder.binding.title.text = item.regionName ?: ""
            holder.binding.icon.visibility = View.GONE
        }
    }

    /**
     * Runs after onCreateDialog, so this bottom gravity replaces the centre gravity set there. The
     * window spans the full width, and its height follows the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Gives the base class the view model from the same provider scope that onViewCreated uses.
     */
    override fun initViewModel(): TravelPlanViewModel {
        return ViewModelProvider(this).get(TravelPlanViewModel::class.java)
    }
}
