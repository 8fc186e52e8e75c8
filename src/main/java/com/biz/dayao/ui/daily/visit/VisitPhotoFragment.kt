/*
 * Shows one visit step as a photo form: a left list of sections and a scrolling right column of
 * photo views built from the same adapter data. initData requests the step's field configuration;
 * its observer fills dataMap with hidden values, keeps the upload fields as sections, restores any
 * saved draft, and then either replays earlier data or fetches the terminal's activities, which
 * are added as more sections. notifyDataSetChanged rebuilds the right column from the adapter each
 * time, tagging every view with its entity so that tapping a section and scrolling the column can
 * find each other by summed view heights. Submitting checks the activities, merges the adapter's
 * requests with dataMap and creates or updates the visit, and onPause saves the same map as a
 * draft in MMKV under the plan item id.
 */
package com.biz.dayao.ui.daily.visit

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitPhotoLayoutBinding
import com.biz.dayao.databinding.ItemPhotoLeftTitleLayoutBinding
import com.biz.dayao.databinding.ItemVisitPhotoActivityDetailLayoutBinding
import com.biz.dayao.entity.rep.PictureEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitPhotoActivityEntity
import com.biz.dayao.entity.rep.VisitPhotoConfig
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.entity.rep.ViewConfigEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.FragmentBackHelper
import com.biz.dayao.util.DrawableHelper
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.PhotoItemData
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.PhotoUseViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV

/**
 * Implements FragmentBackHelper so that onBackPressed can stop the user leaving while photos are
 * still flagged userNotSave.
 */
class VisitPhotoFragment : BaseLiveDataFragment<VisitViewModel>(), FragmentBackHelper {

    lateinit var binding: FragmentVisitPhotoLayoutBinding
    /**
     * Maps a field code to its photo configuration (its sub slots). It stays null until the
     * callback in reqeustConfig runs; every method that reads it skips a field when it is null or
     * lacks that field code, so a field rendered before it arrives gets no photo views.
     */
    private var config: HashMap<String, VisitPhotoConfig>? = null
    /**
     * Set true once the mapping config has been rendered and set false after a successful submit;
     * saveCache writes a draft only while this and isEdit are both true, otherwise it clears the
     * draft.
     */
    private var isCache = false
    /**
     * Time of the last smooth scroll started by adapterClick; the scroll listener ignores scroll
     * events for 500 ms after it.
     */
    private var ts: Long = 0

    /**
     * Values of the hidden fields (simpleNotShowWidget), merged into every submit and draft map
     * after the adapter's field maps.
     */
    private val dataMap = HashMap<String, Any?>()
    private var visitType: String? = null
    /**
     * True unless the intent carried earlier step data; it picks visitCreate or visitUpdate on
     * submit and is fixed in initView before loadCache runs, so a restored draft does not turn an
     * add into an update.
     */
    private var isAdd = true
    private var isEdit = true
    /**
     * Earlier step data from the intent's KEY_DATA, or, if loadCache finds a draft, that draft
     * instead; loadHis replays whichever is set.
     */
    private var hisData: VisitStepStatusItemEntity? = null


    var mSelectedDictPickerUtil: SelectedDictPickerUtil? = null
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    /**
     * The chosen qualified value; for visitType helpDefense submit refuses to run while it is
     * empty, and it is sent as qualifiedFlag.
     */
    var mVisitQualified: String? = null

    /**
     * The view model must exist before initView registers its observers, so it is created here at
     * attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitViewModel::class.java)
        observeErrorLiveData(mViewModel)
    }

    override fun initView() {
        // All inputs come from the host activity's intent; KEY_EDIT defaults to true, so a missing
        // extra leaves the form editable.
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        isEdit = activity?.intent?.getBooleanExtra("KEY_EDIT", true) ?: true

        mPlanVisitListItemEntity = activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")

        val hisDataStr = activity?.intent?.getStringExtra("KEY_DATA")
        // An empty or missing KEY_DATA leaves hisData null and isAdd true.
        if (!TextUtils.isEmpty(hisDataStr)) {
            hisData = Gson().fromJson(hisDataStr, visitStepStatusTypeToken().type)
        }
        if (hisData != null) {
            isAdd = false
        }

        setTitle(mVisitMappingEntity?.stepName)
        // Binds to the view already inflated from getLayout, so this must run after the view
        // exists.
        binding = FragmentVisitPhotoLayoutBinding.bind(requireView())
        // Runs when the step's field configuration arrives and drives the whole first render.
        mViewModel.visitMappingConfigLiveData.observe(this, {
            setProgressVisible(false)
            val newData = ArrayList<Any>()
            it.dynamicFields?.forEach { field ->
                val controllKey = field.controllKey
                // Hidden fields are not shown; each known field code takes its value from the
                // intent entities or the logged-in user, and unknown codes are ignored.
                if (controllKey?.widgetCode == "simpleNotShowWidget") {
                    when (field.fieldCode) {
                        "clientCode" -> {
                            dataMap["clientCode"] = mPlanVisitListItemEntity?.clientCode
                        }
                        "clientName" -> {
                            dataMap["clientName"] = mPlanVisitListItemEntity?.clientName
                        }
                        "clientType" -> {
                            dataMap["clientType"] = mPlanVisitListItemEntity?.clientType
                        }
                        "parentCode" -> {
                            // For a new visit both id and parentCode are the plan item id; for an
                            // update id comes from the earlier data's findId, falling back to the
                            // plan item id, while parentCode stays the plan item id.
                            if (isAdd){
                                dataMap["id"] = mPlanVisitListItemEntity?.id
                                dataMap["parentCode"] = mPlanVisitListItemEntity?.id
                            }else{
                                dataMap["id"] = hisData?.findId() ?: mPlanVisitListItemEntity?.id
                                dataMap["parentCode"] = mPlanVisitListItemEntity?.id
                            }
                        }
                        "clientRoute" -> {
                            dataMap["clientRoute"] = mPlanVisitListItemEntity?.clientRoute
                        }
                        "longitude" -> {
                            dataMap["longitude"] = mPlanVisitListItemEntity?.longitude
                        }
                        "latitude" -> {
                            dataMap["latitude"] = mPlanVisitListItemEntity?.latitude
                        }
                        "visitType" -> {
                            dataMap["visitType"] = mVisitMappingEntity?.visitType
                        }
                        "stepFormOrNot" -> {
                            // This flag is always sent as true whenever the configuration lists
                            // the field.
                            dataMap["stepFormOrNot"] = true
                        }
                        "dynamicFormCode" -> {
                            dataMap["dynamicFormCode"] = mVisitMappingEntity?.formCode
                        }
                        "stepBusinessCode" -> {
                            dataMap["stepBusinessCode"] = mVisitConfigEntity?.stepBusinessCode
                        }
                        "dynamicKey" -> {
                            dataMap["dynamicKey"] = mVisitMappingEntity?.stepCode
                        }
                        "visitRealName" -> {
                            val userInfo = Global.instance().getUserInfo()
                            dataMap["visitRealName"] = userInfo?.userName
                        }
                    }
                } else {
                    // Only upload widgets become sections in the left list; activityPhoto is left
                    // out because activity photos come from VisitPhotoActivityEntity items
                    // instead.
                    if (controllKey?.widgetCode == "simpleUploadWidget") {
                        if (field.fieldCode != "activityPhoto") {
                            LogUtil.print("--------------------------")
                            LogUtil.print(GsonUtil.toJson(field).toString())
                            LogUtil.print("--------------------------")
                            newData.add(field)
                        }
                    }
                }
            }

            // Order matters: the sections are shown first, then isCache allows drafts, then
            // loadCache may replace hisData, and only then is the history branch chosen.
            adapter.setNewInstance(newData)
            notifyDataSetChanged()
            isCache = true
            loadCache()
            // Because loadCache can set hisData, a saved draft also takes this branch: the
            // terminal activities are not fetched again and come from the draft's activityPhoto
            // array instead.
            if (hisData != null) {
                loadHis()
            } else {
                setProgressVisible(true)
                mViewModel.terminalActivityPhoto(
                    mPlanVisitListItemEntity?.clientCode ?: "",
                    visitType
                )
            }
        })
        // Activity entries for the terminal are appended after the config fields, the column is
        // rebuilt, and a watermark load is requested for each activity with false as the last
        // argument.
        mViewModel.terminalActivityPhotoLiveData.observe(this, {
            setProgressVisible(false)
            adapter.addData(it)
            notifyDataSetChanged()
            LogUtil.print("---------------------")
            LogUtil.print(GsonUtil.toJson(it).toString())
            for (vo in it) {

                mViewModel.loadCacheActivityWatermark(
                    mPlanVisitListItemEntity,
                    visitType,
                    vo!!.activityCode,
                    vo!!.activityName,
                    false
                )

            }
        })
        // The left list shows one row per adapter item; tapping a row selects it and scrolls the
        // right column to its views.
        binding.leftList.layoutManager = LinearLayoutManager(requireContext())
        binding.leftList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapterClick(position)
        }
        // Submit path: show progress, check the activities, require the qualified value for
        // helpDefense, build the request, then create or update; each early return hides the
        // progress again.
        onClick(binding.btnSubmit) {
            setProgressVisible(true)
            if (!adapter.checkActivity()) {
                setProgressVisible(false)
                return@onClick
            }

            if (visitType == "helpDefense" && TextUtils.isEmpty(mVisitQualified)) {
                setProgressVisible(false)
                ToastUtils.showLong("请选择检查是否合格")
                return@onClick
            }

            // Merge order decides clashes: the per-field photo maps come first, dataMap values
            // overwrite any equal keys, and the activity list is added last under activityPhoto.
            val mapData: HashMap<String, Any?> = adapter.toRequest(config)
            mapData.putAll(dataMap)
            mapData.putAll(adapter.toRequestActivity())
            if (visitType == "helpDefense") {
                mapData.put("qualifiedFlag", mVisitQualified)
            }
            if (isAdd) {
                mViewModel.visitCreate(mapData)
            } else {
                mViewModel.visitUpdate(mapData)
            }
        }

        // In read-only mode the submit button is hidden, and saveCache clears the draft instead of
        // writing it.
        if (!isEdit) {
            binding.btnSubmit.visibility = View.GONE
        } else {
            binding.btnSubmit.visibility = View.VISIBLE
        }

        // On success isCache is cleared before finish, so the onPause that follows empties the
        // draft and resets the notSave flag instead of saving the submitted data again.
        mViewModel.visitLiveData.observe(this, {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            isCache = false
            finish()
        })


        // The photo config request runs alongside the mapping config request; which returns first
        // decides whether the first render already has photo slots.
        reqeustConfig()
        binding.configList.removeAllViews()

        // Only helpDefense visits show the qualified selector; each tap loads the
        // sfa_visit_qualified dictionary and hands the result to qualifiedDictCallback.
        if (visitType == "helpDefense") {
            binding.configBottomList.visibility = View.VISIBLE
            onClick(binding.editType) {
                setProgressVisible(true)
                mViewModel.dictData(
                    "sfa_visit_qualified",
                    qualifiedDictCallback(this)
                )
            }
        }
        // Ignore scroll events for a short time after a programmatic smooth scroll
        binding.scroll.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if ((ts + 500) < System.currentTimeMillis()) {
                // Posting defers the lookup to the next frame and reads the current scrollY at
                // that moment, not the value passed to the listener.
                requireView().post {
                    scrollFindItem(binding.scroll.scrollY)
                }
            }
        }
        // Loads the watermark data once when the view is set up; photo add clicks request it
        // again.
        mViewModel.visitWatermark(
            mPlanVisitListItemEntity,
            visitType
        )

    }

    /**
     * Rebuilds the whole right column from the adapter data, so photo lists must live on the
     * entities, not the views; this is separate from the adapter's own notifyDataSetChanged, which
     * only redraws the left list.
     */
    private fun notifyDataSetChanged() {
        binding.configList.removeAllViews()
        adapter.data.forEachIndexed first@{ index, any ->
            if (any is ViewConfigEntity) {
                // Created here so that the non-null accesses below and in toRequest find a map.
                if (any.photoUserMap == null) {
                    any.photoUserMap = HashMap()
                }
                if (config == null || !config!!.containsKey(any.fieldCode)) {
                    return@first
                }
                val configVO = config!![any.fieldCode] ?: return@first
                // All subs are reset, then only the first sub takes the field's required flag; for
                // example, a required field with three subs shows only its first slot as required.
                configVO.sub?.forEach {
                    it.required = false
                }
                configVO.sub?.forEachIndexed { position, sub ->
                    if (position == 0) {
                        sub.required = any.required
                    }
                    // An existing list for the sub code is reused, so photos survive each rebuild;
                    // a new empty list is stored under the code, or under "" when the code is
                    // null.
                    val photoUseList = if (any.photoUserMap!!.containsKey(sub.code)) {
                        any.photoUserMap!![sub.code]!!
                    } else {
                        val photoUseList = ArrayList<PhotoItemData>()
                        any.photoUserMap!![sub.code ?: ""] = photoUseList
                        photoUseList
                    }
                    val viewHolder = PhotoUseViewHolder.create(binding.configList, position)
                    viewHolder.tagEntity = any
                    viewHolder.bindData(
                        sub.required ?: false,
                        isEdit,
                        sub.title ?: "",
                        sub.max.toString(),
                        photoUseList,
                        mViewModel,
                        VisitPhotoNotifyCallback(viewHolder, any, sub)
                    )
                    // After a photo add click, the watermark is loaded again so new photos use
                    // current values.
                    viewHolder.mPhotoUiUtil?.apply {
                        addTextMin = true
                        onPhotoAddClickNext = {
                            mViewModel.visitWatermark(
                                mPlanVisitListItemEntity,
                                visitType
                            )
                        }
                    }
                }
            } else if (any is VisitPhotoActivityEntity) {
                // An activity renders as a detail header followed by one photo view per album, and
                // each of these views is tagged with the activity entity.
                mViewModel.loadCacheActivityWatermark(
                    mPlanVisitListItemEntity,
                    visitType,
                    any!!.activityCode,
                    any!!.activityName,
                    true
                )
                ActivityDetailViewHolder.create(binding.configList).apply {
                    this.tagEntity = any
                    bindData(any)
                }
                any.photoAlbumList?.forEach { subAny ->
                    if (subAny.photoUserList == null) {
                        subAny.photoUserList = ArrayList()
                    }
                    // Every album view of an activity gets index + 1, the adapter position plus
                    // one, not the album's own position.
                    PhotoUseViewHolder.create(binding.configList, index + 1).apply {
                        tagEntity = any
                        bindData(
                            subAny.required ?: false,
                            isEdit,
                            subAny.albumName ?: "",
                            subAny.maxPictureNumber.toString(),
                            subAny.photoUserList!!,
                            mViewModel,
                            VisitPhotoNotifyCallback(this, subAny)
                        )
                        mPhotoUiUtil?.apply {
                            addTextMin = true
                            onPhotoAddClickNext = {
                                mViewModel.loadCacheActivityWatermark(
                                    mPlanVisitListItemEntity,
                                    visitType,
                                    any!!.activityCode,
                                    any!!.activityName,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }

        // Once the rebuilt views have been laid out, the left selection is matched again to
        // whatever is now at the top.
        requireView().post {
            scrollFindItem(binding.scroll.scrollY)
        }
    }

    /**
     * The result arrives asynchronously; until it does, config stays null.
     */
    private fun reqeustConfig() {
        mViewModel.visitPhotoConfig {
            config = it
        }
    }


    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }

    /**
     * Highlights the tapped entry alone, then scrolls the column to the first view tagged with it;
     * ts is set just before the scroll so the listener does not re-select from the scroll it
     * causes.
     */
    fun adapterClick(p: Int) {
        val entity = adapter.getItem(p)
        adapter.clearSelected()
        if (entity is ViewConfigEntity) {
            entity.isUserSelected = true
        } else if (entity is VisitPhotoActivityEntity) {
            entity.isUserSelected = true
        }
        adapter.notifyDataSetChanged()
        val scrollY = findItemScrollY(entity)
        if (scrollY >= 0) {
            ts = System.currentTimeMillis()
            binding.scroll.smoothScrollTo(0, scrollY)
        }
    }

    /**
     * Walks the column from the top, taking away each child's height plus an 8 dp gap until the
     * remainder drops to zero or below; that child is the one at the top. Example with an 8 dp gap
     * of 24 px, scrollY 500 and heights 300 and 400: 500-324=176, then 176-424=-248, so the second
     * child wins.
     */
    fun scrollFindItem(scrollY: Int) {
        var sy = scrollY
        LogUtil.print("scrollFindItem:${sy}")
        binding.configList.apply {
            (0 until this.childCount).forEach { index ->
                val view = this.getChildAt(index)
                sy = sy - view.height - Utils.dip2px(requireContext(), 8f)
                LogUtil.print("index:${index}   scrollY:${sy}")
                if (sy <= 0) {
                    val tag = view.tag
                    if (tag != null && tag is PhotoUseViewHolder) {
                        if (tag.tagEntity != null) {
                            adapter.clearSelected()
                            val entity = tag.tagEntity
                            if (entity is ViewConfigEntity) {
                                entity.isUserSelected = true
                            } else if (entity is VisitPhotoActivityEntity) {
                                entity.isUserSelected = true
                            }

                            adapter.notifyDataSetChanged()
                        }

                    } else if (tag != null && tag is ActivityDetailViewHolder) {
                        if (tag.tagEntity != null) {
                            adapter.clearSelected()
                            val entity = tag.tagEntity
                            if (entity is VisitPhotoActivityEntity) {
                                entity.isUserSelected = false
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                    // Leaves the apply block, which ends the walk at the first child that crosses
                    // the top.
                    return@apply
                }
            }
        }

    }

    /**
     * Adds up each child's height plus the 8 dp gap until the first child whose tag entity equals
     * the argument, and returns that offset, or -1 if no child matches. Example: with heights 300
     * and 400 and a 24 px gap, the second child's entity gives 324.
     */
    fun findItemScrollY(any: Any): Int {
        var scrollY = 0
        binding.configList.apply {
            (0 until this.childCount).forEach { index ->
                val view = this.getChildAt(index)
                val tag = view.tag
                if (tag != null && tag is PhotoUseViewHolder) {
                    if (any == tag.tagEntity) {
                        return scrollY
                    }
                } else if (tag != null && tag is ActivityDetailViewHolder) {
                    if (any == tag.tagEntity) {
                        return scrollY
                    }
                }
                scrollY = scrollY + view.height + Utils.dip2px(requireContext(), 8f)
            }
        }
        return -1
    }

    /**
     * Saving here covers leaving by back, by finish or by going to the background.
     */
    override fun onPause() {
        super.onPause()
        saveCache()
    }

    /**
     * The draft key holds the plan item id; a null id becomes the text "null" through the string
     * template, so all items with no id share one key.
     */
    private fun cacheKey(): String {
        return "cache|photo|${mPlanVisitListItemEntity?.id}"
    }

    /**
     * Writes the same map that submit would send, so loadCache can replay it through loadHis; when
     * the form is read-only or the draft has been used up, it stores an empty string and clears
     * the notSave flag.
     */
    fun saveCache() {
        val mmkv: MMKV = MMKV.defaultMMKV()

        if (isEdit && isCache) {

            val mapData: HashMap<String, Any?> = adapter.toRequest(config)
            mapData.putAll(dataMap)
            mapData.putAll(adapter.toRequestActivity())
            if (visitType == "helpDefense") {
                mapData.put("qualifiedFlag", mVisitQualified)
            }
            mmkv.putString(
                cacheKey(), GsonUtil.toJson(mapData)
            )
            LogUtil.print("Save:${cacheKey()}")
        } else {
            mmkv.putString(cacheKey(), "")
            saveNotSave(mPlanVisitListItemEntity?.id, false)
        }
    }

    /**
     * A non-empty draft replaces hisData; JSON that cannot be parsed is ignored and leaves hisData
     * as it was.
     */
    fun loadCache() {
        val mmkv: MMKV = MMKV.defaultMMKV()
        val jsonStr = mmkv.getString(cacheKey(), "")
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                val entity = VisitStepStatusItemEntity(
                    JsonParser().parse(jsonStr)
                )
                hisData = entity
            } catch (e: Exception) {

            }

        }
        LogUtil.print("Load:${cacheKey()} json:${jsonStr}")
    }

    /**
     * Replays stored data into the adapter: for each field and sub code the pictures become
     * TYPE_URL items, activities are parsed from activityPhoto and appended, and the column is
     * rebuilt. Any exception is only printed, so a partial restore can remain in place.
     */
    private fun loadHis() {
        hisData?.apply {
            LogUtil.print("------------------update-------------------")
            LogUtil.print(this.abstractDynamicTemplateModel?.toString())
            try {
                if (this.abstractDynamicTemplateModel?.isJsonObject == true) {
                    this.abstractDynamicTemplateModel!!.asJsonObject?.apply {

                        adapter.data.forEachIndexed first@{ index, any ->
                            if (any is ViewConfigEntity) {
                                val array = this.get(any.fieldCode)


                                // The earlier data is dropped for fields that have no photo config
                                // yet, because sub codes come only from config.
                                if (config == null || !config!!.containsKey(any.fieldCode)) {
                                    return@first
                                }
                                val configVO = config!![any.fieldCode]
                                if (array != null && array.isJsonObject) {
                                    configVO!!.sub?.forEach {
                                        val itemArray = array!!.asJsonObject!!.get(it.code)
                                        if (itemArray != null && !itemArray.isJsonNull) {
                                            val hasPicList: List<PictureEntity?>? =
                                                Gson().fromJson(
                                                    itemArray,
                                                    pictureListTypeToken().type
                                                )
                                            if (any.photoUserMap == null) {
                                                any.photoUserMap = HashMap()
                                            }
                                            val photoUserList: ArrayList<PhotoItemData> =
                                                ArrayList()
                                            hasPicList?.forEach { pictureEntity ->
                                                val itemData =
                                                    PhotoItemData(PhotoItemData.TYPE_URL, "")
                                                itemData.picture = pictureEntity
                                                photoUserList.add(itemData)
                                            }
                                            // The TYPE_ADD item always goes last, after the
                                            // restored pictures, so the add slot follows them.
                                            photoUserList.add(PhotoItemData(PhotoItemData.TYPE_ADD, ""))
                                            any.photoUserMap!![it.code ?: ""] = photoUserList
                                        }
                                    }

                                }

                            }
                        }
                        val array = this.get("activityPhoto")
                        if (array != null && !array.isJsonNull) {
                            val activityList: List<VisitPhotoActivityEntity>? = Gson().fromJson(
                                array,
                                activityListTypeToken().type
                            )

                            activityList?.forEachIndexed { index, any ->
                                any?.photoAlbumList =  any?.photoAlbumList?.sortedWith(albumSortComparator())
                                any?.photoAlbumList?.forEach {
                                    val photoUserList: ArrayList<PhotoItemData> =
                                            ArrayList()
                                    it.pictureList?.forEach { pictureEntity ->
                                        val itemData =
                                                PhotoItemData(PhotoItemData.TYPE_URL, "")
                                        itemData.picture = pictureEntity
                                        photoUserList.add(itemData)
                                    }
                                    photoUserList.add(PhotoItemData(PhotoItemData.TYPE_ADD, ""))
                                    it.photoUserList = photoUserList
                                }

                            }
                            // Restored activities are appended after the config fields, the same
                            // place the terminal fetch puts them.
                            if (activityList != null && activityList.size > 0) {
                                adapter.addData(activityList)
                            }
                        }

                        // The stored flag is resolved against the sfa_visit_qualified dictionary
                        // through loadHisDictCallback instead of being set directly.
                        if (visitType == "helpDefense") {
                            val qualifiedFlag = this.get("qualifiedFlag")
                            if (qualifiedFlag != null && !qualifiedFlag.isJsonNull) {
                                val flagValue = qualifiedFlag.asString
                                if (!TextUtils.isEmpty(flagValue)) {
                                    mViewModel.dictData(
                                        "sfa_visit_qualified",
                                        loadHisDictCallback(flagValue, this@VisitPhotoFragment)
                                    )
                                }
                            }
                        }
                        // Renders once after all restored lists and activities have been attached.
                        notifyDataSetChanged()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Starts the first load; with no mapping entity in the intent no request is made and the form
     * stays empty.
     */
    override fun initData() {
        mVisitMappingEntity?.apply {
            setProgressVisible(true)
            mViewModel.visitMappingConfig(formCode, stepCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Returns true to take over the back press when any picture is flagged userNotSave: it records
     * the persistent notSave flag and shows the confirm dialog, whose false answer finishes the
     * screen; otherwise it returns false so the default back handling runs.
     */
    override fun onBackPressed(): Boolean {
        LogUtil.print("--------------onBackPressed-------------")
        setProgressVisible(true)
        if (adapter.checkNotSave(config)) {
            saveNotSave(mPlanVisitListItemEntity?.id, true)
            LogUtil.print("--------------onBackPressed true-------------")
            setProgressVisible(false)
            VisitPhotoConfirmDialog.show(baseActivity) {
                if (!it) {
                    finish()
                }
            }
            return true
        } else {
            setProgressVisible(false)
            return false
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_photo_layout
    }


    /**
     * Holds the mixed section list of ViewConfigEntity and VisitPhotoActivityEntity items; every
     * method skips items of any other type.
     */
    class DataAdapter() :
        BaseQuickAdapter<Any, PhotoItemViewHolder>(R.layout.item_photo_left_title_layout) {

        override fun convert(holder: PhotoItemViewHolder, item: Any) {
            if (item is ViewConfigEntity) {
                holder.bindData(item)
                // INVISIBLE, not GONE, keeps the card spaces so that field rows line up with
                // activity rows.
                holder.binding.card.visibility = View.INVISIBLE
                holder.binding.cardJoin.visibility = View.INVISIBLE
            } else if (item is VisitPhotoActivityEntity) {
                holder.bindData(item)

            }
        }


        /**
         * Used before a new entry is marked, so at most one entry shows as selected.
         */
        fun clearSelected() {
            data.forEach {
                if (it is ViewConfigEntity) {
                    it.isUserSelected = false
                } else if (it is VisitPhotoActivityEntity) {
                    it.isUserSelected = false
                }
            }
        }

        /**
         * Builds fieldCode to (subCode to pictures), keeping only TYPE_URL items that have a
         * picture. Sub codes missing from photoUserMap are skipped, and because the entry is
         * written inside the item loop, a sub with an empty list adds no key. Example: sub a
         * holding two URL pictures and an add item gives {field: {a: [p1, p2]}}.
         */
        fun toRequest(config: HashMap<String, VisitPhotoConfig>?): HashMap<String, Any?> {
            val mapData = HashMap<String, Any?>()
            data.forEach any@{ any ->
                if (any is ViewConfigEntity) {
                    if (config == null || !config.containsKey(any.fieldCode)) {
                        return@any
                    }
                    val configVO = config[any.fieldCode]
                    val itemParam = HashMap<String, Any?>()
                    configVO!!.sub?.forEach {
                        val photoUseList = if (any.photoUserMap?.containsKey(it.code) == true) {
                            any.photoUserMap!![it.code]
                        } else {
                            return@forEach
                        }
                        val pictureList = ArrayList<PictureEntity>()
                        photoUseList?.forEach { photoItemData ->
                            if (photoItemData.type == PhotoItemData.TYPE_URL) {
                                if (photoItemData.picture != null) {
                                    pictureList.add(photoItemData.picture!!)
                                }
                            }
                            itemParam[it.code ?: ""] = pictureList
                        }

                    }

                    mapData.put(any.fieldCode ?: "", itemParam)
                }
            }
            return mapData
        }

        /**
         * Copies each album's pictures into its pictureList as a side effect. An activity counts
         * as joined if any album has a picture, and a joined activity fails when any required
         * album is empty, which shows a toast and returns false. Activities without any pictures
         * pass; for example, two required albums with photos in only one fails.
         */
        fun checkActivity(): Boolean {
            data.forEach { any ->
                if (any is VisitPhotoActivityEntity) {
                    var isJoin = false
                    any.photoAlbumList?.forEach {
                        val pictureList = ArrayList<PictureEntity>()
                        it?.photoUserList?.forEach { photoItemData ->
                            if (photoItemData.type == PhotoItemData.TYPE_URL) {
                                if (photoItemData.picture != null) {
                                    pictureList.add(photoItemData.picture!!)
                                }
                            }
                        }
                        it?.pictureList = pictureList
                        if (pictureList.size > 0) {
                            isJoin = true
                        }
                    }

                    if (isJoin) {
                        any.photoAlbumList?.forEach {
                            if (it.required == true && (it.pictureList == null || it.pictureList?.size == 0)) {
                                ToastUtils.showLong("活动:${any.activityName} 拍照项目: ${it.albumName}未完成！")
                                return false
                            }
                        }
                    }
                }
            }
            return true
        }

        /**
         * Returns true at the first picture flagged userNotSave, in either the config field subs
         * or the activity albums; if none is flagged, it returns false.
         */
        fun checkNotSave(config: HashMap<String, VisitPhotoConfig>?): Boolean {
            data.forEach any@{ any ->
                if (any is ViewConfigEntity) {
                    if (config == null || !config.containsKey(any.fieldCode)) {
                        return@any
                    }
                    val configVO = config[any.fieldCode]
                    configVO!!.sub?.forEach {
                        val photoUseList = if (any.photoUserMap?.containsKey(it.code) == true) {
                            any.photoUserMap!![it.code]
                        } else {
                            return@forEach
                        }
                        val pictureList = ArrayList<PictureEntity>()
                        photoUseList?.forEach { photoItemData ->
                            if (photoItemData.type == PhotoItemData.TYPE_URL) {
                                if (photoItemData.picture != null) {
                                    if (photoItemData.picture?.userNotSave
                                            ?: false
                                    ) {
                                        return true
                                    }
                                }
                            }
                        }

                    }
                } else if (any is VisitPhotoActivityEntity) {
                    any.photoAlbumList?.forEach { it ->
                        it?.photoUserList?.forEach { photoItemData ->
                            if (photoItemData.type == PhotoItemData.TYPE_URL) {
                                if (photoItemData.picture != null) {
                                    if (photoItemData.picture?.userNotSave ?: false) {
                                        return true
                                    }
                                }
                            }
                        }

                    }
                }
            }
            return false
        }

        /**
         * Refreshes each album's pictureList from its photo items and returns the whole activity
         * entities under activityPhoto, including those without pictures; with no activities the
         * list is empty but the key is still present.
         */
        fun toRequestActivity(): HashMap<String, Any?> {
            val mapData = HashMap<String, Any?>()
            val activityPhoto = ArrayList<Any>()
            data.forEach any@{ any ->
                if (any is VisitPhotoActivityEntity) {
                    any.photoAlbumList?.forEach {
                        val pictureList = ArrayList<PictureEntity>()
                        it?.photoUserList?.forEach { photoItemData ->
                            if (photoItemData.type == PhotoItemData.TYPE_URL) {
                                if (photoItemData.picture != null) {
                                    pictureList.add(photoItemData.picture!!)
                                }
                            }
                        }
                        it?.pictureList = pictureList
                    }
                    activityPhoto.add(any)
                }
            }
            mapData.put(
                "activityPhoto", activityPhoto
            )
            return mapData
        }
    }


    /**
     * One row of the left list, showing a field or activity name, a marker when required, and the
     * selected state.
     */
    class PhotoItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val binding: ItemPhotoLeftTitleLayoutBinding = ItemPhotoLeftTitleLayoutBinding.bind(itemView)

        fun bindData(data: ViewConfigEntity) {
            binding.title.text = data.fieldName ?: ""
            if (data.required ?: false) {
                binding.titleUnit.visibility = View.VISIBLE
            } else {
                binding.titleUnit.visibility = View.GONE
            }

            // A selected row gets a filled background with white text; an unselected row is
            // transparent, with the marker in the accent color.
            if (data.isUserSelected) {
                binding.root.setBackgroundColor(itemView.context.getCompatColor(R.color.color_D90C35))
                binding.title.setTextColor(itemView.context.getCompatColor(R.color.white))
                binding.titleUnit.setTextColor(itemView.context.getCompatColor(R.color.white))
            } else {
                binding.root.setBackgroundColor(itemView.context.getCompatColor(R.color.color_transparent))
                binding.title.setTextColor(itemView.context.getCompatColor(R.color.color_666666))
                binding.titleUnit.setTextColor(itemView.context.getCompatColor(R.color.color_D90C35))
            }
        }


        /**
         * For activities the marker also shows when activityJoinFlag is true, even if the activity
         * is not required.
         */
        fun bindData(data: VisitPhotoActivityEntity) {
            binding.title.text = data.activityName ?: ""
            if (data.required == true) {
                binding.titleUnit.visibility = View.VISIBLE
            } else {
                binding.titleUnit.visibility = View.GONE
            }
            binding.card.visibility = View.VISIBLE
            if (data.activityJoinFlag == true) {
                binding.titleUnit.visibility = View.VISIBLE
                binding.cardJoin.visibility = View.VISIBLE
            } else {
                binding.cardJoin.visibility = View.GONE
            }

            if (data.isUserSelected) {
                binding.root.setBackgroundColor(itemView.context.getCompatColor(R.color.color_D90C35))
                binding.title.setTextColor(itemView.context.getCompatColor(R.color.white))
                binding.titleUnit.setTextColor(itemView.context.getCompatColor(R.color.white))
            } else {
                binding.root.setBackgroundColor(itemView.context.getCompatColor(R.color.color_transparent))
                binding.title.setTextColor(itemView.context.getCompatColor(R.color.color_666666))
                binding.titleUnit.setTextColor(itemView.context.getCompatColor(R.color.color_D90C35))
            }
        }

    }

    /**
     * The header view above an activity's album photos in the right column, with a collapsible
     * remark.
     */
    private class ActivityDetailViewHolder(itemView: View) : BaseViewHolder(itemView) {
        companion object {
            /**
             * Inflates without attaching, then adds the view to the end of the column and tags it
             * with its holder so that the scroll lookups can reach tagEntity from the view.
             */
            fun create(viewGroup: ViewGroup): ActivityDetailViewHolder {
                val itemView: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_visit_photo_activity_detail_layout, viewGroup, false)
                val viewHolder = ActivityDetailViewHolder(itemView)
                viewGroup.addView(viewHolder.itemView)
                viewHolder.itemView.tag = viewHolder
                return viewHolder
            }
        }

        val binding: ItemVisitPhotoActivityDetailLayoutBinding = ItemVisitPhotoActivityDetailLayoutBinding.bind(itemView)
        var tagEntity: Any? = null
        /**
         * Kept per holder; since every rebuild creates new holders, a remark goes back to
         * collapsed after each rebuild.
         */
        var isOpen = false


        fun bindData(
            data: VisitPhotoActivityEntity?
        ) {
            binding.detail.text = data?.remark ?: ""
            binding.titleName.text = data?.activityName ?: ""
            binding.time.text = TimeUtil.parseFormat(data?.activityStartDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd") + " ~ " + TimeUtil.parseFormat(data?.activityEndDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")
            // Remarks longer than 12 characters get the toggle, collapsed to 1 line and expanded
            // to 20; shorter ones show up to 20 lines with no toggle.
            val length = data?.remark?.length ?: 0
            if (length > 12) {
                binding.more.visibility = View.VISIBLE
                if (isOpen) {
                    binding.detail.maxLines = 20
                    binding.more.text = "收起"
                    setRightDrawable(
                        binding.more,
                        R.drawable.vector_arrow_more_up
                    )
                } else {
                    binding.detail.maxLines = 1
                    binding.more.text = "展开"
                    setRightDrawable(
                        binding.more,
                        R.drawable.vector_arrow_more_dow
                    )
                }
            } else {
                binding.more.visibility = View.GONE
                binding.detail.maxLines = 20
            }
            // The click flips isOpen and applies the same line count, label and arrow as the
            // initial binding.
            onClick(binding.more) {
                isOpen = !isOpen
                if (isOpen) {
                    binding.detail.maxLines = 20
                    binding.more.text = "收起"
                    setRightDrawable(
                        binding.more,
                        R.drawable.vector_arrow_more_up
                    )
                } else {
                    binding.detail.maxLines = 1
                    binding.more.text = "展开"
                    setRightDrawable(
                        binding.more,
                        R.drawable.vector_arrow_more_dow
                    )
                }
            }
        }


        /**
         * setCompoundDrawables draws nothing without bounds, so the bounds are set to the
         * drawable's minimum size first.
         */
        private fun setRightDrawable(view: TextView, resId: Int) {
            val imgDrawable = DrawableHelper.getDrawable(view.context, resId)
            imgDrawable.setBounds(0, 0, imgDrawable.minimumWidth, imgDrawable.minimumHeight)
            view.setCompoundDrawables(null, null, imgDrawable, null)
        }
    }

    /**
     * The notSave flag has its own key next to the draft, so other screens can call
     * checkNotUploadImage with just the id; it reads false when never set.
     */
    companion object {

        fun cacheKeySave(id: String?): String {
            return "cache|photo|${id}|notSave"
        }

        fun saveNotSave(id: String?, isNotSave: Boolean) {
            val mmkv = MMKV.defaultMMKV()
            mmkv.putBoolean(cacheKeySave(id), isNotSave)
        }

        fun checkNotUploadImage(id: String?): Boolean {
            val mmkv = MMKV.defaultMMKV()
            return mmkv.getBoolean(cacheKeySave(id), false)
        }

    }
}
