package com.biz.dayao.ui.image

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.biz.dayao.api.ApiService
import com.biz.dayao.ui.base.BaseActivity
import com.bumptech.glide.Glide

/**
 * Full-screen viewer for the images passed to start, one page each, with "n/total" at the bottom.
 * A tap closes it; a long press offers to save the image to the album.
 */
class ShowImageActivity : BaseActivity() {
    companion object {
        const val KEY_URLS = "KEY_URLS"

        /**
         * Each entry is a full URL, a local file path or uri, or a server file code.
         */
        @JvmStatic
        fun start(activity: Activity, urls: List<String?>) {
            val intent = Intent(activity, ShowImageActivity::class.java)
            intent.putStringArrayListExtra(KEY_URLS, ArrayList(urls.map { it ?: "" }))
            activity.startActivity(intent)
        }

        private fun toLoadable(url: String): String =
            if (url.contains("http") || url.startsWith("/") || url.contains("://")) url
            else ApiService.serviceImageUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val urls = intent.getStringArrayListExtra(KEY_URLS)?.map { toLoadable(it) } ?: emptyList()
        val pager = ViewPager(this)
        val indicator = TextView(this).apply {
            setTextColor(Color.WHITE)
            textSize = 16f
            setPadding(0, 0, 0, (24 * resources.displayMetrics.density).toInt())
        }
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                imageView.setOnClickListener { finish() }
                imageView.setOnLongClickListener {
                    save(urls[position])
                    true
                }
                Glide.with(this@ShowImageActivity).load(urls[position]).into(imageView)
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indicator.text = "${position + 1}/${urls.size}"
            }
        })
        indicator.text = if (urls.isEmpty()) "" else "1/${urls.size}"
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        root.addView(pager, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        root.addView(indicator, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        setContentView(root)
    }

    private fun save(url: String) {
        if (!url.startsWith("http")) return
        ShowImageStorageConfirmDialog.show(this) {
            if (it) {
                DownloadImageUtil(this).downloadFile(url, "${System.currentTimeMillis()}.jpg")
            }
        }
    }
}
