/*
 * Creates or edits a shipping address. When an AddressBean arrives in the arguments under the
 * "address" key, the screen pre-fills its fields, shows a delete row and submits through
 * saveEditAddress; otherwise it starts blank and submits through saveNewAddress. Both save paths
 * check five inputs in order, build a string map body and pass it to AddressViewModel with an
 * IResponse callback that shows the returned message and, on success, navigates back. Region parts
 * come from province, city and county; an edit falls back to the bean's own parts for any that are
 * empty.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.fragmentViewModel
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.mall.model.bean.AddressBean
import com.elsatia.calligraphy.module.mall.viewmodel.AddressViewModel
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.ToastUtil

class AddressEditFragment : BaseFragment() {

    private val viewModel: AddressViewModel by fragmentViewModel()
    /**
     * Region parts for the address. Nothing in this class assigns them, so they stay empty unless
     * set from elsewhere in the module. When editing, an empty one means the bean's value is kept.
     */
    internal var province: String = ""
    internal var city: String = ""
    internal var county: String = ""
    /**
     * Non-null only in edit mode. initView uses it to decide which titles, listeners and delete
     * row to set up.
     */
    private var addressBean: AddressBean? = null
    /**
     * Local default flag. initView seeds it from the bean's default == 1, the check icon flips it,
     * and the save paths send it as "1" or "0".
     */
    private var isDefault = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is read in onCreate, before the view exists, so initView can branch on it. A
        // missing argument leaves it null and the screen in create mode.
        addressBean = arguments?.getSerializable("address") as AddressBean?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_address_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            findNavController().navigateUp()
        }
        if (addressBean != null) {
            requireView().findViewById<TextView>(R.id.action_tv).text = "完成"
            requireView().findViewById<TextView>(R.id.title_tv).text = "编辑地址"
            requireView().findViewById<TextView>(R.id.action_tv).setOnClickListener {
                saveEditAddress()
            }
            requireView().findViewById<LinearLayout>(R.id.delete_ll).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.delete_tv)
                .setOnClickListener(AddressEditFragmentInitViewClosure3(this))
        } else {
            requireView().findViewById<TextView>(R.id.action_tv).text = "保存"
            requireView().findViewById<TextView>(R.id.title_tv).text = "新增地址"
            requireView().findViewById<LinearLayout>(R.id.delete_ll).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.action_tv).setOnClickListener {
                saveNewAddress()
            }
        }
        // Each tap flips the flag and then redraws the icon, so the icon always mirrors isDefault.
        requireView().findViewById<ImageView>(R.id.check_iv).setOnClickListener {
            isDefault = !isDefault
            setDefaultStatus(isDefault)
        }

        // Pre-fill runs after the listeners are set. The district text joins province, city and
        // district with single spaces, so parts A, B, C show as "A B C". This also lets the
        // non-empty district check pass without a new pick.
        addressBean?.let {
            isDefault = it.default == 1
            setDefaultStatus(isDefault)
            requireView().findViewById<EditText>(R.id.name_et).setText(it.contact_name)
            requireView().findViewById<EditText>(R.id.phone_et).setText(it.contact_phone)
            requireView().findViewById<TextView>(R.id.district_tv)
                .setText(it.province + " " + it.city + " " + it.district)
            requireView().findViewById<EditText>(R.id.address_et).setText(it.address)
            requireView().findViewById<EditText>(R.id.postcode_et).setText(it.zip)
        }
        requireView().findViewById<ImageView>(R.id.select_iv).setOnClickListener(
            AddressEditFragmentInitViewClosure7(
                this
            )
        )
    }

    /**
     * 保存收货地址
     */
    private fun saveEditAddress() {

        // The checks stop at the first empty field and show one toast for it, so the order name,
        // phone, district, street, postcode decides which message appears. Only emptiness is
        // checked.
        val name = requireView().findViewById<EditText>(R.id.name_et).text.toString()
        if (name.isEmpty()) {
            ToastUtil.showShortToast(context!!, "请输入收货人姓名")
            return
        }
        val phone = requireView().findViewById<EditText>(R.id.phone_et).text.toString()
        if (phone.isEmpty()) {
            ToastUtil.showShortToast(context!!, "请输入手机号码")
            return
        }
        val district = requireView().findViewById<TextView>(R.id.district_tv).text.toString()
        if (district.isEmpty()) {
            ToastUtil.showShortToast(context!!, "请选择所在地区")
            return
        }
        val address = requireView().findViewById<EditText>(R.id.address_et).text.toString()
        if (address.isEmpty()) {
            ToastUtil.showShortToast(context!!, "请输入街道地址")
            return
        }
        val postcode = requireView().findViewById<EditText>(R.id.postcode_et).text.toString()
        if (postcode.isEmpty()) {
            ToastUtil.showShortToast(context!!, "请输入邮政编码")
            return
        }
        // Each region part prefers the field's value and falls back to the bean's. For example,
        // with only city set, the bean's province and district are sent alongside the new city.
        // The !! relies on edit mode, where addressBean is non-null.
        val p = if (province.isEmpty()) {
            addressBean?.province!!
        } else {
            province
        }
        val c = if (city.isEmpty()) {
            addressBean?.city!!
        } else {
            city
        }
        val d = if (county.isEmpty()) {
            addressBean?.district!!
        } else {
            county
        }

        // Text is read again from the views rather than reused from the checked locals. Keys match
        // the bean's field names, and default is encoded as a string.
        val body = mapOf(
            "province" to p,
            "city" to c,
            "district" to d,
            "address" to requireView().findViewById<EditText>(R.id.address_et).text.toString(),
            "zip" to requireView().findViewById<EditText>(R.id.postcode_et).text.toString(),
            "contact_name" to requireView().findViewById<EditText>(R.id.name_et).text.toString(),
            "contact_phone" to requireView().findViewById<EditText>(R.id.phone_et).text.toString(),
            "default" to if (isDefault) "1" else "0"
        )
        // The fragment is passed along with the callback. On success the message is shown and the
        // screen pops back to the previous destination. On failure the code is ignored and only
        // the message is shown.
        viewModel.saveEditAddress(addressBean?.id!!, body, this, object : IResponse<String> {
            override fun onSuccess(msg: String) {
                ToastUtil.showShortToast(context!!, msg)
                findNavController().navigateUp()
            }

            override fun onFailed(code: Int, msg: String) {
                ToastUtil.showShortToast(context!!, msg)
            }
        })
    }

    private fun saveNewAddress() {
        val name = requireView().findViewById<EditText>(R.id.name_et).text.toString()
        if (name.isEmpty()) {
            ToastUtil.showShortToast(context!!, "请输入收货人姓名")
            return
        }
        val phone = requireView().findViewById<EditText>(R.id.phone_et).text.toString()
        if (phone.isEmpty()) {
            ToastUtil.showShortToast(context!!, "请输入手机号码")
            return
        }
        val district = requireView().findViewById<TextView>(R.id.district_tv).text.toString()
        if (district.isEmpty()) {
            ToastUtil.showShortToast(context!!, "请选择所在地区")
            return
        }
        val address = requireView().findViewById<EditText>(R.id.address_et).text.toString()
        if (address.isEmpty()) {
            ToastUtil.showShortToast(context!!, "请输入街道地址")
            return
        }
        val postcode = requireView().findViewById<EditText>(R.id.postcode_et).text.toString()
        if (postcode.isEmpty()) {
            ToastUtil.showShortToast(context!!, "请输入邮政编码")
            return
        }
        // Unlike the edit path, the region parts are sent as they stand with no fallback, so an
        // empty province, city or county goes out empty.
        val body = mapOf(
            "province" to province,
            "city" to city,
            "district" to county,
            "address" to requireView().findViewById<EditText>(R.id.address_et).text.toString(),
            "zip" to requireView().findViewById<EditText>(R.id.postcode_et).text.toString(),
            "contact_name" to requireView().findViewById<EditText>(R.id.name_et).text.toString(),
            "contact_phone" to requireView().findViewById<EditText>(R.id.phone_et).text.toString(),
            "default" to if (isDefault) "1" else "0"
        )
        viewModel.saveNewAddress(body, this, object : IResponse<String> {
            override fun onSuccess(msg: String) {
                ToastUtil.showShortToast(context!!, msg)
                findNavController().navigateUp()
            }

            override fun onFailed(code: Int, msg: String) {
                ToastUtil.showShortToast(context!!, msg)
            }
        })
    }

    /**
     * Public and not called inside this class. It requires edit mode, since addressBean's id is
     * forced non-null. Success closes the screen just like the save paths.
     */
    fun deleteAddress() {
        viewModel.deleteAddress(addressBean?.id!!, this, object : IResponse<String> {
            override fun onSuccess(msg: String) {
                ToastUtil.showShortToast(context!!, msg)
                findNavController().navigateUp()
            }

            override fun onFailed(code: Int, msg: String) {
                ToastUtil.showShortToast(context!!, msg)
            }
        })
    }

    /**
     * Swaps the check icon between the checked and unchecked cart images. It takes the flag as a
     * parameter rather than reading the field.
     */
    private fun setDefaultStatus(isDefault: Boolean) {
        if (isDefault) {
            requireView().findViewById<ImageView>(R.id.check_iv).setImageResource(R.mipmap.cart_checked)
        } else {
            requireView().findViewById<ImageView>(R.id.check_iv).setImageResource(R.mipmap.cart_check)
        }
    }
}
