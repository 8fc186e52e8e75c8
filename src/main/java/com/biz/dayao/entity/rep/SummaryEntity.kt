/*
 * Holds one summary record with its field values, attachments, called users and comment entries,
 * as nullable, mutable properties. Two status checks compare string codes, and a lookup scans the
 * comments for the one written by the recorded scorer that carries a non-negative score.
 */
package com.biz.dayao.entity.rep

import android.text.TextUtils
import java.math.BigDecimal

data class SummaryEntity(
    var callUsers: List<SummaryUserEntity>?,
    var commentList: List<SummaryCommentEntity>?,
    var commentStatus: String?,
    var conclusionAddress: String?,
    var conclusionContent: String?,
    var conclusionDate: String?,
    var conclusionFileList: List<PictureEntity>?,
    var conclusionStatus: String?,
    var conclusionTemplateCode: String?,
    var conclusionType: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var fieldMappingVos: List<SummaryFieldMappingEntity>?,
    var id: String?,
    var isShowLocation: String?,
    var isSupplementary: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var orgCode: String?,
    var orgName: String?,
    var parentPostCode: String?,
    var parentPostName: String?,
    var postCode: String?,
    var postName: String?,
    var remark: String?,
    var score: String?,
    var scorerAccount: String?,
    var scorerName: String?,
    var scorerPosCode: String?,
    var scorerPosName: String?,
    var scoringTime: String?,
    var tenantCode: String?,
    var userHeadUrl: String?,
    var visibleScopeType: String?,
    var positionLevelName: String?
) {

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    var isOpen = false
    /**
     * True only when conclusionStatus is exactly "temp"; a null status gives false.
     */
    fun isCache(): Boolean {
        return "temp" == conclusionStatus
    }

    /**
     * True only when commentStatus is exactly "notComment"; null gives false.
     */
    fun isWaitScore(): Boolean {
        return "notComment" == commentStatus
    }

    // Property forms of isCache() and isWaitScore(), renamed on the JVM so they don't clash.
    val isCache: Boolean
        @JvmName("cache") get() = isCache()
    val isWaitScore: Boolean
        @JvmName("waitScore") get() = isWaitScore()

    /**
     * 获取评分人已评分的评论项
     */
    fun findCommentScoreItem(): SummaryCommentEntity? {
        // Copies the mutable property to a local so the null check smart-casts it for the loop.
        val commentList = commentList
        if (commentList != null) {
            for (commentEntity in commentList) {
                // TextUtils.equals treats two nulls as equal, so a null scorerAccount matches a
                // comment whose userName is null.
                if (TextUtils.equals(scorerAccount, commentEntity.userName)) {
                    // A null score becomes "-1" and is skipped. toInt drops the fraction, so "0.5"
                    // and "-0.5" both give 0 and match. A non-numeric score throws
                    // NumberFormatException.
                    if (BigDecimal(commentEntity.score ?: "-1").toInt() >= 0) {
                        return commentEntity
                    }
                }
            }
        }
        // Also reached when the list is null or empty.
        return null
    }
}
