/*
 * Collects a terminal's details in one form and submits them to create a new terminal or update an
 * existing one. The form covers name, a map-picked address with coordinates and region, a
 * shop-front photo, channel, contact, licence fields, dictionary-backed choices and
 * supply-relationship rows. The "KEY_ID" extra on the hosting activity sets the mode: when it is
 * empty the fragment loads line entries by line code, otherwise it loads the saved terminal and
 * fills every row. Picker rows ask the view model for data and pass result objects that hold this
 * fragment, and the address comes back as an EventBus MapSelectEvent. submit checks required
 * values in a fixed order and stops at the first one missing, then either updates with editMap
 * merged in or runs an existence check before creating.
 */
package com.biz.dayao.ui.daily.terminal

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTerminalDetailEditLayoutBinding
import com.biz.dayao.entity.rep.ParentUserEntity
import com.biz.dayao.entity.rep.TerminalLineEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseFragment
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.visit.MapSelectEvent
import com.biz.dayao.ui.daily.visit.MapSelectFragment
import com.biz.dayao.util.ListFirst
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildEditLineInputViewHolder
import com.biz.dayao.widget.config.ChildInputLineSelectViewHolder
import com.biz.dayao.widget.config.ChildPhotoViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.biz.dayao.widget.timepicker.SelectedTerminalChannelPickerUtil
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TerminalDetailEditFragment : BaseLiveDataFragment<TerminalDetailEditViewModel>() {

    /**
     * Assigned in initView, so submit, addLine, changeNo and loadLine must only run after initView
     * has bound the view.
     */
    lateinit var binding: FragmentTerminalDetailEditLayoutBinding

    var clientCode: String? = null// 客户编码
    var lineCode: String? = null// 线路编码
    var lineName: String? = null// 线路名称

    /**
     * Only the first contact of a loaded terminal is shown in these rows, and submit sends back a
     * single contact built from them.
     */
    var contactsUsernameViewHolder: ChildEditLineInputViewHolder? = null
    var contactsMobileViewHolder: ChildEditLineInputViewHolder? = null

    var groupViewHolder: ChildInputLineSelectViewHolder? = null//组别
    var isSpreadViewHolder: ChildInputLineSelectViewHolder? = null//是否铺市
    var stripViewHolder: ChildInputLineSelectViewHolder? = null//条系

    var cityViewHolder: ChildInputLineSelectViewHolder? = null
    var addressViewHolder: ChildInputLineSelectViewHolder? = null
    var terminalNameViewHolder: ChildEditLineInputViewHolder? = null
    var photoViewHolder: ChildPhotoViewHolder? = null
    var licenseCodeViewHolder: ChildEditLineInputViewHolder? = null
    var licenseUserViewHolder: ChildEditLineInputViewHolder? = null
    var mealCountViewHolder: ChildEditLineInputViewHolder? = null
    var storeExtentViewHolder: ChildEditLineInputViewHolder? = null
    var terminalChannelViewHolder: ChildInputLineSelectViewHolder? = null
    var typeViewHolder: ChildInputLineSelectViewHolder? = null
    var levelViewHolder: ChildInputLineSelectViewHolder? = null
    var nearbyPlacesViewHOlder: ChildInputLineSelectViewHolder? = null

    /**
     * Set from the loaded detail; submit requires codeChannel1 to be non-empty and sends all three
     * code/name pairs, even when the second or third level is null.
     */
    var codeChannel1: String? = null
    var nameChannel1: String? = null
    var codeChannel2: String? = null
    var nameChannel2: String? = null
    var codeChannel3: String? = null
    var nameChannel3: String? = null

    /**
     * Filled by the detail load or by a MapSelectEvent; submit rejects the form when either is
     * null, even if the address row has text.
     */
    var longitude: Double? = null
    var latitude: Double? = null
    /**
     * Both sources fill these together, and the names are joined with no separator for the region
     * row, e.g. "A" + "B" + "C" shows "ABC".
     */
    var provinceCode: String? = null
    var provinceName: String? = null
    var cityCode: String? = null
    var cityName: String? = null
    var districtCode: String? = null
    var districtName: String? = null

    private var mSelectedPickerUtil: SelectedPickerUtil? = null
    internal var mSelectedTerminalChannelPickerUtil: SelectedTerminalChannelPickerUtil? = null
    internal var mSelectedDictPickerUtil: SelectedDictPickerUtil? = null
    private var mQueryLocUtil: QueryLocUtil? = null

    /**
     * Holds id, terminalCode, terminalStatus and, when present, tagList from the loaded detail.
     * submit merges it into params last with putAll, so these values replace any same-named keys.
     * In add mode it stays empty.
     */
    var editMap = HashMap<String, Any?>()
    var isAdd = true
    /**
     * Filled asynchronously by findParentUser; if submit runs before that result arrives, the four
     * firstProcess keys are sent as null.
     */
    private var parentEntity: ParentUserEntity? = null//一审处理人

    /**
     * The view model is created here so that mViewModel already exists when initView registers
     * observers and click handlers.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(TerminalDetailEditViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_terminal_detail_edit_layout
    }

    override fun initView() {
        setTitle("终端采集")
        // This key is a literal, not one of the companion constants; startAddLine never sets it,
        // so screens opened that way are always in add mode.
        clientCode = activity?.intent?.getStringExtra("KEY_ID")
        lineCode = activity?.intent?.getStringExtra(KEY_LINE_CODE)
        lineName = activity?.intent?.getStringExtra(KEY_LINE_NAME)

        // TextUtils.isEmpty treats null and "" alike, so a missing extra also means add mode.
        isAdd = TextUtils.isEmpty(clientCode)

        // The layout is already inflated from getLayout, so the binding wraps the existing view
        // instead of inflating a new one.
        binding = FragmentTerminalDetailEditLayoutBinding.bind(requireView())

        // Rows are created below in the order they appear in the form.
        binding.configList1.removeAllViews()
        terminalNameViewHolder = ChildEditLineInputViewHolder.create(binding.configList1).apply {
            bindData(true, "终端名称", "请输入")
        }

        addressViewHolder = ChildInputLineSelectViewHolder
            .create(binding.configList1)
            .apply {
                bindDataAddress(true, "终端地址", "请选择")

                // Tapping the address row opens the map picker; the chosen place comes back
                // through event(MapSelectEvent), not through this holder.
                binding.editType.onClick {
                    IntentBuilder.Builder().startParentActivity(
                        requireActivity(),
                        MapSelectFragment::class.java
                    )
                }
            }

        cityViewHolder = ChildInputLineSelectViewHolder.create(binding.configList1).apply {
            bindData(true, "省市区", "请选择")
        }

        photoViewHolder = ChildPhotoViewHolder.create(binding.configList1, 0).apply {
            bindData(true, 1, "门头照", mViewModel)
        }

        terminalChannelViewHolder = ChildInputLineSelectViewHolder
            .create(binding.configList1)
            .apply {
                bindData(true, "终端渠道", "请选择")
                // Progress stays visible until the channel request's result object, which receives
                // this fragment, handles the answer.
                binding.editType.onClick {
                    setProgressVisible(true)
                    mViewModel.terminalChannel(TerminalChannelResult(this@TerminalDetailEditFragment))
                }
            }

        // The holder is stored inside apply, so the field is set only after bindData has
        // configured the row.
        ChildEditLineInputViewHolder.create(binding.configList1).apply {
            bindData(true, "联系人姓名", "请输入")
            contactsUsernameViewHolder = this
        }

        ChildEditLineInputViewHolder.create(binding.configList1).apply {
            bindData(true, "联系人电话", "请输入")
            // Phone input is limited to a numeric keyboard, the ten digits and at most 11
            // characters; submit does no further format check.
            binding.edit.inputType = InputType.TYPE_CLASS_NUMBER
            binding.edit.keyListener = DigitsKeyListener.getInstance("1234567890")
            binding.edit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            contactsMobileViewHolder = this
        }

        ChildEditLineInputViewHolder.create(binding.configList1)
            .apply {
                bindData(false, "营业执照注册号", "请输入")
                licenseCodeViewHolder = this
            }
        ChildEditLineInputViewHolder.create(binding.configList1)
            .apply {
                bindData(false, "营业执照法人", "请输入")
                licenseUserViewHolder = this
            }

        levelViewHolder = ChildInputLineSelectViewHolder
            .create(binding.configList1).apply {
                bindData(true, "终端等级", "请选择")
                binding.editType.onClick {
                    setProgressVisible(true)
                    // Each picker row queries a dictionary by its type string, and the detail load
                    // reuses the same strings to resolve saved codes.
                    mViewModel.dictData(
                        "mdm_terminal_level",
                        TerminalLevelResult(this@TerminalDetailEditFragment)
                    )
                }
            }

        typeViewHolder = ChildInputLineSelectViewHolder
            .create(binding.configList1).apply {
                bindData(true, "终端类型", "请选择")
                binding.editType.onClick {
                    setProgressVisible(true)
                    mViewModel.dictData("terminal_type", TerminalTypeResult(this@TerminalDetailEditFragment))
                }
            }

        isSpreadViewHolder = ChildInputLineSelectViewHolder
            .create(binding.configList1).apply {
                bindData(true, "是否铺市", "请选择")
                binding.editType.onClick {
                    setProgressVisible(true)
                    mViewModel.dictData("yes_or_no", YesOrNoResult(this@TerminalDetailEditFragment))
                }
            }

        groupViewHolder = ChildInputLineSelectViewHolder
            .create(binding.configList1)
            .apply {
                // Group, strip and nearby place are optional in submit: their keys are sent only
                // when a code has been chosen.
                bindData(false, "组别", "请选择")
                binding.editType.onClick {
                    setProgressVisible(true)
                    mViewModel.dictData("Chain_type", GroupResult(this@TerminalDetailEditFragment))
                }
            }

        stripViewHolder = ChildInputLineSelectViewHolder
            .create(binding.configList1).apply {
                bindData(false, "条系", "请选择")
                binding.editType.onClick {
                    setProgressVisible(true)
                    mViewModel.dictData("Chain_brand", StripResult(this@TerminalDetailEditFragment))
                }
            }

        ChildEditLineInputViewHolder.create(binding.configList1)
            .apply {
                bindData(false, "餐饮桌数", "请输入")
                mealCountViewHolder = this
            }

        ChildEditLineInputViewHolder.create(binding.configList1).apply {
            bindData(false, "门店面积", "请输入")
            storeExtentViewHolder = this
        }

        nearbyPlacesViewHOlder = ChildInputLineSelectViewHolder
            .create(binding.configList1).apply {
                bindData(false, "附近场所", "请选择")
                binding.editType.onClick {
                    setProgressVisible(true)
                    mViewModel.dictData("Nearby_places", NearbyPlacesResult(this@TerminalDetailEditFragment))
                }
            }

        // Create succeeded: progress is hidden, a toast shown, TerminalDetailEditEvent posted, and
        // the screen closed.
        mViewModel.terminalCreateLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功")
            EventBus.getDefault().post(TerminalDetailEditEvent())
            finish()
        }

        binding.btnSubmit.onClick { submit() }

        // Runs when the saved terminal arrives in edit mode; the value may be null, in which case
        // rows are filled with empty text.
        mViewModel.terminalDetailLiveData.observe(
            this@TerminalDetailEditFragment
        ) {
            setProgressVisible(false)
            // Clearing first stops a tagList from an earlier emission from surviving when the new
            // detail has none.
            editMap.let { map ->
                map.clear()
                map["id"] = it?.id ?: ""
                map["terminalCode"] = it?.terminalCode ?: ""
                map["terminalStatus"] = it?.terminalStatus ?: ""
                if (it?.tagList != null) {
                    map["tagList"] = it.tagList!!
                }
            }
            terminalNameViewHolder?.binding?.edit?.setText(
                (it?.terminalName ?: "").toString()
            )

            addressViewHolder?.binding?.editType?.setText(
                (it?.terminalAddress ?: "").toString()
            )
            // Coordinates and region are restored so that submit passes the address check without
            // reopening the map.
            latitude = it?.latitude
            longitude = it?.longitude
            provinceCode = it?.provinceCode
            provinceName = it?.provinceName
            cityCode = it?.cityCode
            cityName = it?.cityName
            districtCode = it?.districtCode
            districtName = it?.districtName
            cityViewHolder?.binding?.editType?.setText(
                provinceName + cityName + districtName
            )

            licenseCodeViewHolder?.binding?.edit?.setText(
                (it?.licenseRegisterNumber ?: "")
            )
            licenseUserViewHolder?.binding?.edit?.setText(
                (it?.licensePersonName ?: "")
            )

            // The photo is set only when a saved path exists; otherwise the holder stays empty and
            // submit asks for a new shop-front photo.
            if (!TextUtils.isEmpty(it?.shopImagePath)) {
                photoViewHolder?.setUrl(
                    Lists.newArrayList(it?.shopImagePath ?: "")
                )
            }
            mealCountViewHolder?.binding?.edit?.setText(
                (it?.numberOfFood ?: "").toString()
            )

            storeExtentViewHolder?.binding?.edit?.setText(
                (it?.storeArea ?: "").toString()
            )

            // Channel levels are joined with "-", skipping empty ones: names "A", "B" and "" give
            // "A-B".
            var terminalChannel = it?.firstChannelName ?: ""

            if (!TextUtils.isEmpty(it?.secondChannelName)) {
                terminalChannel += "-" + (it?.secondChannelName ?: "")
            }

            if (!TextUtils.isEmpty(it?.thirdChannelName)) {
                terminalChannel += "-" + (it?.thirdChannelName ?: "")
            }

            terminalChannelViewHolder?.binding?.editType?.setText(terminalChannel)


            codeChannel1 = it?.firstChannelCode
            nameChannel1 = it?.firstChannelName
            codeChannel2 = it?.secondChannelCode
            nameChannel2 = it?.secondChannelName
            codeChannel3 = it?.thirdChannelCode
            nameChannel3 = it?.thirdChannelName


            typeViewHolder?.binding?.editType?.setText(
                it?.terminalTypeName ?: ""
            )
            // setData stores the saved code that submit later reads from data; the text shown
            // comes from the saved name until the dictionary lookup below, whose result object
            // gets the detail and this fragment.
            typeViewHolder?.setData(it?.terminalType)
            mViewModel.dictData(
                "terminal_type",
                TerminalTypeDictResult(it, this)
            )

            levelViewHolder?.binding?.editType?.setText(
                it?.terminalLevelName ?: ""
            )
            levelViewHolder?.setData(it?.terminalLevel)
            mViewModel.dictData(
                "mdm_terminal_level",
                LevelDictResult(it, this)
            )

            groupViewHolder?.binding?.editType?.setText(
                it?.groupName ?: ""
            )
            groupViewHolder?.setData(it?.groupCode)
            // Group, strip and nearby dictionaries are only queried when a saved code exists,
            // while type, level and open-market are always queried.
            if (!TextUtils.isEmpty(it?.groupCode)) {
                mViewModel.dictData(
                    "Chain_type",
                    GroupDictResult(it, this)
                )
            }

            isSpreadViewHolder?.binding?.editType?.setText(
                it?.openMarketName ?: ""
            )
            isSpreadViewHolder?.setData(it?.openMarket)
            mViewModel.dictData(
                "yes_or_no",
                SpreadDictResult(it, this)
            )

            stripViewHolder?.binding?.editType?.setText(
                it?.stripName ?: ""
            )
            stripViewHolder?.setData(it?.strip)
            if (!TextUtils.isEmpty(it?.strip)) {
                mViewModel.dictData(
                    "Chain_brand",
                    StripDictResult(it, this)
                )
            }
            nearbyPlacesViewHOlder?.binding?.editType?.setText(
                it?.nearbyPlaceName ?: ""
            )
            nearbyPlacesViewHOlder?.setData(it?.nearbyPlace)
            if (!TextUtils.isEmpty(it?.nearbyPlace)) {
                mViewModel.dictData(
                    "Nearby_places",
                    NearbyDictResult(it, this)
                )
            }

            // Only the first contact is shown; any others are dropped on submit, which sends one
            // contact.
            if (it?.contacts != null && it.contacts!!.isNotEmpty()) {
                val contact = it.contacts!![0]
                contactsUsernameViewHolder?.binding?.edit?.setText(
                    contact.contactName.toString()
                )
                contactsMobileViewHolder?.binding?.edit?.setText(
                    contact.contactPhone.toString()
                )
            }


            // Supply rows are rebuilt from the saved supplys; their add icon is hidden, so loaded
            // rows neither add nor remove rows.
            binding.childList.removeAllViews()
            it?.supplys?.forEach { vit ->
                TerminalLineChildViewHolder.create(
                    this,
                    mViewModel,
                    binding.childList
                ).apply {
                    bindData()
                    setData(vit)
                    binding.addIcon.visibility = View.GONE
                }
            }

            // Renumbers the titles of the rows just added.
            changeNo()
        }

        // Update succeeded; handled the same way as create.
        mViewModel.terminalReplaceLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功")
            EventBus.getDefault().post(TerminalDetailEditEvent())
            finish()
        }


        // Edit mode fetches the saved terminal; add mode loads the entries for the line code
        // passed in.
        if (!isAdd) {
            setProgressVisible(true)
            mViewModel.terminalDetail(clientCode)
        } else {
            requestLise()
        }

        // The observer is registered before findParentUser is called so its result is not missed.
        mViewModel.findParentUserLiveData.observe(this) {
            parentEntity = it
        }
        mViewModel.findParentUser()
    }

    /**
     * Progress is shown first and every early return hides it again. The button is disabled for
     * 500 ms whatever the outcome, so rapid taps cannot start several submits at once.
     */
    private fun submit() {
        setProgressVisible(true)
        binding.btnSubmit.isEnabled = false;
        binding.btnSubmit.postDelayed({
            binding.btnSubmit.isEnabled = true;
        }, 500)

        val params = HashMap<String, Any?>()


        val terminalName = terminalNameViewHolder?.binding?.edit?.text?.toString()?.trim()
        if (TextUtils.isEmpty(terminalName)) {
            ToastUtils.showLong("请输入终端名称")
            setProgressVisible(false)
            return
        }
        params["terminalName"] = terminalName

        // The address needs both non-blank text and coordinates; text typed without a map pick
        // fails here when no coordinates are stored.
        val address = addressViewHolder?.binding?.editType?.text?.toString()?.trim()
        if (TextUtils.isEmpty(address) || latitude == null || longitude == null) {
            ToastUtils.showLong("请输入终端地址")
            setProgressVisible(false)
            return
        }

        params["provinceCode"] = provinceCode
        params["provinceName"] = provinceName
        params["cityCode"] = cityCode
        params["cityName"] = cityName
        params["districtCode"] = districtCode
        params["districtName"] = districtName
        params["terminalAddress"] = address
        params["latitude"] = latitude
        params["longitude"] = longitude


        // The holder's data list takes precedence: when it has entries, the first entity's
        // serviceImageUrl is sent; otherwise the first of urlData is used; with neither, the form
        // is rejected.
        val urlList = photoViewHolder?.urlData
        val data = photoViewHolder?.data
        if (data == null || data.isEmpty()) {
            if (urlList == null || urlList.isEmpty()) {
                ToastUtils.showLong("请拍摄门头照")
                setProgressVisible(false)
                return
            }
            params["shopImagePath"] = ListFirst.first(urlList)
        } else {
            val entity = ListFirst.first(data)
            params["shopImagePath"] = entity?.serviceImageUrl()
        }


        // These optional fields are sent as trimmed text, possibly an empty string, and are not
        // validated.
        params["licenseRegisterNumber"] = licenseCodeViewHolder?.binding?.edit?.text?.toString()?.trim()
        params["licensePersonName"] = licenseUserViewHolder?.binding?.edit?.text?.toString()?.trim()

        params["numberOfFood"] = mealCountViewHolder?.binding?.edit?.text?.toString()?.trim()
        params["storeArea"] = storeExtentViewHolder?.binding?.edit?.text?.toString()?.trim()

        // Only the first channel level is required; the deeper levels may stay null.
        if (TextUtils.isEmpty(codeChannel1)) {
            ToastUtils.showLong("请输入终端渠道")
            setProgressVisible(false)
            return;
        }
        params["firstChannelCode"] = codeChannel1
        params["firstChannelName"] = nameChannel1
        params["secondChannelCode"] = codeChannel2
        params["secondChannelName"] = nameChannel2
        params["thirdChannelCode"] = codeChannel3
        params["thirdChannelName"] = nameChannel3

        // Type, level and open-market are required codes; each display name is taken from the
        // row's current text.
        val terminalType = typeViewHolder?.data
        if (TextUtils.isEmpty(terminalType)) {
            ToastUtils.showLong("请输入终端类型")
            setProgressVisible(false)
            return
        }
        params["terminalType"] = terminalType
        params["terminalTypeName"] = typeViewHolder?.binding?.editType?.text?.toString()

        val terminalLevel = levelViewHolder?.data
        if (TextUtils.isEmpty(terminalLevel)) {
            ToastUtils.showLong("请选择终端等级")
            setProgressVisible(false)
            return
        }
        params["terminalLevel"] = terminalLevel
        params["terminalLevelName"] = levelViewHolder?.binding?.editType?.text?.toString()

        val groupCode = groupViewHolder?.data
        if (!TextUtils.isEmpty(groupCode)) {
            params["groupCode"] = groupCode
            params["groupName"] = groupViewHolder?.binding?.editType?.text?.toString()
        }

        val openMarket = isSpreadViewHolder?.data
        if (TextUtils.isEmpty(openMarket)) {
            ToastUtils.showLong("请选择是否铺市")
            setProgressVisible(false)
            return
        }
        params["openMarket"] = openMarket
        params["openMarketName"] = isSpreadViewHolder?.binding?.editType?.text?.toString()

        val strip = stripViewHolder?.data
        if (!TextUtils.isEmpty(strip)) {
            params["strip"] = strip
            params["stripName"] = stripViewHolder?.binding?.editType?.text?.toString()
        }

        val nearbyPlace = nearbyPlacesViewHOlder?.data
        if (!TextUtils.isEmpty(nearbyPlace)) {
            params["nearbyPlace"] = nearbyPlace
            params["nearbyPlaceName"] = nearbyPlacesViewHOlder?.binding?.editType?.text?.toString()
        }

        // The licence image path is always sent as null.
        params["licenseImagePath"] = null

        // A single contact is sent and always marked as the main one; name and phone are not
        // checked for emptiness here.
        val contact = HashMap<String, Any?>().apply {
            put("contactMain", true)
            put(
                "contactName",
                contactsUsernameViewHolder?.binding?.edit?.text?.toString()?.trim()
            )
            put(
                "contactPhone",
                contactsMobileViewHolder?.binding?.edit?.text?.toString()?.trim()
            )
        }
        params["contacts"] = Lists.newArrayList(contact)

        val supplys = ArrayList<Any>()
        // The list goes into params before it is filled; because the map holds the same list
        // object, rows added below still reach the request.
        params["supplys"] = supplys

        // Customer codes seen so far, used to reject duplicate supply rows.
        val set = HashSet<String>()

        val childCount = binding.childList.childCount
        for (i in 0 until childCount) {
            val view = binding.childList.getChildAt(i)
            // Children without a TerminalLineChildViewHolder tag are skipped.
            if (view.tag != null && view.tag is TerminalLineChildViewHolder) {
                val holder = view.tag as TerminalLineChildViewHolder
                // Only rows whose editSupplyEntity is null take part in the duplicate check: two
                // such rows with the same customerCode abort on the second one. Rows with an
                // editSupplyEntity are neither checked nor added to the set.
                if (holder.editSupplyEntity == null) {
                    if (set.contains(holder.customerCode())) {
                        ToastUtils.showLong("已存在相同关联经销商")
                        setProgressVisible(false)
                        return
                    }
                    set.add(holder.customerCode())
                }

                val data = holder.getData()
                // A row that returns null aborts the whole submit; this method shows no toast for
                // it.
                if (data == null) {
                    setProgressVisible(false)
                    return
                }
                supplys.add(data)
            }
        }

        // The first processor is taken from the parent user looked up in initView.
        params["firstProcessAccount"] = parentEntity?.userName
        params["firstProcessName"] = parentEntity?.fullName

        params["firstProcessPostCode"] = parentEntity?.positionCode
        params["firstProcessPostName"] = parentEntity?.positionName


        // Update sends params with editMap merged last, so the saved id, terminalCode and
        // terminalStatus win. Add sets terminalStatus to "1" and first asks the server whether a
        // matching terminal exists.
        if (!isAdd) {
            params.putAll(editMap)
            mViewModel.terminalUpdate(params)
        } else {
            params["terminalStatus"] = "1"
            mViewModel.checkExists(params) {
                // A repeat hides progress and shows the exists dialog, whose result object carries
                // the supplys, this fragment and params. A null result or no repeat goes straight
                // on to sending.
                if (it != null && it.hasRepeat == true) {
                    setProgressVisible(false)
                    TerminalExistsDialog.show(
                        baseActivity, it,
                        CheckExistsResult(supplys, this@TerminalDetailEditFragment, params)
                    )
                } else {
                    if (isAdd) {
                        mViewModel.terminalCreate(params)
                    } else {
                        params.putAll(editMap)
                        mViewModel.terminalUpdate(params)
                    }
                }
            }
        }


    }

    /**
     * The new row copies its line choices from hisViewHolder.listLine and gets a delete icon;
     * deleting removes its view and renumbers the remaining rows.
     */
    internal fun addLine(hisViewHolder: TerminalLineChildViewHolder) {

        TerminalLineChildViewHolder.create(this, mViewModel, binding.childList).apply {
            bindData()
            binding.addIcon.setImageResource(R.drawable.vector_summary_del)
            binding.addIcon.onClick {
                this@TerminalDetailEditFragment.binding.childList.removeView(itemView)
                ToastUtils.showLong("已移除当前供货关系")
                changeNo()
            }
            setNewData(hisViewHolder.listLine)
        }

        changeNo()
    }

    /**
     * The first row keeps its own title; every later row is titled by position, e.g. the third
     * child becomes "关系3". Titles shift after a removal because they are recomputed from current
     * positions.
     */
    private fun changeNo() {
        val childCount = binding.childList.childCount
        for (i in 0 until childCount) {
            val view = binding.childList.getChildAt(i)
            if (i > 0) {
                if (view.tag != null && view.tag is TerminalLineChildViewHolder) {
                    val holder = view.tag as TerminalLineChildViewHolder
                    holder.binding.title2.text = "关系${i + 1}"
                }
            }
        }
    }

    /**
     * Progress shown here is hidden at the end of loadLine's callback.
     */
    private fun requestLise() {
        setProgressVisible(true)
        loadLine(lineCode, lineName)
    }

    /**
     * Clears existing rows, then builds one supply row from the entries for lineCode. That row's
     * add icon goes to LineAddIconClick, and three dictionary lookups follow. Any exception while
     * building is caught and ignored, so progress is still hidden afterwards.
     */
    private fun loadLine(lineCode: String?, lineName: String?) {
        binding.childList.removeAllViews()
        mViewModel.terminalLineByCode(lineCode) { list: List<TerminalLineEntity> ->
            // Fill each line entry with the route and salesman passed in by the caller
            list.forEach { entity ->
                entity.lineName = lineName
                // Salesman and position values come from the extras written by startAddLine.
                entity.salesmanName = intent.getStringExtra(KEY_SALES_MAN)
                entity.salesmanCOde = intent.getStringExtra(KEY_SALES_CODE)
                entity.positionCode = intent.getStringExtra(KEY_POSITION_CODE)
                entity.positionName = intent.getStringExtra(KEY_POSITION_NAME)
            }
            try {
                val holder = TerminalLineChildViewHolder.create(
                    this@TerminalDetailEditFragment,
                    mViewModel,
                    binding.childList
                )
                holder.bindData()
                holder.binding.addIcon.onClick(
                    LineAddIconClick(this@TerminalDetailEditFragment, holder)
                )
                holder.setNewData(list)
                mViewModel.dictData(
                    "mdm_terminal_level",
                    LineLevelDictResult(this@TerminalDetailEditFragment)
                )
                mViewModel.dictData(
                    "terminal_type",
                    LineTypeDictResult(this@TerminalDetailEditFragment)
                )
                mViewModel.dictData(
                    "yes_or_no",
                    LineYesOrNoDictResult(this@TerminalDetailEditFragment)
                )
            } catch (e: Exception) {
            }
            setProgressVisible(false)
        }
    }


    override fun initData() {
    }

    /**
     * Results are forwarded to the photo holder with a no-op callback, so photo capture results
     * reach the photo row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoViewHolder?.onActivityResult(
            requestCode,
            resultCode,
            data, OnActivityResultNoOp
        )
    }


    /**
     * Delivered on the main thread, so the rows can be updated directly. It replaces coordinates,
     * address text and the whole region, taking the district from the event's adCode and adName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: MapSelectEvent) {
        latitude = event.latitude
        longitude = event.longitude

        addressViewHolder?.binding?.editType?.setText(
            event.address ?: ""
        )

        provinceCode = event.data?.provinceCode
        provinceName = event.data?.provinceName
        cityCode = event.data?.cityCode
        cityName = event.data?.cityName
        districtCode = event.data?.adCode
        districtName = event.data?.adName

        cityViewHolder?.binding?.editType?.setText(
            provinceName + cityName + districtName
        )
    }

    /**
     * Extra keys shared by startAddLine, which writes them, and initView and loadLine, which read
     * them.
     */
    companion object {

        const val KEY_SALES_CODE = "salesManCode"
        const val KEY_SALES_MAN = "salesManName"
        const val KEY_POSITION_CODE = "positionCode"
        const val KEY_POSITION_NAME = "positionName"

        const val KEY_LINE_CODE = "lineCode"
        const val KEY_LINE_NAME = "lineName"

        /**
         * Shows progress on the calling fragment and asks for the line count; StartAddResult
         * receives that result together with the caller.
         */
        fun startAdd(
            baseFragment: BaseFragment, mViewModel: TerminalDetailEditViewModel?,
        ) {
            baseFragment.setProgressVisible(true)
            mViewModel?.terminalLineCount(StartAddResult(baseFragment))
        }

        /**
         * Opens this fragment in add mode because no "KEY_ID" is set; salesmanAccount is stored
         * under KEY_SALES_CODE and later copied into each entry's salesmanCOde.
         */
        fun startAddLine(
            baseFragment: BaseFragment, lineCode: String?, lineName: String?,
            salesmanName: String?, salesmanAccount: String?,
            salesmanPositionCode: String?, salesmanPositionName: String?,
        ) {
            IntentBuilder.Builder()
                .putExtra(KEY_LINE_CODE, lineCode)
                .putExtra(KEY_LINE_NAME, lineName)

                .putExtra(KEY_SALES_MAN, salesmanName)
                .putExtra(KEY_SALES_CODE, salesmanAccount)

                .putExtra(KEY_POSITION_CODE, salesmanPositionCode)
                .putExtra(KEY_POSITION_NAME, salesmanPositionName)

                .startParentActivity(
                    baseFragment.requireActivity(),
                    TerminalDetailEditFragment::class.java
                )
        }

    }

}
