/*
 * Empty event class; it carries no fields, only its type.
 */
package com.biz.dayao.ui.daily.visit

public class SignOutEvent
