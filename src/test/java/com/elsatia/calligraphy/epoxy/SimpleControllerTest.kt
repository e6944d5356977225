/*
 * Tests simpleController, which builds Epoxy models for a fragment from a view model's state.
 * NamesViewModel holds a list of names, ListFragment supplies a bare FrameLayout as its view, and
 * the build lambda adds one SimpleEpoxyModel per name, using the name as its id. A build requested
 * before the fragment has a view must produce no models. After the fragment is attached, the
 * models must match the state. After setState, a new build must reflect the new list.
 */
package com.elsatia.calligraphy.epoxy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.SimpleEpoxyModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.base.MvRxViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

data class NamesState(val names: List<String> = listOf("a", "b")) : MvRxState

class NamesViewModel : MvRxViewModel<NamesState>(NamesState()) {
    fun setNames(names: List<String>) = setState { copy(names = names) }
}

class ListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}

@RunWith(RobolectricTestRunner::class)
class SimpleControllerTest {

    /**
     * Reads the ids of the models the adapter currently holds. The ids are Long values, so the
     * assertions compare Longs, not the names.
     */
    private fun ids(controller: MvRxEpoxyController) = controller.adapter.copyOfModels.map { it.id() }

    @Test
    fun controllerBuildsOneModelPerItemOfTheStateOnlyWhileTheFragmentHasAView() {
        val viewModel = NamesViewModel()
        val fragment = ListFragment()
        val controller = simpleController(fragment, viewModel) { state: NamesState ->
            state.names.forEach { SimpleEpoxyModel(R.layout.loading_dialog).id(it).addTo(this) }
        }
        controller.requestModelBuild()              // no view yet: nothing is built
        TestApp.idle()
        assertEquals(emptyList<Long>(), ids(controller))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so it already has a view when the next
        // build is requested.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        controller.requestModelBuild()
        TestApp.idle()
        // Epoxy hashes string ids into Longs. Building a throwaway model with layout 0 and reading
        // id() gives the expected values without knowing the hash.
        assertEquals(listOf("a", "b").map { SimpleEpoxyModel(0).id(it).id() }, ids(controller))

        viewModel.setNames(listOf("c"))
        // setState is applied asynchronously. The test waits until withState sees ["c"] before
        // requesting the rebuild; otherwise the build could still read ["a", "b"].
        TestApp.waitFor("the new state") { withState(viewModel) { it.names } == listOf("c") }
        controller.requestModelBuild()
        // The rebuild may finish later than the request, so the single-model list is awaited
        // rather than asserted at once.
        TestApp.waitFor("the rebuilt list") { ids(controller) == listOf(SimpleEpoxyModel(0).id("c").id()) }
    }
}
