/*
 * Shows a bottom sheet for picking a product variant and a purchase quantity, backed by a
 * ProductViewModel shared with the host activity. Each state change reaches invalidate, which
 * rebuilds the whole sheet from productDetailBean through setData. Variant taps, the plus and
 * minus buttons and typed quantities send changes to the view model, which then redraws the sheet.
 * Confirm tells the view model to apply the choice and closes the dialog, and any dismissal is
 * passed on to mOnDismissListener.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean
import com.elsatia.calligraphy.module.mall.viewmodel.ProductViewModel
import com.elsatia.calligraphy.module.mall.widget.SkuItemView
import com.elsatia.calligraphy.util.DensityUtil
import com.elsatia.calligraphy.util.ImageLoadUtil
import com.elsatia.calligraphy.widget.input.SimpleTextWatcher
import kotlinx.android.synthetic.main.fragment_sku_select_dialog.*

class SkuSelectDialogFragment : DialogFragment(), MvRxView {

  internal val viewModel: ProductViewModel by activityViewModel()

  private val mvrxViewIdProperty = MvRxViewId()
  // The id is restored in onCreate and saved in onSaveInstanceState, so it stays the same when the
  // fragment is recreated.
  final override val mvrxViewId: String by mvrxViewIdProperty

  var mOnDismissListener: DialogInterface.OnDismissListener? = null

  private var quantityWatcher: SimpleTextWatcher? = null

  companion object {
    @JvmStatic
    fun newInstance(): SkuSelectDialogFragment {
      return SkuSelectDialogFragment()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mvrxViewIdProperty.restoreFrom(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AlertDialogStyle)
  }

  // Uses the view's lifecycle owner while a view exists and falls back to the fragment itself
  // otherwise.
  override val subscriptionLifecycleOwner: LifecycleOwner
    get() = this.viewLifecycleOwnerLiveData.value ?: this

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    mvrxViewIdProperty.saveTo(outState)
  }

  override fun onStart() {
    super.onStart()
    // Pins the dialog window to the bottom of the screen at full width.
    dialog?.window?.let {
      val params = it.attributes
      params.gravity = Gravity.BOTTOM or Gravity.CENTER
      params.width = WindowManager.LayoutParams.MATCH_PARENT
      it.attributes = params
    }
    dialog?.setCanceledOnTouchOutside(true)
    dialog?.setCancelable(true)

  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // The no-title feature is requested here, before the layout is inflated and set as the dialog
    // content.
    dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    return inflater.inflate(R.layout.fragment_sku_select_dialog, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  private fun initView() {
    close_iv.setOnClickListener { dismiss() }
  }

  override fun invalidate() {
    withState(viewModel) { state ->
      val productBean = state.productDetailBean
      // Nothing is drawn until the product detail has loaded; a null bean leaves the views
      // unchanged.
      productBean?.let {
        setData(it)
      }
    }
  }

  @SuppressLint("SetTextI18n")
  private fun setData(product: ProductDetailBean) {
    // selectSkuPos must be a valid index into skus, or this lookup throws.
    val bean = product.skus[product.selectSkuPos]
    // 当前规格：图片、价格单位与价格、库存、已选规格名
    ImageLoadUtil.load(context!!, sku_iv, bean.image)
    price_unit_tv.text = if (product.gold == 1) "金币" else "银币"
    price_tv.text = bean.price.toString()
    stock_tv.text = "库存${bean.stock}件"
    current_sku_tv.text = "已选: ${bean.title}"
    // 购买数量
    quantityWatcher?.let { sku_quantity_input.removeTextChangedListener(it) }
    sku_quantity_input.setText(product.count.toString())
    // sku selector
    sku_layout.removeAllViewsInLayout()
    sku_layout.childSpacing = DensityUtil.dip2px(10f)
    sku_layout.rowSpacing = DensityUtil.dip2px(10f)
    product.skus.forEachIndexed { index, skuBean ->
      val skuItem = SkuItemView(context!!)
      if (index == product.selectSkuPos) {
        skuItem.isSelected = true
      }
      skuItem.attributeValue = skuBean.title
      skuItem.setOnClickListener(SkuSelectDialogFragmentSetDataInlinedForEachIndexedLambda1(skuItem, index, this, product))
      sku_layout.addView(skuItem)
    }
    btn_sku_quantity_minus.setOnClickListener {
      // Minus stops at 1 and plus stops at the variant's stock, so with stock 5 and count 5 a plus
      // tap does nothing.
      if (product.count > 1) {
        viewModel.setSelectCount(product.count - 1)
      }
    }
    btn_sku_quantity_plus.setOnClickListener {
      if (product.count < bean.stock) {
        viewModel.setSelectCount(product.count + 1)
      }
    }
    // Moves the cursor to the end of the quantity text that was just set.
    sku_quantity_input.setSelection(sku_quantity_input.text.toString().length)
    val watcher = object : SimpleTextWatcher() {
      override fun afterTextChanged(s: Editable) {
        if (s.toString().isNotEmpty()) {
          val count = s.toString().toInt()
          // Out-of-range input falls back to 1. With stock 5, typing 0 or 7 stores 1 and typing 3
          // stores 3.
          if (count <= 1 || count > bean.stock) {
            viewModel.setSelectCount(1)
          } else {
            viewModel.setSelectCount(count)
          }
        } else {
          // A cleared field is refilled with "1" and the count is reset to 1.
          sku_quantity_input.setText("1")
          sku_quantity_input.setSelection(sku_quantity_input.text.toString().length)
          viewModel.setSelectCount(1)
        }
      }
    }
    quantityWatcher = watcher
    sku_quantity_input.addTextChangedListener(watcher)
    confirm_btn.setOnClickListener {
      viewModel.confirmSelectSku()
      dismiss()
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Dismissal is forwarded after the fragment's own handling.
    mOnDismissListener?.onDismiss(dialog)
  }
}
