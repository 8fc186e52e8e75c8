/*
 * Describes one field through nullable codes, names, ordering strings and flags, plus mutable
 * selection and photo state.
 */
package com.biz.dayao.entity.rep

import com.biz.dayao.util.PhotoItemData

data class ViewConfigEntity(
    var array: Boolean?,
    var collection: Boolean?,
    var controllKey: ControllKey?,
    var fieldClass: String?,
    var fieldCode: String?,
    var fieldName: String?,
    var groupIndex: String?,
    var modifiable: Boolean?,
    var required: Boolean?,
    var sortIndex: String?
) {
    /**
     * Body properties stay out of the generated equals, hashCode, copy and toString.
     */
    var isUserSelected: Boolean = false
    var photoUserMap: HashMap<String, ArrayList<PhotoItemData>>? = null
}
