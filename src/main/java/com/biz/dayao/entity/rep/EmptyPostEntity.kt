package com.biz.dayao.entity.rep

/**
 * 空请求体, 序列化为 {}
 */
class EmptyPostEntity
