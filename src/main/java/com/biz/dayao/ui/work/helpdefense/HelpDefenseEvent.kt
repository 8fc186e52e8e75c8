/*
 * Declares HelpDefenseEvent, a class with no fields, constructor parameters or methods.
 */
package com.biz.dayao.ui.work.helpdefense

class HelpDefenseEvent
