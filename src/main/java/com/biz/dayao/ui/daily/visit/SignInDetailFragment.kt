/*
 * Shows one step of a client visit as a dynamic form, with a header card that describes the
 * client. initView reads the plan item, step mapping, visit config and an optional JSON snapshot
 * of earlier answers from the activity intent, then registers two LiveData observers. It also
 * builds the ConfigViewHolder, whose custom-widget callback fills dataMap from those entities.
 * initData asks the view model for the step's form config; when that arrives, the holder builds
 * the fields and restores the snapshot. When the visit result arrives, the screen opens
 * VisitStepListFragment, posts SignInEvent and closes.
 */
package com.biz.dayao.ui.daily.visit

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentSignInLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditFragment
import com.biz.dayao.ui.work.customer.CustomerDetailFragment
import com.biz.dayao.ui.work.customer.TerminalDetailFragment
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.ConfigViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignInDetailFragment : BaseLiveDataFragment<VisitViewModel>() {
	
	var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
	var mVisitMappingEntity: VisitMappingEntity? = null
	var mVisitConfigEntity: VisitConfigEntity? = null
	var mConfigViewHolder: ConfigViewHolder? = null
	/**
	 * Values supplied by the custom-widget callback rather than typed by the user, keyed by field
	 * code.
	 */
	private val dataMap = HashMap<String, Any?>()
	/**
	 * Stored inside dataMap by reference, so anything later written here is visible through
	 * dataMap.
	 */
	private val locationMap = HashMap<String, Any?>()
	private var filterVisit: String? = null
	private var visitType: String? = null
	private var mQueryLocUtil: QueryLocUtil? = null
	/**
	 * Earlier answers for this step, parsed from the KEY_DATA extra; stays null when that extra is
	 * null or empty.
	 */
	private var hisData: VisitStepStatusItemEntity? = null
	lateinit var binding: FragmentSignInLayoutBinding
	/**
	 * Dictionary code to display text, used to label the terminal status and level; rebuilt by
	 * setStatusDictList and setLevelDictList.
	 */
	var mapStatus = HashMap<String, String>()
	var mapLevel = HashMap<String, String>()
	
	override fun getLayout(): Int {
		return R.layout.fragment_sign_in_layout
	}
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Creating the view model on attach makes mViewModel usable before initView registers
		// observers on it.
		initViewModel(VisitViewModel::class.java)
		observeErrorLiveData(mViewModel)
	}
	
	/**
	 * Clears first, so a null list leaves the map empty; null codes or values become "", and
	 * duplicate codes keep the last value.
	 */
	fun setStatusDictList(dictList: List<DictEntity>?) {
		mapStatus.clear()
		dictList?.forEach {
			mapStatus[it.dictCode ?: ""] = it.dictValue ?: ""
		}
	}
	
	fun setLevelDictList(dictList: List<DictEntity>?) {
		mapLevel.clear()
		dictList?.forEach {
			mapLevel[it.dictCode ?: ""] = it.dictValue ?: ""
		}
	}
	
	override fun initView() {
		visitType = activity?.intent?.getStringExtra("KEY_TYPE")
		filterVisit = activity?.intent?.getStringExtra("KEY_FILTER")
		dataMap.clear()
		mPlanVisitListItemEntity =
				activity?.intent?.getParcelableExtra("KEY_PARAM1")
		mVisitMappingEntity =
				activity?.intent?.getParcelableExtra("KEY_PARAM2")
		mVisitConfigEntity =
				activity?.intent?.getParcelableExtra("KEY_PARAM3")
		val stringExtra2 = activity?.intent?.getStringExtra("KEY_DATA")
		if (!TextUtils.isEmpty(stringExtra2)) {
			val gson = Gson()
			hisData =
					gson.fromJson<VisitStepStatusItemEntity>(
							stringExtra2,
							object :
									TypeToken<VisitStepStatusItemEntity>() {}.type,
					)
		}
		setTitle(mVisitMappingEntity?.stepName)
		// Binds to the already inflated view, so this needs the fragment's view to exist.
		binding =
				FragmentSignInLayoutBinding.bind(requireView())
		// Runs only after initData requests the config; mConfigViewHolder is created further down
		// in initView, and this observer depends on that having happened.
		mViewModel.visitMappingConfigLiveData.observe(
				this,
		) { data ->
			setProgressVisible(false)
			mConfigViewHolder?.initView(data.dynamicFields, false)
			// Audit and help-defense visits skip this, as do non-terminal clients. For a terminal
			// whose current visit number is 1 or 15, selfiePicture becomes required; for number 2
			// it keeps its configured rule.
			if (("audit" != visitType) && ("helpDefense" != visitType) && ("terminal" == mPlanVisitListItemEntity?.clientType)) {
				// 只有终端才需要配置
				mViewModel.visitNumberCurrent { number ->
					// 第1次或第15次拜访时自拍照片为必填
					if (number == 1 || number == 15) {
						mConfigViewHolder?.findByFieldCode("selfiePicture")?.required =
								true
					}
				}
			}
			// Passing the saved template refills the freshly built fields; with no snapshot, null
			// is passed.
			mConfigViewHolder!!.setData(hisData?.abstractDynamicTemplateModel)
		}
		mViewModel.visitLiveData.observe(
				this,
		) { data ->
			setProgressVisible(false)
			// A successful visit reopens the step list with the same filter, plan item, config and
			// type extras. SignInEvent lets listeners refresh, and this screen then closes.
			ToastUtils.showLong("进店成功！")
			IntentBuilder.Builder()
					.putExtra("KEY_FILTER", filterVisit)
					.putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
					.putExtra("KEY_PARAM3", mVisitConfigEntity)
					.putExtra("KEY_TYPE", visitType)
					.startParentActivity(
							requireActivity(),
							VisitStepListFragment::class.java,
					)
			EventBus.getDefault().post(SignInEvent())
			finish()
		}
		mConfigViewHolder = ConfigViewHolder(
				binding.configList,
				mViewModel,
		)
		// Returning true marks the field as handled here; any widget code not listed leaves
		// isSetWid false.
		mConfigViewHolder?.setCustomView { field ->
			var isSetWid = false
			when (field.controllKey?.widgetCode) {
				"simpleLocationWidget" -> {
					isSetWid = true
					binding.cardAddress.visibility = View.VISIBLE
					// Storing the map and then clearing it still leaves dataMap pointing at the
					// same, now empty, locationMap object.
					dataMap[field.fieldCode ?: ""] = locationMap
					locationMap.clear()
				}
				"simpleStoreWidget" -> {
					isSetWid = true
					binding.cardUser.visibility = View.VISIBLE
					mPlanVisitListItemEntity?.also {
						// The store widget gets a name/code/type map under its field code; nothing
						// is stored when the plan item is null.
						dataMap[field.fieldCode
								?: ""] = hashMapOf(
								"storeName" to it.clientName,
								"storeCode" to it.clientCode,
								"storeType" to it.clientType,
						)
					}
				}
				"simpleNotShowWidget" -> {
					isSetWid = true
					// Hidden fields copy one value from the intent entities or the logged-in user
					// into dataMap; an unlisted field code adds nothing.
					when (field.fieldCode) {
						"latitude" -> {
							dataMap["latitude"] = mPlanVisitListItemEntity?.latitude
						}
						"dynamicKey" -> {
							dataMap["dynamicKey"] = mVisitMappingEntity?.stepCode
						}
						"parentCode" -> {
							// The plan item id is written under both "id" and "parentCode".
							dataMap["id"] = mPlanVisitListItemEntity?.id
							dataMap["parentCode"] = mPlanVisitListItemEntity?.id
						}
						"clientRoute" -> {
							dataMap["clientRoute"] = mPlanVisitListItemEntity?.clientRoute
						}
						"longitude" -> {
							dataMap["longitude"] = mPlanVisitListItemEntity?.longitude
						}
						"stepFormOrNot" -> {
							dataMap["stepFormOrNot"] = true
						}
						"visitRealName" -> {
							dataMap["visitRealName"] = Global.instance().userInfo?.userName
						}
						"clientCode" -> {
							dataMap["clientCode"] = mPlanVisitListItemEntity?.clientCode
						}
						"clientName" -> {
							dataMap["clientName"] = mPlanVisitListItemEntity?.clientName
						}
						"clientType" -> {
							dataMap["clientType"] = mPlanVisitListItemEntity?.clientType
						}
						"dynamicFormCode" -> {
							dataMap["dynamicFormCode"] = mVisitMappingEntity?.formCode
						}
						"stepBusinessCode" -> {
							dataMap["stepBusinessCode"] =
									mVisitConfigEntity?.stepBusinessCode
						}
						"visitType" -> {
							dataMap["visitType"] = mVisitMappingEntity?.visitType
						}
					}
				}
			}
			isSetWid
		}
		binding.btnEditAddress.onClick {
			IntentBuilder
					.Builder()
					.putExtra("KEY_ID", mPlanVisitListItemEntity?.clientCode)
					.startParentActivity(
							requireActivity(),
							TerminalDetailEditFragment::class.java,
					)
		}
		// Dealers always get a customer-detail link and no edit button. For other clients, market
		// and review managers get neither the edit button nor a click on the client card. Everyone
		// else gets both, opening TerminalDetailFragment with the code under KEY_DATA.
		if ("dealer" == mPlanVisitListItemEntity?.clientType) {
			// 如果是经销商 默认查看详情
			binding.btnEditAddress.visibility = View.GONE
			
			binding.userLayout.onClick {
				IntentBuilder
						.Builder()
						.putExtra(
								"KEY_ID",
								mPlanVisitListItemEntity?.clientCode,
						)
						.startParentActivity(
								requireActivity(),
								CustomerDetailFragment::class.java,
						)
			}
		} else {
			// 判断登录人角色，部分角色不显示“终端调整”功能
			if (Global.instance()
							.roleMarketManager() || Global.instance()
							.roleReviewManager()
			) {
				binding.btnEditAddress.visibility = View.GONE
			} else {
				binding.btnEditAddress.visibility = View.VISIBLE
				// 设置终端查看详情的跳转
				binding.userLayout.onClick {
					IntentBuilder
							.Builder()
							.putExtra(
									"KEY_DATA",
									mPlanVisitListItemEntity?.clientCode,
							)
							.startParentActivity(
									requireActivity(),
									TerminalDetailFragment::class.java,
							)
				}
			}
		}
		// Each dictionary response calls setUserData, so the header is drawn once per response,
		// and only the later call sees both maps filled.
		mViewModel.dictData("mdm_terminal_level") {
			setLevelDictList(it)
			setUserData()
		}
		mViewModel.dictData("mdm_terminal_status") {
			setStatusDictList(it)
			setUserData()
		}
	}
	
	/**
	 * Fills the client card; it can run several times and rebuilds its text on each run.
	 */
	private fun setUserData() {
		binding.cardUser.visibility = View.VISIBLE
		
		mPlanVisitListItemEntity?.let {
			binding.userName.text = it.clientName ?: ""
			var additional = SimplifySpanBuild()
			// A status label is added only when the code has a dictionary entry. For example,
			// status "A" with mapStatus {"A" to "Open"} gives a blue "Open" label, and each label
			// is followed by "|".
			if (!TextUtils.isEmpty(mPlanVisitListItemEntity?.terminalStatus) &&
					mapStatus.containsKey(mPlanVisitListItemEntity?.terminalStatus)
			) {
				additional.append(
						SpecialLabelUnit(
								mapStatus[mPlanVisitListItemEntity?.terminalStatus]
										?: "",
								requireContext().resources.getColor(R.color.color_1556AD),
								Utils.dip2px(requireContext(), 10.0f).toFloat(),
								requireContext().resources.getColor(
										R.color.color_201556AD,
								),
						)
								.setLabelBgRadius(
										Utils.dip2px(
												requireContext(),
												2.0f,
										)
												.toFloat(),
								)
								.setPadding(
										Utils.dip2px(
												requireContext(),
												2.0f,
										)
												.toInt(),
								)
								.setGravity(SpecialLabelUnit.GRAVITY_CENTER),
				)
				additional.append("|")
			}
			// The client code gets an orange label styled the same way.
			if (!TextUtils.isEmpty(mPlanVisitListItemEntity?.clientCode)) {
				additional.append(
						SpecialLabelUnit(
								mPlanVisitListItemEntity?.clientCode ?: "",
								requireContext().resources.getColor(R.color.color_FF7700),
								Utils.dip2px(requireContext(), 10.0f).toFloat(),
								requireContext().resources.getColor(
										R.color.color_20FF7700,
								),
						)
								.setLabelBgRadius(
										Utils.dip2px(
												requireContext(),
												2.0f,
										)
												.toFloat(),
								)
								.setPadding(
										Utils.dip2px(
												requireContext(),
												2.0f,
										)
												.toInt(),
								)
								.setGravity(SpecialLabelUnit.GRAVITY_CENTER),
				)
				additional.append("|")
			}
			// Color 0 is transparent in ARGB, so only the labels' own colors show.
			binding.tagText?.setTextColor(0)
			binding.tagText.text = additional.build()
			
			if ("terminal" == mPlanVisitListItemEntity?.clientType) {
				binding.userIcon.visibility = View.VISIBLE
				binding.managerUser.text =
						"业务员：${mPlanVisitListItemEntity?.visitRealName ?: ""}"
				mViewModel.terminalDetail(mPlanVisitListItemEntity?.clientCode) {
					// Supplier names are deduplicated through a HashSet and joined with "、", so A,
					// B, A gives "A、B" in hash order; null names add an empty entry.
					val nameSet = HashSet<String>()
					it?.supplys?.forEach { item ->
						nameSet.add(item?.fullName ?: "")
					}
					var supplys = ""
					nameSet.forEachIndexed { index, s ->
						supplys =
								if (index == 0) {
									s
								} else {
									"$supplys、$s"
								}
					}
					binding.managerUser.text = "业务员：" + supplys
				}
			} else {
				binding.userIcon.visibility = View.GONE
				binding.managerUser.text = "授权渠道："
				// The channel text is replaced for every dictionary entry whose code equals the
				// client's channel, so the last match wins; with no match, only the prefix
				// remains.
				mViewModel.dictData("customer_channel_erp") { item ->
					item.forEach {
						if (TextUtils.equals(
										it.dictCode,
										mPlanVisitListItemEntity?.channel,
								)
						) {
							binding.managerUser.text = "授权渠道：" + (it.dictValue ?: "")
						}
					}
				}
			}
			Glide.with(binding.userIcon)
					.load(mPlanVisitListItemEntity?.shopImagePath ?: "")
					.placeholder(R.mipmap.icon_client_logo)
					.apply(RequestOptions().circleCrop())
					.into(binding.userIcon)
		}
		// Dealers get the label "拜访" on the sign text.
		if ("dealer" == mPlanVisitListItemEntity?.clientType) {
			binding.iconSignText.text = "拜访"
		}
	}
	
	override fun initData() {
		// Shows the default round icon until setUserData loads the shop image.
		Glide.with(binding.userIcon)
				.load(R.mipmap.icon_client_logo)
				.apply(RequestOptions().circleCrop())
				.into(binding.userIcon)
		binding.address.text = ""
		binding.warningLayout.onClick {
			IntentBuilder
					.Builder()
					.putExtra(
							"KEY_ID",
							mPlanVisitListItemEntity?.clientCode,
					)
					.putExtra(
							"KEY_DATA",
							mPlanVisitListItemEntity?.id,
					)
					.putExtra("KEY_TYPE", visitType)
					.startParentActivity(
							requireActivity(),
							ErrorSubmitFragment::class.java,
					)
		}
		
		// Review managers and non-terminal clients get no entry to ErrorSubmitFragment.
		if (Global.instance()
						.roleReviewManager() ||
				(
						"terminal" !=
								mPlanVisitListItemEntity
										?.clientType
						)
		) {
			binding.warningLayout.visibility = View.GONE
		}
		binding.iconRefresh.visibility = View.GONE
		binding.iconSign.visibility = View.GONE
		binding.iconSignText.visibility = View.GONE
		binding.btnEditAddress.visibility = View.GONE
		// Without a step mapping, no config is requested and the progress indicator is not shown.
		mVisitMappingEntity?.also {
			setProgressVisible(true)
			mViewModel.visitMappingConfig(it.formCode, it.stepCode)
		}
		loadHisData()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		mQueryLocUtil?.onDestroyView()
	}
	
	private fun loadHisData() {
		// Only a parsed snapshot is shown; it supplies the distance offset and the clock-in place.
		// Missing keys give empty text, while asJsonObject throws if the template or locInfo is
		// not a JSON object.
		val his = hisData ?: return
		val jsonObject = his.abstractDynamicTemplateModel?.asJsonObject
		var offset = jsonObject?.get("offsetDistance")?.asString
		var address =
				jsonObject?.get("locInfo")?.asJsonObject?.get("clockPlace")?.asString
		binding.deviationText.text = offset ?: ""
		binding.address.text = address ?: ""
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Forwarded so that fields started by the holder receive their activity results.
		mConfigViewHolder?.onActivityResult(requestCode, resultCode, data)
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
	}
	
	/**
	 * When an ErrorSubmitEvent reaches this registered instance, the screen closes on the main
	 * thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun event(event: ErrorSubmitEvent) {
		finish()
	}
}
