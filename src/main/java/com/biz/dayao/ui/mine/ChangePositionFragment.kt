/*
 * Lets the user pick one of their positions and switch to it. The view model is created in
 * onAttach. initData subscribes to the list and switch results and then requests the list. An item
 * counts as current when both its positionCode and userName match the logged-in user. Taps move a
 * single selection, and commit calls changePosition only when the chosen item differs from the
 * current one. On success the new jwt is stored, a PositionChangeEvent is posted and the screen
 * closes.
 */
package com.biz.dayao.ui.mine

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.PositionChangeEvent
import com.biz.dayao.entity.rep.PositionInfoEntity
import com.biz.dayao.entity.req.PositionReq
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.MainViewModel
import org.greenrobot.eventbus.EventBus

class ChangePositionFragment : BaseLiveDataFragment<MainViewModel>() {

    private lateinit var rvPosition: RecyclerView
    private lateinit var mAdapter: CommonAdapter<PositionInfoEntity>

    private var mCurrentChoosePos: PositionInfoEntity? = null

    override fun getLayout(): Int = R.layout.fragment_change_position

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Created here so mViewModel is ready before later lifecycle callbacks such as initData
        // use it.
        initViewModel(MainViewModel::class.java)
    }


    override fun initData() {
        mViewModel.positionInfoLiveData.observe(this@ChangePositionFragment) {
            dismissProgressView()

            // Marks the user's current position, which needs both positionCode and userName to
            // match.
            it.forEach { item ->
                if (item.positionCode == Global.instance().userInfo?.positionCode &&
                    item.userName == Global.instance().userInfo?.userName
                ) {
                    item.isSelected = true
                }
            }
            // mCurrentChoosePos is not set here, so the pre-marked current item is not treated as
            // a choice.
            mAdapter.setNewInstance(it)

        }

        mViewModel.changePositionLiveData.observe(this@ChangePositionFragment) {
            dismissProgressView()
            // A null result only hides the progress view and the screen stays open.
            if (it != null) {

                // Only the token is replaced; the safe call skips the assignment when mLoginEntity
                // is null.
                Global.instance().mLoginEntity?.jwt = it.jwt

                showToast("职位切换成功")
                // Posted before finish so that subscribers can refresh for the new position.
                EventBus.getDefault().post(PositionChangeEvent())
                finish()
            }
        }

        showProgressView()
        mViewModel.getPositionInfo()
    }

    override fun initView() {
        setTitle("切换职位")
        rvPosition = findViewById(R.id.rvPosition)
        rvPosition.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_change_position) { holder, item ->
            holder.setText(R.id.tvPosition, item.positionName)
            holder.setText(R.id.tvOrg, item.orgName)
            val view = holder.getView<ImageView>(R.id.iv_choose)
            if (item.isSelected) {
                view.setBackgroundResource(R.drawable.cb_selected)
            } else {
                view.setBackgroundResource(R.drawable.cb_unselected)
            }
        }
        rvPosition.adapter = mAdapter
        // Single selection: in a list of 4, tapping index 2 sets item 2 selected and the other
        // three unselected, records item 2 as the choice, then redraws the whole list.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.forEachIndexed { index, positionInfoEntity ->
                if (position == index) {
                    positionInfoEntity.isSelected = true
                    mCurrentChoosePos = positionInfoEntity
                } else {
                    positionInfoEntity.isSelected = false
                }
            }
            mAdapter.notifyDataSetChanged()

        }

        // The request is sent only after a tap has chosen an item that differs in positionCode or
        // userName. Choosing the current item again just closes the screen.
        findViewById<View>(R.id.tvCommit).onClick {
            //没有做改变，也没有切换
            if (mCurrentChoosePos != null &&
                (mCurrentChoosePos?.positionCode != Global.instance().userInfo?.positionCode
                        || mCurrentChoosePos?.userName != Global.instance().userInfo?.userName)
            ) {

                showProgressView()
                // The !! holds because the condition above checked mCurrentChoosePos for null.
                mViewModel.changePosition(PositionReq(mCurrentChoosePos!!.positionCode))
            } else {
                finish()
            }
        }
    }
}
