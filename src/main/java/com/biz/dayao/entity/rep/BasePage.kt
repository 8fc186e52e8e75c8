package com.biz.dayao.entity.rep

data class BasePage<T>(
    val current: Int,
    val pages: Int,
    val records: List<T>,
    val size: Int,
    val total: Int
) {
    /**
     * 是否可以加载更多
     */
    fun isLoadMore(): Boolean {
        // Example: current 2 of 3 pages loads more; a single page never does.
        return current < pages && pages > 1
    }
}
