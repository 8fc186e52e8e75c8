/*
 * Debounces clicks using one timestamp and one button id shared by all callers, so a second click
 * on the same id inside the window is reported as a double click.
 */
package com.biz.dayao.util

object ClickUtil {
    private var lastClickTime: Long = 0
    private const val DIFF: Long = 500
    private var lastButtonId = -1

    /**
     * 判断两次点击的间隔，如果小于500毫秒，则认为是多次无效点击
     * 单一按钮
     */
    fun isFastDoubleClick(): Boolean {
        return isFastDoubleClick(-1, DIFF)
    }

    /**
     * 判断同一按钮两次点击的间隔，如果小于500毫秒，则认为是多次无效点击
     *
     * @param buttonId
     */
    fun isFastDoubleClick(buttonId: Int): Boolean {
        return isFastDoubleClick(buttonId, DIFF)
    }

    /**
     * 判断同一按钮两次点击的间隔，如果小于diff，则认为是多次无效点击
     *
     * @param buttonId
     * @param diff
     */
    fun isFastDoubleClick(buttonId: Int, diff: Long): Boolean {
        val time = System.currentTimeMillis()
        val lastClickTimeT = lastClickTime
        val timeD = time - lastClickTimeT
        // If the clock has moved backwards, the gap is negative; the click counts as valid and the
        // stored state is left unchanged.
        if (timeD < 0) {
            return false
        }
        // A blocked click does not refresh the timestamp. With 500 ms and the same id, clicks at
        // t, t+300 and t+600 give false, true, false. A different id always passes.
        if (lastButtonId == buttonId && lastClickTimeT > 0 && timeD < diff) {
            return true
        }
        lastClickTime = time
        lastButtonId = buttonId
        return false
    }
}
