package com.biz.dayao.ui.active

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.biz.dayao.AppRun
import com.biz.dayao.R
import com.biz.dayao.entity.rep.ConsumerListEntity
import com.biz.dayao.entity.rep.ConsumerRuleEntity
import com.biz.dayao.entity.rep.ExecuteDealerEntity
import com.biz.dayao.entity.req.ConsumerEditReq
import com.biz.dayao.ui.active.consumer.ConsumerEditFragment
import com.biz.dayao.ui.work.execute.ExecuteCustomerDetailFragment
import com.google.gson.Gson
import com.biz.dayao.entity.rep.ExecuteListEntity
import com.biz.dayao.ui.active.consumer.ConsumerChooseCustomerFragment
import com.biz.dayao.ui.active.consumer.ConsumerMainFragment
import com.biz.dayao.ui.b2b.freezer.JobsUi
import com.biz.dayao.ui.b2b.freezer.JobsUi.Companion.DICT
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.work.execute.ExecuteDealerFormFragment
import com.biz.dayao.ui.work.execute.ExecuteTabFragment
import com.biz.dayao.ui.work.execute.predetermine.PredetermineExeTerminalDetailFragment
import com.biz.dayao.ui.work.execute.predetermine.PredetermineExeTerminalTabFragment
import android.widget.TextView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * With the tall qualifier each screen is 1600dp high, so more rows of its lists and forms are laid
 * out at once than on a default-size screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MarketingJobsTest : JobsUi() {

    /**
     * Builds an activity-rule JSON with one photo heading and one note entry, both marked needFlag
     * Y; more is spliced in before the closing brace, so it has to begin with a comma, as in the
     * calls that add heldFlag, terminal and finishStatus fields.
     */
    private fun rule(id: String, more: String = "") = """{"id":"$id","activityCode":"A001","activityName":"夏日品鉴会","activityNote":"买二送一",
        "expenseNote":"每场500元","activityStatus":"process","fileHeadList":[{"photoName":"门头","photoNote":"清晰可见","needFlag":"Y","supportUploadFlag":"Y"}],
        "shorthandList":[{"shorthandTitle":"参与人数","inputHint":"请输入","needFlag":"Y"}]$more}"""

    /**
     * A fragment of backend entries without its surrounding braces, to be spliced into a larger
     * object: the source dictionary under JobsUi's DICT key, the rule for a1, a watermark text,
     * and a two-terminal page in which t1 is unfinished (finishStatus 0) and t2 finished (1).
     */
    private val consumer = """"$DICT": [{"dictCode":"s1","dictValue":"厂家活动"}], "GET /b2b-dealer/v1/promotionConsumerActivity/findInfoById": ${rule("a1")},
        "POST /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAllStepAndWatermarkById": "水印",
        "GET /b2b-dealer/v1/promotionConsumerActivityTerminal/findByConditions": {"content":[{"id":"t1","terminalName":"好再来","flowCode":"F001",
            "finishStatus":"0","terminalAddress":"一路1号","joinDate":"2024-06-02","salesmanCode":"s9","salesmanName":"李业务"},
            {"id":"t2","terminalName":"老地方","finishStatus":"1"}],"last":true,"totalElements":2}"""

    /**
     * Built from the same a1, A001 and s1 values as the consumer fixture, so the screens opened
     * with it ask for data that the seeded responses answer.
     */
    private val activity = ConsumerListEntity("a1", "A001", "2024-08-31 23:59:59", "s1", "夏日品鉴会", null, "2024-06-01 00:00:00",
        "process", null, null, 1, "T001", null, null, 2)

    @Test
    fun j87_browseConsumerActivitiesAndTheirTerminals() {
        // Besides the consumer fixture, this seeds one dealer with one contact and one activity
        // with waitNum 2 and finishNum 1, which the activity list shows as the two counts checked
        // once it opens.
        val backend = AppRun.backend("""{$consumer,
            "GET /crm-sfa/v1/mobile/clientVo/findByConditions": {"records":[{"clientCode":"D1","clientName":"一号经销商","clientContactVos":[{"contactName":"李四","contactPhone":"138"}]}],"current":1,"pages":1},
            "GET /b2b-dealer/v1/promotionConsumerActivity/findByConditions": {"content":[{"id":"a1","activityCode":"A001","activityName":"夏日品鉴会","activitySource":"s1",
                "activityStartDate":"2024-06-01 00:00:00","activityEndDate":"2024-08-31 23:59:59","waitNum":2,"finishNum":1}],"last":true,"totalElements":1}}""")
        dealerStaff(userClass = 0)
        val dealers = AppRun.open(AppRun.host(), ConsumerChooseCustomerFragment::class.java)
        until { shows(dealers, "一号经销商", "联系人：李四") }
        // single() fails if the dealer list asked more than once; the one request must filter by
        // clientType dealer.
        assertEquals("dealer", backend.calls("clientVo/findByConditions").single().param("clientType"))
        clickRow(dealers, R.id.rvList)
        // Clicking the row starts a FragmentParentActivity from the dealer screen, and next builds
        // that activity from the started intent.
        val list = AppRun.next(dealers, FragmentParentActivity::class.java)
        until { shows(list, "消费者活动", "夏日品鉴会", "2场", "1场") }
        val asked = backend.calls("promotionConsumerActivity/findByConditions")
        // The first page, counted from 0, of in-progress activities is asked for with the chosen
        // dealer's code D1.
        assertTrue(asked.any { it.param("dealerCode") == "D1" && it.param("activityStatus") == "process" && it.param("page") == "0" })
        clickRow(list, R.id.rvOrders)
        val main = AppRun.next(list, FragmentParentActivity::class.java)
        // The findInfoById rule carries no dates, so the dates shown come from the chosen list
        // row, cut to their day part.
        until { shows(main, "活动编码：A001", "活动时间：2024-06-01 ~ 2024-08-31", "厂家活动", "买二送一", "每场500元", "门头：", "清晰可见") }
        assertEquals("a1", backend.calls("promotionConsumerActivity/findInfoById").single().param("id"))
        // The terminals live on the pager's second page; setting currentItem loads that tab.
        main.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        until { shows(main, "好再来", "F001", "待完成", "一路1号") }
        // The terminal page is asked for by activity code A001, not by the id a1.
        assertEquals("A001", backend.calls("promotionConsumerActivityTerminal/findByConditions").last().param("activityCode"))
    }

    @Test
    fun j88_enrolATerminalInAConsumerActivity() {
        // Adds a one-terminal line list for the picker and a create endpoint that answers true.
        val backend = AppRun.backend("""{$consumer,
            "GET /crm-mdm/v1/linemanageterminal/findByConditions": {"records":[{"terminalCode":"T1","terminalName":"好再来","terminalAddress":"一路1号"}],"current":1,"pages":1},
            "POST /b2b-dealer/v1/promotionConsumerActivityTerminal/create": true}""")
        dealerStaff()
        val main = AppRun.open(AppRun.host(), ConsumerMainFragment::class.java) { putExtra("KEY_PARAM1", activity); putExtra("KEY_PARAM2", "D1") }
        // The add entry must be visible, not merely present, before it is clicked.
        until { shows(main, "买二送一") && main.findViewById<View>(R.id.layoutAdd).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.layoutAdd).performClick()
        // The newest dialog is recognised as the add dialog by its terminal-name field.
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvTerminalName) != null }
        val add = ShadowDialog.getLatestDialog()
        add.findViewById<View>(R.id.tvTerminalName).performClick()
        // The terminal picker is started from the main screen, not from the dialog, so next is
        // asked about main.
        val terminals = AppRun.next(main, FragmentParentActivity::class.java)
        until { shows(terminals, "好再来") }
        clickRow(terminals, R.id.rvList)
        // Picking a row finishes the picker at once; the wait that follows checks that the add
        // dialog then shows the chosen terminal.
        assertTrue(terminals.isFinishing)
        until { dialogShows("好再来") }
        add.findViewById<View>(R.id.tvCommit).performClick()
        // Committing the add dialog starts the edit screen, again from the main screen.
        val edit = AppRun.next(main, FragmentParentActivity::class.java)
        until { shows(edit, "夏日品鉴会", "终端：好再来", "门头：", "参与人数") }
        addGalleryPhoto(edit, item(edit.findViewById(R.id.rvList)).findViewById(R.id.rvImage))
        // Both conditions are waited for, since a sent upload request alone does not show that the
        // image list has taken the new photo.
        until { backend.calls("fileUpload/default").isNotEmpty() && item(edit.findViewById(R.id.rvList)).findViewById<RecyclerView>(R.id.rvImage).adapter!!.itemCount == 2 }
        item(edit.findViewById(R.id.rvNote)).findViewById<EditText>(R.id.tvNoteContent).setText("30人")
        edit.findViewById<View>(R.id.tvCommit).performClick()
        // The commit dialog names the salesman; choosing tvDo before tvCommit sends the done
        // state, which arrives as finishStatus 1.
        until { dialogShows("张三") }
        val commit = ShadowDialog.getLatestDialog()
        commit.findViewById<View>(R.id.tvDo).performClick()
        commit.findViewById<View>(R.id.tvCommit).performClick()
        until { backend.calls("promotionConsumerActivityTerminal/create").isNotEmpty() }
        val sent = body(backend, "promotionConsumerActivityTerminal/create")
        // tenantCode carries D1, the dealer code handed to the main screen as KEY_PARAM2.
        assertEquals("D1", sent["tenantCode"].asString)
        assertEquals("A001", sent["activityCode"].asString)
        // heldFlag 0 goes with picking a listed terminal such as T1; the session path in the next
        // test sends 1 instead.
        assertEquals("0", sent["heldFlag"].asString)
        assertEquals("T1", sent["terminalCode"].asString)
        assertEquals("1", sent["finishStatus"].asString)
        assertEquals("u1", sent["salesmanCode"].asString)
        // The typed note arrives as the first shorthand entry's inputText, and the single uploaded
        // photo as one file under the first heading.
        assertEquals("30人", sent["shorthandList"].asJsonArray[0].asJsonObject["inputText"].asString)
        assertEquals(1, sent["fileHeadList"].asJsonArray[0].asJsonObject["fileList"].asJsonArray.size())
        // The edit screen finishes after the create answers true, and the toast then confirms the
        // enrolment.
        until { edit.isFinishing }
        assertEquals("参与成功", toast())
    }

    @Test
    fun enrolmentNeedsATerminalOrASessionAndADoneOneItsPhotosAndNotes() {
        val backend = AppRun.backend("""{$consumer, "POST /b2b-dealer/v1/promotionConsumerActivityTerminal/create": true}""")
        dealerStaff()
        val main = AppRun.open(AppRun.host(), ConsumerMainFragment::class.java) { putExtra("KEY_PARAM1", activity); putExtra("KEY_PARAM2", "D1") }
        until { shows(main, "买二送一") }
        main.findViewById<View>(R.id.layoutAdd).performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rbOther) != null }
        val add = ShadowDialog.getLatestDialog()
        // The sleep is wall-clock time, which AppRun.pass does not move, so consecutive commit
        // clicks are always more than half a second apart in real time; 100 ms of looper time then
        // lets the refusal toast appear.
        fun refusal(d: Dialog): String? { Thread.sleep(510); d.findViewById<View>(R.id.tvCommit).performClick(); AppRun.pass(100); return toast() }
        // The add dialog checks in order: a terminal first, then for the other-session choice a
        // session name, then a located address; each correction uncovers the next refusal.
        assertEquals("请选择终端", refusal(add))
        add.findViewById<RadioButton>(R.id.rbOther).isChecked = true
        assertEquals("请填写场次名称", refusal(add))
        add.findViewById<EditText>(R.id.etOtherSession).setText("周末场")
        assertEquals("请先定位举办地址", refusal(add))

        // Opened directly with a hand-built ConsumerEditReq that carries the session name, which
        // skips the location step the add dialog still asks for.
        val edit = AppRun.open(AppRun.host(), ConsumerEditFragment::class.java) {
            putExtra("KEY_PARAM1", Gson().fromJson(rule("a1"), ConsumerRuleEntity::class.java))
            putExtra("KEY_PARAM2", ConsumerEditReq("D1", "A001", "1", "二路2号", "", "2024-06-05", sessionName = "周末场"))
        }
        until { shows(edit, "门头：") }
        edit.findViewById<View>(R.id.tvCommit).performClick()
        until { dialogShows("张三") }
        val commit = ShadowDialog.getLatestDialog()
        commit.findViewById<View>(R.id.tvDo).performClick()
        // Choosing done requires the rule's photo heading, which is marked needFlag Y, so with no
        // photo taken the commit is refused.
        assertEquals("请完成门头拍照", refusal(commit))
        // Switching to not done lets the same commit through without a photo.
        commit.findViewById<View>(R.id.tvUnDo).performClick()
        // Its toast is not checked: this click is expected to send the create request, and the
        // request then carries finishStatus 0 with heldFlag 1 for the session.
        refusal(commit)
        until { backend.calls("promotionConsumerActivityTerminal/create").isNotEmpty() }
        val sent = body(backend, "promotionConsumerActivityTerminal/create")
        assertEquals("0", sent["finishStatus"].asString)
        assertEquals("1", sent["heldFlag"].asString)
        assertEquals("周末场", sent["sessionName"].asString)
    }

    @Test
    fun anEnrolledTerminalIsUpdatedAndAFinishedOneIsOnlyShown() {
        // Seeds two detail responses keyed by their query string: t1 unfinished and t2 finished,
        // both with heldFlag 0.
        val backend = AppRun.backend("""{$consumer,
            "GET /b2b-dealer/v1/promotionConsumerActivityTerminal/findInfoById?id=t1": ${rule("t1", ""","heldFlag":"0","terminalCode":"T1","terminalName":"好再来","finishStatus":"0"""")},
            "GET /b2b-dealer/v1/promotionConsumerActivityTerminal/findInfoById?id=t2": ${rule("t2", ""","heldFlag":"0","terminalName":"老地方","finishStatus":"1"""")},
            "PATCH /b2b-dealer/v1/promotionConsumerActivityTerminal/update": true}""")
        dealerStaff()
        val main = AppRun.open(AppRun.host(), ConsumerMainFragment::class.java) { putExtra("KEY_PARAM1", activity); putExtra("KEY_PARAM2", "D1") }
        main.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        until { shows(main, "好再来", "老地方", "已完成") }
        clickText(main, "老地方")
        // next needs a started intent, so the wait lets the click's start happen before it is
        // taken.
        until { shadowOf(main).peekNextStartedActivity() != null }
        val finished = AppRun.next(main, FragmentParentActivity::class.java)
        until { shows(finished, "终端：老地方") }
        // A finished terminal opens read-only, with its commit button gone.
        assertEquals(View.GONE, finished.findViewById<View>(R.id.tvCommit).visibility)
        clickText(main, "好再来")
        until { shadowOf(main).peekNextStartedActivity() != null }
        val edit = AppRun.next(main, FragmentParentActivity::class.java)
        until { shows(edit, "终端：好再来") }
        edit.findViewById<View>(R.id.tvCommit).performClick()
        // The update dialog names the salesman already stored on row t1, not the signed-in user.
        until { dialogShows("李业务") }
        // Commit is clicked without tvDo, so the update keeps finishStatus 0, and salesmanCode
        // stays s9 from the terminal row.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCommit).performClick()
        until { backend.calls("promotionConsumerActivityTerminal/update").isNotEmpty() }
        val sent = body(backend, "promotionConsumerActivityTerminal/update")
        assertEquals("t1", sent["id"].asString)
        assertEquals("s9", sent["salesmanCode"].asString)
        assertEquals("0", sent["finishStatus"].asString)
    }

    /**
     * Shared execution responses: one consumer activity with 3 joined dealers, its statistics (5
     * dealers in all, 3 joined, 2 waiting), the per-dealer table for D1 with 4 terminals split
     * into 1 qualified, 1 not qualified and 2 awaiting review, and a qualifiedSubmit that answers
     * true.
     */
    private val execute = """
        "GET /crm-dms/v1/promotionActivityExecute/findExecuteByConditions": {"records":[{"activityCode":"C001","activityName":"品鉴活动","activityType":"consumer","joinDealerNum":3}],"current":1,"pages":1},
        "POST /crm-dms/v1/promotionActivityExecute/findExecuteInfo": {"activityCode":"C001","activityName":"品鉴活动","activityStartDate":"2024-06-01 00:00:00",
            "activityEndDate":"2024-06-30 00:00:00","areaName":"华中区","areaCodes":["A1"],"dealerVo":{"allDealerNum":5,"joinDealerNum":3,"satyDealerNum":2},
            "terminalVo":{"qualifiedNum":1,"notQualifiedNum":1,"satyAuditNum":2}},
        "POST /crm-dms/v1/promotionActivityExecute/findAreaExecuteInfo": {"list":[{"dealerName":"一号经销商","dealerCode":"D1","activityCode":"C001","activityType":"consumer",
            "terminalNum":"4","qualifiedNum":"1","notQualifiedNum":"1","satyAuditNum":"2"}],"totalTerminalNum":"4","totalQualifiedNum":"1","totalNotQualifiedNum":"1","totalSatyAuditNum":"2"},
        "POST /crm-dms/v1/promotionActivityQualifiedRecord/qualifiedSubmit": true"""

    @Test
    fun j89_reviewConsumerActivityExecution() {
        val backend = AppRun.backend("""{$execute,
            "POST /crm-dms/v1/promotionActivityExecute/findDealerExecutePage": {"records":[{"flowCode":"F1","terminalName":"好再来","linkPersonName":"李四","dealerName":"一号经销商",
                "executeFile":{"photoTime":"2024-06-02 10:00","checkAddress":"一路1号","offsetDistance":"12","headList":[{"albumName":"门头","fileList":[{"fileCode":"img1"}]}]},
                "recordList":[{"createName":"王经理","createTime":"2024-06-03","remark":"陈列不足"}]}],"current":1,"pages":1}}""")
        dealerStaff()
        val tabs = AppRun.open(AppRun.host(), ExecuteTabFragment::class.java) { putExtra("KEY_TYPE", "consumer") }
        // 3 is the listed activity's joinDealerNum.
        until { shows(tabs, "品鉴活动", "3") }
        // The activity list is filtered by the type passed as KEY_TYPE and by in-progress status.
        assertTrue(backend.calls("findExecuteByConditions").any { it.param("activityType") == "consumer" && it.param("activityStatus") == "process" })
        clickRow(tabs, R.id.rvOrders)
        val stats = AppRun.next(tabs, FragmentParentActivity::class.java)
        // 5 is allDealerNum from the statistics response.
        until { shows(stats, "2024-06-01 ~ 2024-06-30", "华中区", "5") }
        assertEquals("C001", body(backend, "findExecuteInfo")["activityCode"].asString)
        stats.findViewById<View>(R.id.layoutDetail).performClick()
        val dealers = AppRun.next(stats, FragmentParentActivity::class.java)
        until { shows(dealers, "合计", "一号经销商", "华中区") }
        // The table also shows a totals row, so the dealer row is not the first one and is picked
        // by index 2.
        clickRow(dealers, R.id.rvList, 2)
        val terminals = AppRun.next(dealers, FragmentParentActivity::class.java)
        // The offsetDistance of 12 is shown in metres, and each record as its creator followed by
        // the remark.
        until { shows(terminals, "好再来", "李四", "偏移12米", "王经理：", "陈列不足") }
        val page = body(backend, "findDealerExecutePage")
        assertEquals("D1", page["dealerCode"].asString)
        assertEquals("C001", page["activityCode"].asString)
        // tvAction marks the terminal qualified, which is sent as qualifiedFlag 1 together with
        // the row's flowCode F1.
        rowWith(terminals, "好再来").findViewById<View>(R.id.tvAction).performClick()
        until { backend.calls("qualifiedSubmit").isNotEmpty() }
        val qualified = body(backend, "qualifiedSubmit")
        assertEquals("F1", qualified["flowCode"].asString)
        assertEquals("1", qualified["qualifiedFlag"].asString)
        // The comment goes through the same submit endpoint, so the wait counts two calls and the
        // body checked after it is expected to be the second, carrying the remark.
        rowWith(terminals, "好再来").findViewById<View>(R.id.tvActionComment).performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etReason) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etReason).setText("照片模糊")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSure).performClick()
        until { backend.calls("qualifiedSubmit").size == 2 }
        val comment = body(backend, "qualifiedSubmit")
        assertEquals("F1", comment["flowCode"].asString)
        assertEquals("照片模糊", comment["remark"].asString)
    }

    @Test
    fun j90_reviewOrderMeetingContracts() {
        val backend = AppRun.backend("""{$execute,
            "POST /crm-dms/v1/promotionActivityExecute/findDealerExecutePage": {"records":[{"flowCode":"F2","terminalName":"好再来","activityAmount":1000,
                "dealerName":"一号经销商","createName":"王五"}],"current":1,"pages":1},
            "GET /crm-dms/v1/promotionActivityExecute/findOrderMeetingInfoByFlowCode": {"id":"m1","flowCode":"F2","activityName":"秋季订货会","activityAmount":1000,
                "receiptAmount":800,"dealerName":"一号经销商","createName":"王五","approvePerson":"赵六",
                "groupList":[{"id":"g1","groupNumber":"1","quantity":2,"remainQuantity":1,"productList":[{"productName":"冰红茶","leastNum":"5","alreadyQuantity":"3"}]}]}}""")
        dealerStaff()
        val dealers = AppRun.open(AppRun.host(), ExecuteDealerFormFragment::class.java) {
            putExtra("KEY_PARAM1", ExecuteListEntity("B001", "秋季订货会", "ballast", 1)); putExtra("KEY_TYPE", "ballast")
        }
        until { shows(dealers, "订货会合约", "一号经销商") }
        clickRow(dealers, R.id.rvList, 2)
        val contracts = AppRun.next(dealers, FragmentParentActivity::class.java)
        // activityAmount 1000 is shown with two decimals as ¥1000.00.
        until { shows(contracts, "秋季订货会", "好再来", "¥1000.00", "待审批", "王五") }
        clickText(contracts, "好再来")
        val detail = AppRun.next(contracts, FragmentParentActivity::class.java)
        // receiptAmount 800 shows as ¥800.00, groupNumber 1 becomes the group label, quantity 2
        // the choice count and remainQuantity 1 the count still to be taken.
        until { shows(detail, "秋季订货会", "¥800.00", "赵六", "组别1本品", "（任选2件）", "待提：1", "冰红茶", "单品最低限量") }
        assertEquals("F2", backend.calls("findOrderMeetingInfoByFlowCode").single().param("flowCode"))
        detail.findViewById<View>(R.id.tvNoAction).performClick()
        // Rejecting reloads the detail, so a second info request marks that the submit has
        // finished; that submit carries qualifiedFlag 0.
        until { backend.calls("findOrderMeetingInfoByFlowCode").size == 2 }
        val sent = body(backend, "qualifiedSubmit")
        assertEquals("F2", sent["flowCode"].asString)
        assertEquals("0", sent["qualifiedFlag"].asString)
    }

    @Test
    fun aPassedContractShowsItsRecordsAndACommentReloadsIt() {
        // Only the submit and a detail with qualifiedFlag 1 and one record are seeded, so the
        // detail screen makes no other request.
        val backend = AppRun.backend("""{"POST /crm-dms/v1/promotionActivityQualifiedRecord/qualifiedSubmit": true,
            "GET /crm-dms/v1/promotionActivityExecute/findOrderMeetingInfoByFlowCode": {"flowCode":"F2","activityName":"秋季订货会","qualifiedFlag":"1",
                "recordList":[{"createName":"王经理","createTime":"2024-06-03","remark":"陈列不足"}]}}""")
        dealerStaff()
        val detail = AppRun.open(AppRun.host(), PredetermineExeTerminalDetailFragment::class.java) { putExtra("KEY_PARAM1", "F2"); putExtra("KEY_PARAM2", "好再来") }
        until { shows(detail, "好再来", "秋季订货会", "王经理：", "陈列不足") }
        // A passed contract shows its pass action in white text.
        assertEquals(android.graphics.Color.WHITE, detail.findViewById<TextView>(R.id.tvAction).currentTextColor)
        detail.findViewById<View>(R.id.tvActionComment).performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etReason) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etReason).setText("补拍门头")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSure).performClick()
        // A comment reloads the detail as well, counted here by the second info request.
        until { backend.calls("findOrderMeetingInfoByFlowCode").size == 2 }
        val sent = body(backend, "qualifiedSubmit")
        assertEquals("F2", sent["flowCode"].asString)
        assertEquals("补拍门头", sent["remark"].asString)
    }

    @Test
    fun aReviewerNarrowsToTheWeekNeedsCommentTextAndSeesARefusal() {
        // The submit answers with a $code of 500 and a message; ${'$'} puts a literal dollar sign
        // into the raw string.
        val backend = AppRun.backend("""{"POST /crm-dms/v1/promotionActivityExecute/findDealerExecutePage": {"records":[{"flowCode":"F1","terminalName":"好再来"}]},
            "POST /crm-dms/v1/promotionActivityQualifiedRecord/qualifiedSubmit": {"${'$'}code":500,"${'$'}message":"已过审核期"}}""")
        dealerStaff()
        val terminals = AppRun.open(AppRun.host(), ExecuteCustomerDetailFragment::class.java) {
            putExtra("KEY_PARAM1", ExecuteListEntity("M001", "门店布置", "ambient", 1)); putExtra("KEY_TYPE", "ambient")
            putExtra("KEY_PARAM2", ExecuteDealerEntity("一号经销商", "1", "0", "0", "1", "M001", null, "ambient", null, "D1"))
        }
        until { shows(terminals, "氛围营造", "门店布置", "好再来") }
        terminals.findViewById<View>(R.id.tvWeek).performClick()
        // The week filter resends the page request with timeType 3, still for dealer D1.
        until { backend.calls("findDealerExecutePage").map { JsonParser.parseString(it.body).asJsonObject }.any { it["timeType"]?.asString == "3" && it["dealerCode"].asString == "D1" } }
        rowWith(terminals, "好再来").findViewById<View>(R.id.tvActionComment).performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvSure) != null }
        // With an empty reason the comment dialog refuses, and the next assertions show that
        // nothing was sent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSure).performClick()
        assertEquals("请输入评论内容", toast())
        assertTrue(backend.calls("qualifiedSubmit").isEmpty())
        rowWith(terminals, "好再来").findViewById<View>(R.id.tvNoAction).performClick()
        // The backend's message comes back in the error dialog that AppRun.dialogMessage reads.
        until { AppRun.dialogMessage() == "已过审核期" }
        // The refused submit still went out, with qualifiedFlag 0 from the reject action.
        assertEquals("0", body(backend, "qualifiedSubmit")["qualifiedFlag"].asString)
    }

    @Test
    fun eachTerminalTabKeepsItsOwnStatusWhenAPeriodIsChosen() {
        val backend = AppRun.backend("""{"POST /crm-dms/v1/promotionActivityExecute/findDealerExecutePage": {"records":[{"flowCode":"F1","terminalName":"好再来"}]}}""")
        dealerStaff()
        val terminals = AppRun.open(AppRun.host(), ExecuteCustomerDetailFragment::class.java) {
            putExtra("KEY_PARAM1", ExecuteListEntity("M001", "门店布置", "ambient", 1)); putExtra("KEY_TYPE", "ambient")
            putExtra("KEY_PARAM2", ExecuteDealerEntity("一号经销商", "1", "0", "0", "1", "M001", null, "ambient", null, "D1"))
        }
        until { shows(terminals, "门店布置", "好再来") }
        terminals.findViewById<View>(R.id.tvWeek).performClick()
        // Each of the two tabs asks with its own dataType, 0 and 1, under the week period; the set
        // comparison needs both values and no other.
        until { backend.calls("findDealerExecutePage").map { JsonParser.parseString(it.body).asJsonObject }.filter { it["timeType"]?.asString == "3" }.map { it["dataType"]?.asString }.toSet() == setOf("0", "1") }
    }

    @Test
    fun aKeywordSearchOfContractsSendsTheKeyword() {
        val backend = AppRun.backend("""{"POST /crm-dms/v1/promotionActivityExecute/findDealerExecutePage": {"records":[{"flowCode":"F2","terminalName":"好再来"}]}}""")
        dealerStaff()
        val contracts = AppRun.open(AppRun.host(), PredetermineExeTerminalTabFragment::class.java) {
            putExtra("KEY_PARAM1", ExecuteListEntity("B001", "秋季订货会", "ballast", 1))
            putExtra("KEY_PARAM2", ExecuteDealerEntity("一号经销商", "1", "0", "0", "1", "B001", null, "ballast", null, "D1"))
        }
        until { shows(contracts, "秋季订货会", "好再来") }
        val search = contracts.findViewById<EditText>(R.id.etSearch)
        search.setText("好再来")
        // An Enter key-down dispatched on the field sets off the search request that the wait then
        // looks for.
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        until { backend.calls("findDealerExecutePage").any { JsonParser.parseString(it.body).asJsonObject["keyWord"]?.asString == "好再来" } }
    }
}
