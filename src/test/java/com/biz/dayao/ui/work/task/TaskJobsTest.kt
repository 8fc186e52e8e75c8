package com.biz.dayao.ui.work.task

import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskJobsTest {

    private val dict = """"GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions": [{"dictCode":"t1","dictValue":"巡店"}]"""

    @Test
    fun j45_browseMyTasks() {
        val backend = AppRun.backend("""{$dict,
            "GET /crm-sfa/v1/workTask/workTaskReceve/findByConditions": {"records":[{"receveId":"r1","taskTitle":"t1","content":"去门店","executeStatus":"0","senderName":"李四"}],"total":1}}""")
        AppRun.login()
        val a = AppRun.open(AppRun.host(), TaskListFragment::class.java)
        AppRun.pass(600)
        AppRun.waitFor { backend.calls("workTaskReceve/findByConditions").isNotEmpty() && AppRun.texts(a.window.decorView).contains("去门店") }
        val t = AppRun.texts(a.window.decorView)
        println(t)
        assertTrue(t.containsAll(listOf("巡店", "去门店", "待执行", "李四", "共1个")))
        assertEquals("1", backend.calls("workTaskReceve/findByConditions").single().param("pageNumber"))
    }
}
