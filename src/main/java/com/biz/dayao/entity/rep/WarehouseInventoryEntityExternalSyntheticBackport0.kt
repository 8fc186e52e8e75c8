package com.biz.dayao.entity.rep
