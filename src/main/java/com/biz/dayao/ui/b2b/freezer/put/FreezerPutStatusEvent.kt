/*
 * Declares an empty class with no fields or methods.
 */
package com.biz.dayao.ui.b2b.freezer.put

class FreezerPutStatusEvent
