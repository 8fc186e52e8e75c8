/*
 * Shows the signed-in user's profile, taken from Global's userInfo, in the fragment_user_center
 * layout. initView binds ten text fields and two rows. initData then copies the user's fields into
 * them. initData writes to lateinit fields, so it must run after initView, or the first access
 * throws UninitializedPropertyAccessException.
 */
package com.biz.dayao.ui.mine

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.MainViewModel

class UserCenterFragment : BaseLiveDataFragment<MainViewModel>() {
    private lateinit var tvContent1: TextView
    private lateinit var tvContent2: TextView
    private lateinit var tvContent3: TextView
    private lateinit var tvContent4: TextView
    private lateinit var tvContent5: TextView
    private lateinit var tvContent6: TextView
    private lateinit var tvContent7: TextView
    private lateinit var tvContent8: TextView
    private lateinit var tvContent9: TextView
    private lateinit var tvContent10: TextView
    /**
     * Rows for the customer name and code; initData only ever makes them visible and never hides
     * them.
     */
    private lateinit var layout9: LinearLayout
    private lateinit var layout10: LinearLayout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers the shared MainViewModel on attach, before any view setup.
        initViewModel(MainViewModel::class.java)
    }

    override fun initData() {
        // When userInfo is null, apply is skipped and every field keeps the text the layout gives
        // it.
        Global.instance().userInfo?.apply {
            tvContent1.text = userCode
            tvContent2.text = fullName
            tvContent3.text = userPhone
            tvContent4.text = positionName
            tvContent5.text = positionLevelName
            tvContent6.text = parentFullName
            tvContent7.text = orgName
            // userClass 0 gets the first label and leaves rows 9 and 10 as the layout sets them.
            // Any other value, for example 1 or -1, gets the second label and reveals both
            // customer rows.
            if(userClass == 0){
                tvContent8.text = "北辰用户"
            }else{
                tvContent8.text = "经销商用户"
                layout9.visibility = View.VISIBLE
                layout10.visibility = View.VISIBLE
                tvContent9.text = b2bCustomerName
                tvContent10.text = b2bCustomerCode
            }
        }
    }

    override fun initView() {
        // The title is set here along with the view binding, so it appears even when userInfo is
        // null.
        setTitle("个人信息")
        tvContent1 = findViewById(R.id.tvContent1)
        tvContent2 = findViewById(R.id.tvContent2)
        tvContent3 = findViewById(R.id.tvContent3)
        tvContent4 = findViewById(R.id.tvContent4)
        tvContent5 = findViewById(R.id.tvContent5)
        tvContent6 = findViewById(R.id.tvContent6)
        tvContent7 = findViewById(R.id.tvContent7)

        tvContent8 = findViewById(R.id.tvContent8)
        tvContent9 = findViewById(R.id.tvContent9)
        tvContent10 = findViewById(R.id.tvContent10)
        layout9 = findViewById(R.id.layout9)
        layout10 = findViewById(R.id.layout10)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_user_center
    }
}
