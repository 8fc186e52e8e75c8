// Stand-in for AMap search's PoiSearch (com.amap.api.services.poisearch): the place search runs on AMap's
// servers, which are not rebuilt here. A search answers its listener, later on the main thread, with a
// successful result holding no places.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * The category and city arguments are dropped in this stub; the SDK's Query keeps them and
         * limits the search by them.
         */
        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
        }

        public String getQueryString() { return queryString; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    /** A circle of radius metres round center; isDistanceSort orders the places nearest first. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
            this.isDistanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return radius; }
        public boolean isDistanceSort() { return isDistanceSort; }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(new PoiResult(query, new ArrayList<>()), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
