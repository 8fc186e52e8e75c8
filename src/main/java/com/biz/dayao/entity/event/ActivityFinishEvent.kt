package com.biz.dayao.entity.event

/**
 * Asks every open BaseActivity except LoginActivity to finish.
 */
class ActivityFinishEvent
