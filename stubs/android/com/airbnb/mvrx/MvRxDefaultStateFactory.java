// Part of the stand-in for the MvRx 2.0.0-alpha delegate API (see MvRxDelegateProvider.kt): hands out mvrx
// 1.5.1's own initial-state factory (RealMvRxStateFactory, Kotlin-internal there, so only Java can name it).
package com.airbnb.mvrx;

final class MvRxDefaultStateFactory {
    private MvRxDefaultStateFactory() {
    }

    static <VM extends BaseMvRxViewModel<S>, S extends MvRxState> MvRxStateFactory<VM, S> create() {
        return new RealMvRxStateFactory<>();
    }
}
