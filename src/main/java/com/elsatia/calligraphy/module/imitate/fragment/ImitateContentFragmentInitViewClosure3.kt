package com.elsatia.calligraphy.module.imitate.fragment

import com.elsatia.calligraphy.module.home.model.bean.CollectState
import kotlin.reflect.KProperty1

internal val ImitateContentFragmentInitViewClosure3: KProperty1<CollectState, *> = CollectState::collectReq
