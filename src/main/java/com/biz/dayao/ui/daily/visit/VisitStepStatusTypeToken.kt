/*
 * Keeps one TypeToken for the visit step status entity and hands the same instance to every
 * caller.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.google.gson.reflect.TypeToken

/**
 * The anonymous subclass lets Gson read the entity type at runtime.
 */
private var visitStepStatusItemType: TypeToken<VisitStepStatusItemEntity> = object : TypeToken<VisitStepStatusItemEntity>() {}

internal fun visitStepStatusTypeToken() = visitStepStatusItemType
