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

    // Property form of isLoadMore() for the callers that read it as a property.
    val isLoadMore: Boolean
        @JvmName("loadMore") get() = isLoadMore()
}
