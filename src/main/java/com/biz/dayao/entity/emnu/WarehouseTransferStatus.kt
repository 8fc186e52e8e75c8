/*
 * Warehouse transfer statuses, each pairing a numeric string code with a title. Helpers map a code
 * to its title and back, and pick a text color and border drawable for the code.
 */
package com.biz.dayao.entity.emnu

import android.content.Context
import android.graphics.drawable.Drawable

import com.biz.dayao.R
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getCompatDrawable

enum class WarehouseTransferStatus(var code: String, var title: String) {
    WAIY("1", "待审核"),
    COMPLETE("2", "已完成"),
    CANCEL("3", "已取消");

    companion object {
        /**
         * Exact match on the code; an unknown or null code gives "".
         */
        fun getByCode(code: String?): String {
            for (status in WarehouseTransferStatus.values()) {
                if (status.code == code) return status.title
            }
            return ""
        }

        /**
         * Unlike getByCode, an unmatched title yields null.
         */
        fun getCodeByTitle(title: String?): String? {
            for (status in WarehouseTransferStatus.values()) {
                if (status.title == title) return status.code
            }
            return null
        }

        /**
         * "1" gives colorPrimary and "2" gives the 00763E color. Every other value, including "3"
         * and null, falls to grey.
         */
        fun getTextColorByCode(code: String?, context: Context): Int {
            return if (code == WAIY.code) {
                context.getCompatColor(R.color.colorPrimary)
            } else if (code == COMPLETE.code) {
                context.getCompatColor(R.color.color_00763E)
            } else {
                context.getCompatColor(R.color.color_999999)
            }
        }

        /**
         * Follows the same mapping as the text color: red border for "1", green for "2", grey for
         * any other value.
         */
        fun getBgColorByCode(code: String?, context: Context): Drawable? {
            return if (code == WAIY.code) {
                context.getCompatDrawable(R.drawable.stroke_corner2_red)
            } else if (code == COMPLETE.code) {
                context.getCompatDrawable(R.drawable.stroke_corner2_green)
            } else {
                context.getCompatDrawable(R.drawable.stroke_corner2_grey)
            }
        }
    }
}
