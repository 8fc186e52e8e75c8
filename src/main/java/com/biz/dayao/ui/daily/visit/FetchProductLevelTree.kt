/*
 * Suspending call that fetches the product level tree through the shared ApiService instance.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService

/**
 * Takes no parent code, unlike fetchProductLevelTreeChild, which fetches child levels.
 */
suspend fun fetchProductLevelTree() = ApiService.getInstance().productLevelTree()
