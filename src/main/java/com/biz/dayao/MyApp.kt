/*
 * Application class that sets global pull-to-refresh defaults at construction and initializes the
 * libraries in onCreate. It exposes itself through the static application property, which stays
 * null until the object is constructed.
 */
package com.biz.dayao

import android.app.Application

import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.blankj.utilcode.util.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

class MyApp : Application() {

    companion object {
        private var instance: MyApp? = null

        val application: MyApp? get() {
            return instance
        }
    }

    /**
     * Runs at construction, before onCreate, so these header and footer defaults apply to every
     * SmartRefreshLayout created later.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.color_F7F7F7, R.color.color_4a4a4a)//全局设置主题颜色
            ClassicsHeader(context)//指定为经典Header
        }
        //没有更多数据时的提示文字
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经到底了~"
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context)//指定为经典Footer
        }
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        // 初始化时间日期选择器
        TimePickerUtil.initDefaultPicker(this)

        // Must run before the first Global.instance() call, because Global's init reads the
        // default MMKV store.
        MMKV.initialize(this)
        Utils.init(this)
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);
    }

}
