/*
 * Kotlin DSL helpers for an EpoxyController. Each function builds one row model, lets the caller
 * configure it through that model's builder interface inside the lambda, and then adds it to the
 * controller. Because the functions are inline, the lambda body is copied into the call site.
 * addTo is meant to run while the controller is building its models.
 */
package com.elsatia.calligraphy.module.member.adapter.item

import com.airbnb.epoxy.EpoxyController

/**
 * Configuration has to happen before addTo, because Epoxy expects a model not to change once it
 * has been added. Set every attribute, including the id, inside the lambda.
 */
public inline fun EpoxyController.withdrawRecordItem(modelInitializer: WithdrawRecordItemModelBuilder.() -> Unit) {
  val model = WithdrawRecordItemModel_()
  model.modelInitializer()
  model.addTo(this)
}

public inline fun EpoxyController.rechargePayTypeItem(modelInitializer: RechargePayTypeItemModelBuilder.() -> Unit) {
  val model = RechargePayTypeItemModel_()
  model.modelInitializer()
  model.addTo(this)
}

public inline fun EpoxyController.invitePayRecordItem(modelInitializer: InvitePayRecordItemModelBuilder.() -> Unit) {
  val model = InvitePayRecordItemModel_()
  model.modelInitializer()
  model.addTo(this)
}

public inline fun EpoxyController.rechargeMoneyItem(modelInitializer: RechargeMoneyItemModelBuilder.() -> Unit) {
  val model = RechargeMoneyItemModel_()
  model.modelInitializer()
  model.addTo(this)
}

public inline fun EpoxyController.rechargeBalanceItem(modelInitializer: RechargeBalanceItemModelBuilder.() -> Unit) {
  val model = RechargeBalanceItemModel_()
  model.modelInitializer()
  model.addTo(this)
}

public inline fun EpoxyController.rechargeBtnItem(modelInitializer: RechargeBtnItemModelBuilder.() -> Unit) {
  val model = RechargeBtnItemModel_()
  model.modelInitializer()
  model.addTo(this)
}

public inline fun EpoxyController.rechargePayTypeTipItem(modelInitializer: RechargePayTypeTipItemModelBuilder.() -> Unit) {
  val model = RechargePayTypeTipItemModel_()
  model.modelInitializer()
  model.addTo(this)
}

public inline fun EpoxyController.inviteRegisterRecordItem(modelInitializer: InviteRegisterRecordItemModelBuilder.() -> Unit) {
  val model = InviteRegisterRecordItemModel_()
  model.modelInitializer()
  model.addTo(this)
}

public inline fun EpoxyController.rechargeTipItem(modelInitializer: RechargeTipItemModelBuilder.() -> Unit) {
  val model = RechargeTipItemModel_()
  model.modelInitializer()
  model.addTo(this)
}

/**
 * Follows the same pattern as every helper above: create a new model, run the initializer, then
 * call addTo. A helper for another item type would repeat these three steps.
 */
public inline fun EpoxyController.vipInfoItem(modelInitializer: VipInfoItemModelBuilder.() -> Unit) {
  val model = VipInfoItemModel_()
  model.modelInitializer()
  model.addTo(this)
}
