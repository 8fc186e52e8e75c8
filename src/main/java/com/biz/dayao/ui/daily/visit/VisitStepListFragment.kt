package com.biz.dayao.ui.daily.visit
