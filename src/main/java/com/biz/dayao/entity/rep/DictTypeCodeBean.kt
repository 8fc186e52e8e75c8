package com.biz.dayao.entity.rep

/**
 * 客户标签列表(只作 LiveData 类型, 未读取字段)
 */
class DictTypeCodeBean
