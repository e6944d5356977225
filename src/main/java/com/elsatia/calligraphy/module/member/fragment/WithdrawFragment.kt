/*
 * Withdrawal screen that loads the user's balance through InviteViewModel, checks the typed amount
 * and account against it, and submits the withdrawal. Text watchers on both inputs re-run the
 * checks on every edit, and the button is enabled only when both pass. The amount watcher also
 * rewrites its text into a decimal with at most two fractional digits. balanceBean is filled by
 * the balance subscription, and the checks depend on it. invalidate shows a loading indicator
 * while either request is pending.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.member.model.bean.BalanceBean
import com.elsatia.calligraphy.module.member.viewmodel.InviteState
import com.elsatia.calligraphy.module.member.viewmodel.InviteViewModel
import com.elsatia.calligraphy.util.KeyboardUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.widget.input.SimpleTextWatcher
import kotlinx.android.synthetic.main.fragment_withdraw.*
import java.math.BigDecimal

class WithdrawFragment: BaseFragment() {
    /**
     * Set only by a successful balance response. While it is null, isCorrectAmount and
     * isCorrectAccount return false, so the button stays disabled.
     */
    private var balanceBean: BalanceBean? = null
    private val viewModel: InviteViewModel by fragmentViewModel()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_withdraw, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        back_iv.setOnClickListener { activity?.finish() }
        // The result is handled by the balanceReq subscription further down.
        viewModel.getBalance()
        account_et.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                withdraw_btn.isEnabled = isCorrectAccount() && isCorrectAmount()
            }
        })
        amount_et.addTextChangedListener(object: SimpleTextWatcher(){
            override fun afterTextChanged(editable: Editable) {
                // Changes to the Editable inside afterTextChanged fire the watcher again, so each
                // deletion is followed by a fresh pass. For example, "00" becomes "0", "05"
                // becomes "5", and ".5" becomes "5", while "0." is kept.
                if (editable.startsWith("00")) { // 不允许00开头
                    editable.delete(0, 1)
                }
                if (editable.startsWith("0")
                    && editable.length > 1) { // 换掉0，但不能换掉 "0.",不允许0后直接出现数字
                    if (!editable.contains(".")) {
                        editable.delete(0,1)
                    }
                }
                if (editable.startsWith(".")) { // 不允许以"."开头，必须有数字开头后，才允许出现点
                    editable.delete(0,1)
                }
                // Trims a third fractional digit. For "1.234", index is 1 and 5-1-1=3 > 2, so
                // delete(4,5) leaves "1.23".
                val index = editable.indexOf(".")
                if (index > 0
                    && editable.length - index - 1 > 2) { // 保留两位小数
                    editable.delete(index + 3, index + 4)
                }
                // Shows the balance line while the amount fits, and swaps in the tip line once it
                // exceeds the balance.
                if (isLessThanBalance()) {
                    balance_ll.visibility = View.VISIBLE
                    msg_tip_tv.visibility = View.GONE
                } else {
                    balance_ll.visibility = View.GONE
                    msg_tip_tv.visibility = View.VISIBLE
                }
                withdraw_btn.isEnabled = isCorrectAmount() && isCorrectAccount()
            }

        })
        withdraw_all_tv.setOnClickListener {
            balanceBean?.let {
                // setText fires the amount watcher, which re-validates. Moving the selection puts
                // the cursor at the end.
                amount_et.setText(it.balance.toString())
                amount_et.setSelection(amount_et.length())
            }
        }
        withdraw_btn.setOnClickListener { withdraw() }
        viewModel.asyncSubscribe(InviteState::balanceReq) {
            if (it.isSuccess) {
                balanceBean = it.data
                setView(it.data)
            } else {
                ToastUtil.showShortToast(context!!, it.msg)
            }
        }
        viewModel.asyncSubscribe(InviteState::withdrawReq) {
            // The server message is shown on both success and failure. The screen closes only on
            // success.
            ToastUtil.showShortToast(context!!, it.msg)
            if (it.isSuccess) {
                activity?.finish()
            }
        }
    }

    private fun setView(data: BalanceBean) {
        balance_tv.text = "余额¥" + data.balance
        if (isLessThanBalance()) {
            balance_ll.visibility = View.VISIBLE
            msg_tip_tv.visibility = View.GONE
        } else {
            balance_ll.visibility = View.GONE
            msg_tip_tv.visibility = View.VISIBLE
        }
    }

    private fun withdraw() {
        KeyboardUtil.hideSoftInput(withdraw_btn)
        val amount = amount_et.text.trim().toString()
        val account = account_et.text.trim().toString()

        viewModel.withdraw(amount, account)

    }

    /**
     * True only for a non-empty amount with a loaded balance and 0 < amount <= balance. BigDecimal
     * comparison ignores scale, so "10" against 10.00 passes, while "0.00" fails.
     */
    private fun isCorrectAmount(): Boolean {
        if( amount_et.text.isNullOrEmpty()) {
            return false
        }

        balanceBean?.let {
            if (it.balance != null) {
                val amount = amount_et.text.trim().toString()
                val bigDecimal = BigDecimal(amount)

                return bigDecimal <= it.balance && bigDecimal > BigDecimal.ZERO
            }
        }

        return false
    }

    /**
     * Returns false only when a loaded balance is exceeded. An empty amount, a missing balance and
     * an amount equal to the balance all give true.
     */
    private fun isLessThanBalance(): Boolean {
        if (amount_et.text.isNullOrEmpty()) {
            return true
        }
        balanceBean?.let {
            if (it.balance != null) {
                val amount = amount_et.text.trim().toString()
                val bigDecimal = BigDecimal(amount)
                return bigDecimal <= it.balance
            }
        }
        return true
    }

    /**
     * Needs a loaded balance and a trimmed account longer than three characters. For example,
     * "abcd" passes and "abc" fails.
     */
    private fun isCorrectAccount(): Boolean {
        if (account_et.text.isNullOrEmpty()) {
            return false
        }
        balanceBean?.let {
            if (it.balance != null) {
                if (account_et.text.trim().toString().length > 3) {
                    return true
                }
            }
        }

        return false
    }

    override fun invalidate() = withState(viewModel) {
        // Either request being in flight keeps the loading indicator up.
        if (it.balanceReq is Loading || it.withdrawReq is Loading) {
            showLoading()
        } else {
            hideLoading()
        }
    }
}
