/*
 * Marker event with no fields, carrying meaning only by its type.
 */
package com.biz.dayao.entity.event

class ConsumerRefreshEvent
