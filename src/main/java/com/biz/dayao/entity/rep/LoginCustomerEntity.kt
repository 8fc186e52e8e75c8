/*
 * Holds a flag saying whether a choice is needed, plus the Option list to choose from.
 */
package com.biz.dayao.entity.rep

import java.util.ArrayList

data class LoginCustomerEntity(
    val needChoose: Boolean,
    val options: ArrayList<Option>
)
