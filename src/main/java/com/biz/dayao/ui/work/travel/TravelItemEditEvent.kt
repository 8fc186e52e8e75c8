/*
 * Declares an empty class with no fields, members or behavior.
 */
package com.biz.dayao.ui.work.travel

class TravelItemEditEvent {
}
