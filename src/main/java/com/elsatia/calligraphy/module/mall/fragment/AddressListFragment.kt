/*
 * Shows the user's saved addresses in an Epoxy list driven by AddressViewModel state, and lets
 * them pick, edit or add one. Each state change reaches invalidate, which shows a loading
 * indicator while the address request is Loading and otherwise asks the controller to rebuild. The
 * controller turns state.addressList into one addressItem per entry. Tapping an item hands it back
 * to the hosting activity as an "address" result and finishes it. The edit icon and the add row
 * both open the edit screen, but only the edit icon passes the entry along.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.mall.adapter.item.addressItem
import com.elsatia.calligraphy.module.mall.viewmodel.AddressViewModel
import java.io.Serializable

/**
 * @Description: 地址列表
 */
class AddressListFragment : BaseEpoxyFragment() {
    private val viewModel: AddressViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the call in onViewCreated, the list is requested when the fragment is created and
        // again each time its view is created, such as on returning from the edit screen.
        viewModel.getAddressList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_address_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getAddressList()
        initView()
        initSubscribe()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            // Finishes the whole activity without setting a result, so the caller gets no address.
            activity?.finish()
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(
            epoxyController
        )
        // With no animator, rebuilt rows appear without change animations.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).hasFixedSize()
        requireView().findViewById<RelativeLayout>(R.id.add_rl).setOnClickListener {
            findNavController().navigate(R.id.action_addressListFragment_to_addressEditFragment)

        }
    }

    private fun initSubscribe() {

    }

    override fun epoxyController(): MvRxEpoxyController {
        return simpleController(viewModel) { state ->
            if (state.addressList.isNullOrEmpty()) {
                // A null or empty list builds no models, so the list shows nothing.
                return@simpleController
            }

            for (bean in state.addressList) {
                addressItem {
                    // The id comes from bean.id so Epoxy can match rows across rebuilds, and it
                    // must be unique per entry.
                    id("addressItem${bean.id}")
                    data(bean)
                    clickListener { model, _, _, _ ->
                        val itemData = Intent()
                        activity?.let {
                            val data = Intent()
                            data.putExtra(
                                "address",
                                model.data() as Serializable
                            )
                            it.setResult(
                                Activity.RESULT_OK,
                                data
                            )

                        }
                        activity?.finish()
                    }
                    editClickListener { model, _, _, _ ->
                        findNavController().navigate(
                            R.id.action_addressListFragment_to_addressEditFragment,
                            bundleOf("address" to model.data())
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on every state change, so loading and list rebuilds always follow the latest state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        if (state.addressReq is Loading) {
            showLoading()
            return@withState
        }
        hideLoading()
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
    }
}
