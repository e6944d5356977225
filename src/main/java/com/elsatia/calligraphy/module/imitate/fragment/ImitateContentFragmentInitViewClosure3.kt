/*
 * Holds CollectState's collectReq member reference as a reusable top-level value.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import com.elsatia.calligraphy.module.home.model.bean.CollectState

internal val ImitateContentFragmentInitViewClosure3 = CollectState::collectReq
