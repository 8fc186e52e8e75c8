/*
 * Holds one visit step's status record: a raw JSON template model plus audit, form, step and
 * watermark fields, all nullable. The secondary constructor builds an instance from the template
 * alone, and findId reads the id back out of that JSON.
 */
package com.biz.dayao.entity.rep

import com.google.gson.JsonElement

data class VisitStepStatusItemEntity(
    var abstractDynamicTemplateModel: JsonElement?,

    var createAccount: String?,
    var createName: String?,
    var createTime: String?,

    var formCode: String?,

    var id: String?,

    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var stepBusinessCode: String?,
    var stepCode: String?,
    var stepName: String?,
    var visitPlanDetailId: String?,
    var watermarkFlag: Boolean?,
    var watermarkStr: String?
) {

    /**
     * Leaves every other field null, including id, even when the model carries an id, so callers
     * needing it use findId.
     */
    constructor(abstractDynamicTemplateModel: JsonElement?) : this(
        abstractDynamicTemplateModel = abstractDynamicTemplateModel,
        createAccount = null, createName = null, createTime = null,
        formCode = null,
        id = null,
        modifyAccount = null, modifyName = null, modifyTime = null,
        stepBusinessCode = null,
        stepCode = null,
        stepName = null,
        visitPlanDetailId = null,
        watermarkFlag = null,
        watermarkStr = null
    )

    // Reads the "id" member of the template model when it is a JSON object
    fun findId(): String? {
        val value = abstractDynamicTemplateModel
        // Returns null for arrays, primitives, a missing "id" member or an explicit JSON null;
        // asString can throw when "id" is itself an object or an array.
        if (value != null && value.isJsonObject) {
            val e = value.asJsonObject.get("id")
            if (e != null && !e.isJsonNull) {
                return e.asString
            }
        }

        return null
    }
}
