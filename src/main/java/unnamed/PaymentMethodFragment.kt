/*
 * Shows a bottom sheet where the user picks how to pay for an order: cash, cashless, a balance, a
 * pin code, Google Pay or a saved card, with entries for adding a card and opening bonuses.
 * Injected services feed LiveData streams that onViewCreated observes, and each emission shows,
 * hides or checks rows. Clicks go back to the PaymentViewModel through PaymentClickListener. Views
 * come from findCachedView, whose map loadData clears in onDestroyView so a new hierarchy is
 * looked up afresh. Adding or browsing a card may pass through a confirmation dialog before
 * AddCardCallback calls the view model.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lornevex.textviewrichdrawable.TextViewRichDrawable
import javax.inject.Inject
import telsanix.all.business_logic.app_scope.CommonError
import telsanix.all.ui.extra_views.CardViewProgress
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.describe
import unnamed.ResourcesManager.Companion.floatOrZero
import unnamed.ResourcesManager.Companion.getDaggerDelegate
import unnamed.ResourcesManager.Companion.setVisibleOrGone
import unnamed.ResourcesManager.Companion.sharedApplication

/**
 * Also receives card taps from CardsAdapter and text-size updates as a PointWeightListener. The
 * injected fields below are set only once onViewCreated runs the injection, so none may be read
 * earlier.
 */
class PaymentMethodFragment : BaseBottomSheetFragment(),
    CardsAdapter.Listener,
    PointWeightListener {

    @Inject lateinit var prefManager: Persistence
    @Inject lateinit var interactor: PaymentViewModel
    @Inject lateinit var resManager: ResourcesManager
    @Inject lateinit var bonusesService: BonusesService

    /**
     * Comes from the activity's ViewModelProvider, so it is shared with other fragments of that
     * activity; only the bonus observer reads it.
     */
    lateinit var currentOrderViewModel: CurrentOrderViewModel

    /**
     * Gets the sheet's slide value from onSlideListener, always with true as the second argument;
     * while null, slides are not forwarded.
     */
    var sizeChangeListener: ((Float, Boolean) -> Unit)? = null

    // Views already looked up by id
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Applies the MEDIUM entry (through floatOrZero) to the cash, cashless, pin code, bonuses and
     * add-card rows and the OK button; the balance and Google Pay rows are not resized. A view
     * that findCachedView returns as null is skipped.
     */
    override fun onWeightsChanged(sizes: Map<FontSize, Float>) {
        findCachedView(R.id.payments_cash)
                ?.let { v -> (v as TextViewRichDrawable)
                        .apply { setTextSize(sizes[FontSize.MEDIUM].floatOrZero()) } }

        findCachedView(R.id.payments_corporative)
                ?.let { v -> (v as TextViewRichDrawable).apply { setTextSize(sizes[FontSize.MEDIUM].floatOrZero()) } }

        findCachedView(R.id.payments_pincode)
                ?.let { v -> (v as TextViewRichDrawable).apply { setTextSize(sizes[FontSize.MEDIUM].floatOrZero()) } }

        findCachedView(R.id.payments_bonuses)
                ?.let { v -> (v as TextViewRichDrawable).apply { setTextSize(sizes[FontSize.MEDIUM].floatOrZero()) } }

        findCachedView(R.id.payments_add_new_credit_card)
                ?.let { v -> (v as TextViewRichDrawable).apply { setTextSize(sizes[FontSize.MEDIUM].floatOrZero()) } }

        findCachedView(R.id.payments_ok)
                ?.let { v -> (v as MaterialButton).apply { setTextSize(sizes[FontSize.MEDIUM].floatOrZero()) } }
    }

    override fun getLayoutResId(): Int = R.layout.payment_method_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first, because every lateinit service below is read in this method
        // and reading one before injection throws UninitializedPropertyAccessException.
        getDaggerDelegate(sharedApplication).component().inject(this)
        // With no attached activity the method stops here, so no observers or click listeners are
        // set.
        val act = activity ?: return
        activity?.let {
            currentOrderViewModel = ViewModelProvider(it)[CurrentOrderViewModel::class.java]
        }
        dismissOnOutsideTap = true
        onSlideListener = {
            sizeChangeListener?.invoke(it, true)
        }
        (findCachedView(R.id.payments_ok) as MaterialButton)
            .setOnClickListener(PaymentClickListener(DISMISS_BOTTOM_SHEET, this))

        // A true value shows both the progress card and the background image, and false hides both
        // (see CHANGE_PROGRESS_VISIBILITY).
        interactor.progressLive().observe(viewLifecycleOwner, PaymentObserver(CHANGE_PROGRESS_VISIBILITY, this))
        // A non-null error hides the method menu and shows the error container, whose subtitle
        // comes from the pair's second element, which must be a CommonError; null brings the menu
        // back. The retry button below calls interactor.retry().
        interactor.errorLive().observe(viewLifecycleOwner, Observer<Pair<*, *>?> {

            setVisibleOrGone(findCachedView(R.id.payments_menu_root) as LinearLayout?,
                it == null)
            setVisibleOrGone(findCachedView(R.id.payments_error_container) as LinearLayout?,
                it != null)

            if (it != null) {

                (findCachedView(R.id.payments_error_subtitle) as TextView)
                    .text = resManager.describe(it.second as CommonError)
            }
        })

        (findCachedView(R.id.payments_error_action) as MaterialButton)
            .setOnClickListener(PaymentClickListener(RETRY, this))
        // The add-card row starts visible only if the stored payment system string is non-empty;
        // addCardVisibleLive sets the same view again, so its latest value decides from then on.
        val canAddPs = findCachedView(R.id.payments_add_new_credit_card) as TextViewRichDrawable?
        setVisibleOrGone(canAddPs, prefManager.getPaymentSystemInClientApp().length > 0)

        // Only ever shows rows: each listed method makes its row visible, but nothing here hides a
        // row, so a method missing from a later list keeps its row as it was.
        interactor.availableMethodsLive().observe(viewLifecycleOwner, Observer<List<PaymentMethod>> {

            for (m in it) {
                when (m) {

                    is PaymentMethod.CashMethod -> {

                        setVisibleOrGone(findCachedView(R.id.payments_cash) as TextViewRichDrawable?, true)
                    }

                    is PaymentMethod.CashlessMethod -> {

                        setVisibleOrGone(findCachedView(R.id.payments_corporative) as TextViewRichDrawable?, true)
                    }

                    is PaymentMethod.BeelineMethod -> {

                        setVisibleOrGone(findCachedView(R.id.payments_balance_kg) as TextViewRichDrawable?, true)
                    }

                    is PaymentMethod.PinCodeMethod -> {

                        setVisibleOrGone(findCachedView(R.id.payments_pincode) as TextViewRichDrawable?, true)
                    }

                    is PaymentMethod.GooglePayMethod -> {

                        setVisibleOrGone(findCachedView(R.id.payments_google_pay) as TextViewRichDrawable?, true)
                    }

                    // Saved cards are shown by their own list (cardsLive).
                    is PaymentMethod.Payment -> {}
                }
            }
        })

        // Null bonus values are ignored. Each non-null value replaces the OrderStateObserver with
        // one bound to that value.
        bonusesService.bonusesLive().observe(viewLifecycleOwner) {
            it ?: return@observe
            // Removing first keeps a single OrderStateObserver; otherwise each bonus update would
            // add another observer of the same order state.
            currentOrderViewModel.orderStateLive.removeObservers(viewLifecycleOwner)
            currentOrderViewModel.orderStateLive.observe(viewLifecycleOwner, OrderStateObserver(this, it))
        }

        // Gives the matching row the ic_check end drawable and each other row -1. For a saved card
        // (PaymentMethod.Payment) none of these five rows is checked. Example: a CashlessMethod
        // value checks payments_corporative and clears cash, Google Pay, balance and pin code.
        interactor.selectedMethodLive().observe(viewLifecycleOwner, Observer<PaymentMethod> {

            (findCachedView(R.id.payments_cash) as TextViewRichDrawable).setDrawableEndVectorId(getCheckIconRes(it is PaymentMethod.CashMethod))

            (findCachedView(R.id.payments_corporative) as TextViewRichDrawable).setDrawableEndVectorId(getCheckIconRes(it is PaymentMethod.CashlessMethod))

            (findCachedView(R.id.payments_google_pay) as TextViewRichDrawable).setDrawableEndVectorId(getCheckIconRes(it is PaymentMethod.GooglePayMethod))

            (findCachedView(R.id.payments_balance_kg) as TextViewRichDrawable).setDrawableEndVectorId(getCheckIconRes(it is PaymentMethod.BeelineMethod))

            (findCachedView(R.id.payments_pincode) as TextViewRichDrawable).setDrawableEndVectorId(getCheckIconRes(it is PaymentMethod.PinCodeMethod))
        })
        interactor.cardsLive().observe(viewLifecycleOwner, object : Observer<List<CreditCard?>?> {
            override
            fun onChanged(creditCards: List<CreditCard?>?) {
                // A null list throws here and an empty list hides the recycler. Each non-empty
                // list gets a new layout manager and a new CardsAdapter, which holds this fragment
                // as listener and the selected-method stream.
                creditCards!!
                val recycler = findCachedView(R.id.payments_credit_cards) as RecyclerView?
                setVisibleOrGone(recycler, creditCards.isNotEmpty())
                if (creditCards.isNotEmpty()) {
                    recycler!!.setLayoutManager(LinearLayoutManager(activity))
                    recycler.setAdapter(CardsAdapter(creditCards,
                            this@PaymentMethodFragment, interactor.selectedMethodLive()))
                }
            }
        })
        // Each of these three streams toggles one row through PaymentObserver; the Boolean value
        // picks visible or gone.
        interactor.bonusesVisibleLive().observe(viewLifecycleOwner, PaymentObserver(BONUSE_VISIBILITY_CHANGED, this))
        interactor.addCardVisibleLive().observe(viewLifecycleOwner, PaymentObserver(ADD_CARD_VISIBILITY_CHANGED, this))
        interactor.googlePayVisibleLive().observe(viewLifecycleOwner, PaymentObserver(GOOGLE_PAY_VISIBILITY_CHANGED, this))
        val addCardsLabel: TextViewRichDrawable = findCachedView(R.id.payments_add_new_credit_card) as TextViewRichDrawable
        addCardsLabel.setOnClickListener(PaymentClickListener(ADD_NEW_CARD, this))

        val bonuses: TextViewRichDrawable = findCachedView(R.id.payments_bonuses) as TextViewRichDrawable
        // This listener is given the activity, not the fragment, because SHOW_BONUSES casts its
        // target to FragmentActivity to reach its fragment manager.
        bonuses.setOnClickListener(PaymentClickListener(SHOW_BONUSES, act))

        val cashLabel: TextViewRichDrawable = findCachedView(R.id.payments_cash) as TextViewRichDrawable

        cashLabel.setOnClickListener(PaymentClickListener(SELECT_CASH, this))

        val corporativeLabel: TextViewRichDrawable = findCachedView(R.id.payments_corporative) as TextViewRichDrawable

        corporativeLabel.setOnClickListener(PaymentClickListener(SELECT_CORPORATIVE, this))

        val balanceLabel: TextViewRichDrawable = findCachedView(R.id.payments_balance_kg) as TextViewRichDrawable

        balanceLabel.setOnClickListener(PaymentClickListener(SELECT_BALANCE, this))

        val googlePayLabel: TextViewRichDrawable = findCachedView(R.id.payments_google_pay) as TextViewRichDrawable

        // Google Pay goes through showAddCardDialog with isGooglePay set rather than a plain
        // select call, so it may ask for confirmation first.
        googlePayLabel.setOnClickListener(PaymentClickListener(SELECT_GOOGLE_PAY, this))

        (findCachedView(R.id.payments_pincode) as TextViewRichDrawable)
            .setOnClickListener(PaymentClickListener(SELECT_PIN_CODE, this))

        val changer = TextSizeChanger.getInstance()

        // Text-size registration comes last; a null TextSizeChanger throws after all the observers
        // and listeners above are already set.
        if (null == changer) {
            throw IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method")
        } else {
            changer.addListener(this)
        }
    }

    /**
     * Returns ic_check for the selected row and -1 otherwise; the value is passed to
     * setDrawableEndVectorId unchanged.
     */
    @DrawableRes
    private fun getCheckIconRes(selected: Boolean) = if (selected) {
        R.drawable.ic_check
    } else -1

    /**
     * A tapped card takes the same confirmation path as adding one, but with its index, so
     * AddCardCallback ends in browseCardAttributes(index).
     */
    override fun onCardSelected(index: Int) {

        showAddCardDialog(index)
    }

    /**
     * Shows CardActionsFragment in the shared container with the card index under the "cpstn"
     * argument key; does nothing when detached.
     */
    override fun openCardSettings(cardIndex: Int) {

        val activ = activity ?: return
        CardActionsFragment().let {
            it.arguments = Bundle().apply {
                putInt("cpstn", cardIndex)
            }
            it.showSheet(activ.supportFragmentManager, R.id.general_view_fragment_container, "cafgmsy")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The cache holds views of the hierarchy just destroyed; without clearing it, later
        // findCachedView calls would return those old views instead of the new ones.
        loadData()
    }

    /**
     * Both defaults mean adding a new card, a cardIndex means browsing that card, and isGooglePay
     * counts only when cardIndex is null. A non-empty stored notice under
     * "text_pered_add_card_new" becomes the dialog title and only Yes continues; null or empty
     * text skips the dialog.
     */
    fun showAddCardDialog (cardIndex: Int? = null, isGooglePay: Boolean = false) {

        val onComplete = AddCardCallback(this, cardIndex, isGooglePay)
        val act = activity ?: return
        val text = prefManager.getString("text_pered_add_card_new") ?: ""
        // With a configured notice the user confirms first, otherwise the card flow starts right away
        if (text.isNotEmpty()) {

            val dontAskAnymoreText = ResourcesManager.instance.getString(R.string.dont_ask_anymore)
            val listener = AddCardDialogListener(onComplete)
            val okText = getString(R.string.ok)
            val cancelText = getString(com.lany.picker.R.string.cancel)

            // Every dialog field is set here: no message, subtitle or input, both buttons shown,
            // and the don't-ask-again option visible but unchecked.
            val dialog = YandexAlertDialogFragment()
            dialog.listener = listener
            dialog.message = null
            dialog.okButtonText = okText
            dialog.subtitle = null
            dialog.cancelButtonText = cancelText
            dialog.title = text
            dialog.okButtonVisible = true
            dialog.inputVisible = false
            dialog.cancelButtonVisible = true
            dialog.dontAskAnymoreText = dontAskAnymoreText
            dialog.dontAskAgainChecked = false
            dialog.dontAskAgainVisible = true
            dialog.inputRequired = false
            dialog.inputHint = null
            dialog.showInContainer(act.supportFragmentManager, R.id.general_view_fragment_container)
        } else {
            onComplete.proceed()
        }
    }

    /**
     * Adapts the dialog callbacks to a Runnable: only Yes runs the action, while No and text input
     * are ignored.
     */
    class AddCardDialogListener constructor(yesAction: Runnable) : YandexAlertDialogFragment.Listener {

        private var runnable: Runnable = yesAction

        override fun onNo() {
        }

        override fun onYes() {

            runnable.run()
        }

        override fun onTextFilled(msg: String?) {
        }
    }

    /**
     * Looks each id up once and keeps it in a lazily created map. An id that is not found stores
     * null, which counts as a miss, so later calls search again. Before the fragment has a view it
     * returns null without caching.
     */
    fun findCachedView(id: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        if (null == view) {

            val root = this.view ?: return null
            view = root.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Holds the fragment rather than the view model, so interactor is read only when it runs; with
     * no attached activity proceed does nothing. Example: null cardIndex with isGooglePay true
     * calls addNewGooglePay; cardIndex 3 calls browseCardAttributes(3) whatever isGooglePay is.
     */
    class AddCardCallback(private val paymentMethodFragment: PaymentMethodFragment,
                          private val cardIndex: Int?,
                          private val isGooglePay: Boolean): Runnable {

        /**
         * Lets the dialog listener start the same path that showAddCardDialog calls directly.
         */
        override fun run() {
            proceed()
        }

        fun proceed() {

            val activity = paymentMethodFragment.activity ?: return
            if (cardIndex == null) {

                if (isGooglePay)
                    paymentMethodFragment.interactor.addNewGooglePay()
                else
                    paymentMethodFragment.interactor.addNewCard()
            } else {

                paymentMethodFragment.interactor.browseCardAttributes(cardIndex)
            }
        }
    }

    /**
     * Only empties the cache; the map stays and fills again on the next lookups.
     */
    override fun loadData() {
        viewCache?.clear()
    }

    // Shared click handler; [type] picks the action
    class PaymentClickListener(val type: Int, private val injectionTarget: Any) : View.OnClickListener {

        /**
         * The target type depends on the action: SHOW_BONUSES needs a FragmentActivity, every
         * other type a PaymentMethodFragment, and an unknown type throws NullPointerException.
         */
        override fun onClick(v: View?) {
            when (type) {
                ADD_NEW_CARD -> (injectionTarget as PaymentMethodFragment).showAddCardDialog()
                SELECT_CASH -> (injectionTarget as PaymentMethodFragment).interactor.selectCash()
                SELECT_CORPORATIVE -> (injectionTarget as PaymentMethodFragment).interactor.selectCorporative()
                SELECT_BALANCE -> (injectionTarget as PaymentMethodFragment).interactor.selectBalance()
                SELECT_GOOGLE_PAY -> (injectionTarget as PaymentMethodFragment).showAddCardDialog(isGooglePay = true)
                SELECT_PIN_CODE -> (injectionTarget as PaymentMethodFragment).interactor.selectPinCode()
                DISMISS_BOTTOM_SHEET ->  (injectionTarget as PaymentMethodFragment).dismissBottomSheet()
                SHOW_BONUSES -> BonusesBottomSheet.newInstance(StateHolder.Source.CurrentOrderBonus).showSheet((injectionTarget as FragmentActivity).supportFragmentManager, R.id.general_view_fragment_container, "BonusesBottomSheet")
                RETRY -> (injectionTarget as PaymentMethodFragment).interactor.retry()
                else -> throw NullPointerException()
            }
        }
    }

    // Shared visibility observer; [type] picks the views it toggles
    class PaymentObserver(private val type: Int, private val injectionTarget: Any) : Observer<Any> {

        /**
         * changed must be a Boolean in all four branches, where true means visible and false gone;
         * an unknown type throws NullPointerException.
         */
        override fun onChanged(changed: Any?) {
            when (type) {
                BONUSE_VISIBILITY_CHANGED -> {
                    val shouldBeAvailable = changed as Boolean
                    val bonusesLabel: TextViewRichDrawable? = (injectionTarget as PaymentMethodFragment).findCachedView(R.id.payments_bonuses) as TextViewRichDrawable?
                    setVisibleOrGone(bonusesLabel, shouldBeAvailable)
                }
                CHANGE_PROGRESS_VISIBILITY -> {
                    val shouldBeVisible = changed as Boolean
                    val fragment = injectionTarget as PaymentMethodFragment
                    setVisibleOrGone(fragment.findCachedView(R.id.payments_progress) as CardViewProgress?,
                        shouldBeVisible)
                    setVisibleOrGone(fragment.findCachedView(R.id.payments_background) as ImageView?,
                        shouldBeVisible)
                }
                ADD_CARD_VISIBILITY_CHANGED -> {
                    val shouldBeAvailable = changed as Boolean
                    val addCardLabel: TextViewRichDrawable? = (injectionTarget as PaymentMethodFragment).findCachedView(R.id.payments_add_new_credit_card) as TextViewRichDrawable?
                    setVisibleOrGone(addCardLabel, shouldBeAvailable)
                }
                GOOGLE_PAY_VISIBILITY_CHANGED -> {
                    val shouldBeAvailable = changed as Boolean
                    val googlePayLabel: TextViewRichDrawable? = (injectionTarget as PaymentMethodFragment).findCachedView(R.id.payments_google_pay) as TextViewRichDrawable?
                    setVisibleOrGone(googlePayLabel, shouldBeAvailable)
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * The two numbering schemes share the values 0 to 3, so a value means something only to the
     * class it is meant for; a click type given to PaymentObserver would pick an unrelated branch.
     */
    companion object {
        // PaymentClickListener types
        private const val ADD_NEW_CARD = 0
        private const val SHOW_BONUSES = 1
        private const val SELECT_CASH = 2
        private const val SELECT_CORPORATIVE = 3
        private const val SELECT_BALANCE = 4
        private const val SELECT_GOOGLE_PAY = 5
        private const val SELECT_PIN_CODE = 6
        private const val DISMISS_BOTTOM_SHEET = 7
        private const val RETRY = 8

        // PaymentObserver types
        private const val BONUSE_VISIBILITY_CHANGED = 0
        private const val ADD_CARD_VISIBILITY_CHANGED = 1
        private const val GOOGLE_PAY_VISIBILITY_CHANGED = 2
        private const val CHANGE_PROGRESS_VISIBILITY = 3
    }
}
