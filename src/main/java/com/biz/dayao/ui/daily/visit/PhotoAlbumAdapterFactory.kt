package com.biz.dayao.ui.daily.visit

// Lazy initializer for the fragment's photo album adapter
private object PhotoAlbumAdapterFactory : () -> VisitPhotoFragment.DataAdapter {
    /**
     * Each call builds a new adapter instance; nothing is cached here.
     */
    override fun invoke() = VisitPhotoFragment.DataAdapter()
}
