/*
 * Holds ImitateListState's contentImgReq member reference as a reusable top-level value.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState

internal val ImitateContentFragmentInitViewClosure7 = ImitateListState::contentImgReq
