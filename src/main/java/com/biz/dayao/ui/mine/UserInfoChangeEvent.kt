/*
 * Declares an empty class; an instance carries no data, only its type.
 */
package com.biz.dayao.ui.mine

class UserInfoChangeEvent {

}
