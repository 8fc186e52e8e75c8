/*
 * Shows the signed-in user's avatar, name, position level and organisation, and opens the user
 * center or settings screen on tap. A MainViewModel delivers user info through userLiveData. Each
 * non-null value is cached in Global, drawn into the views and announced with a
 * UserInfoChangeEvent. onResume asks for user info only when Global holds none, while a
 * PositionChangeEvent always asks again. The observer writes to the lateinit views assigned in
 * initView, so those lookups must have run before the first value arrives.
 */
package com.biz.dayao.ui.mine

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.biz.dayao.BuildConfig
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.event.PositionChangeEvent
import com.biz.dayao.entity.rep.UserInfoEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.DensityUtil
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.MainViewModel
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MineFragment : BaseLiveDataFragment<MainViewModel>(){
    private lateinit var ivAvatar: ImageView
    private lateinit var tvUserName: TextView
    private lateinit var tvLevelName: TextView
    private lateinit var tvUserOrg: TextView
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach so that mViewModel exists before onResume or the event handler call
        // into it.
        initViewModel(MainViewModel::class.java, "MineFragment")
    }

    override fun initData() {
        mViewModel.userLiveData.observe(this, Observer<UserInfoEntity> {
            it?.apply {
                // Caching here lets onResume skip the network request on later visits.
                Global.instance().userInfo = this
                // The corner radius is 40dp converted to pixels for the current screen density.
                GlideUtils.getInstance().displayCornerImage(
                    requireContext(),
                    this.userHeadUrl,
                    ivAvatar,
                    DensityUtil.dp2px(40f)
                )
                tvUserName.text = fullName
                // An empty or null level shows nothing; otherwise it is appended as a suffix, e.g.
                // a level "Manager" becomes " - Manager" after the name.
                tvLevelName.text =
                    if (TextUtils.isEmpty(positionLevelName)) "" else " - $positionLevelName"
                // TextUtils.isEmpty treats null and "" alike, so both show the placeholder instead
                // of the labelled organisation.
                tvUserOrg.text = if (TextUtils.isEmpty(orgName)) "无" else "所属组织:$orgName"
                // Posted only after Global is updated, so subscribers that read
                // Global.instance().userInfo see the new value.
                EventBus.getDefault().post(UserInfoChangeEvent())
            }
        })
    }

    override fun initView() {
        ivAvatar = findViewById(R.id.iv_user_avatar)
        tvUserName = findViewById(R.id.tv_user_name)
        tvLevelName = findViewById(R.id.tv_level_name)
        tvUserOrg = findViewById(R.id.tv_user_org)
        findViewById<View>(R.id.layoutInfo).onClick {
            IntentBuilder.Builder()
                .startParentActivity(
                    requireActivity(),
                    UserCenterFragment::class.java
                )
        }
        findViewById<View>(R.id.layoutSystem).onClick {
            IntentBuilder.Builder()
                .startParentActivity(
                    requireActivity(),
                    SettingFragment::class.java
                )
        }

        //debug
        if (BuildConfig.DEBUG) {
            // Only in debug builds, a long press on the info row writes false under the MMKV key
            // shown and confirms with a toast; returning true consumes the long press.
            findViewById<View>(R.id.layoutInfo).setOnLongClickListener(object :View.OnLongClickListener{
                override fun onLongClick(v: View?): Boolean {
                    MMKV.defaultMMKV().putBoolean("debug|isOnlyPhoto", false)
                    ToastUtils.showLong("已打开图片选择功能")
                    return true
                }
            })
        }

    }

    override fun getLayout(): Int {
        return R.layout.fragment_mine
    }

    override fun onResume() {
        super.onResume()
        // Requests user info only when nothing is cached; the result comes back through
        // userLiveData.
        if (Global.instance().userInfo == null) {
            mViewModel.getUserInfo()
        }
    }

    @Subscribe
    public fun onPositionChangeEvent(entity: PositionChangeEvent) {
        Log.e("测试是否收到消息", "mine")
        // Requests again regardless of the cache, so the level and organisation lines are redrawn
        // through the observer.
        mViewModel.getUserInfo()
    }
}
