package com.elsatia.calligraphy.module.imitate.fragment

import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState
import kotlin.reflect.KProperty1

internal val ImitateContentFragmentInitViewClosure7: KProperty1<ImitateListState, *> = ImitateListState::contentImgReq
