/*
 * Shows one tariff in expanded form: name, description, icon, the current price and counter views
 * for its options. The fragment's own arguments hold only a position; the tariff itself and the
 * close callback are read from the parent's arguments under keys built from that position. The
 * price text is refreshed from the activity-scoped CurrentOrderViewModel whenever order or route
 * state changes, but only while tariffChangeLive points at this position. onCreateView must run
 * first, because it injects the interactor and obtains the view model used throughout
 * onViewCreated. Scroll position drives the opacity of top and bottom fade gradients.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kotlinx.android.synthetic.main.pager_fragment_expanded_tariff_info.*
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.dpToPxInt
import unnamed.ResourcesManager.Companion.getAppComponent
import unnamed.ResourcesManager.Companion.getAppContext
import unnamed.ResourcesManager.Companion.getParentArgument
import unnamed.ResourcesManager.Companion.requireParentArgument
import unnamed.ResourcesManager.Companion.intOrZero
import unnamed.ResourcesManager.Companion.isWholeNumber
import unnamed.ResourcesManager.Companion.setVisible

/**
 * Отображение описания тарифа в развернутом виде.
 * */
class ExpandedTariffFragment: Fragment() {
    /**
     * Inside the companion, javaClass is the companion's own class, so these keys start with its
     * simple name, not the fragment's; callers must build keys through these members to match.
     */
    companion object {
        val POSITION_TAG_KEY = javaClass.simpleName + "_position_tag"
        val CLOSE_ACTION_KEY = javaClass.simpleName + "_close_click"

        /**
         * Example: extraId 3 gives the simple name followed by "_car_classes_model:3"; the same
         * position must be stored under POSITION_TAG_KEY for onViewCreated to find the tariff.
         */
        fun carClassesModelKey(extraId: Int) = Companion::class.java.simpleName + "_car_classes_model:$extraId"
    }

    /**
     * Set by the inject call in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var carClassesInteractor: CarClassesInteractor

    /**
     * Assigned in onCreateView only when the fragment is attached to an activity; if it stays
     * unset, every later access throws.
     */
    private lateinit var currentOrderViewModel: CurrentOrderViewModel

    /**
     * Builds the price label from the route price and the view model's tip. Whole numbers lose
     * their ".0", and the tip's sign picks the operator. Example: 350.0 with tip 50.0 gives "350 +
     * 50" plus the currency, with tip -20.5 gives "350 - 20.5" plus the currency, and with tip 0
     * just "350" plus the currency.
     */
    fun formatPrice(routePrice: Double): String {
        // Не используем ноль после запятой в ответе сервера, если
        // цена не имеет десятичной части
        val routePriceApi = routePrice.toInt()
        val routePriceTip = currentOrderViewModel.getTipState().addPrice

        // The branches yield Int or Double, so the template prints "350" for a whole price and
        // keeps decimals such as "350.5" otherwise.
        val backendPrice = if (routePrice.isWholeNumber()) routePriceApi else routePrice
        val backendPriceTip = if (routePriceTip.isWholeNumber()) routePriceTip.toInt() else routePriceTip
        // Absolute value because the minus sign is already written by the decrement template;
        // without it the text would read "350 - -20".
        val backendPriceTipModule = if (routePriceTip.isWholeNumber()) Math.abs(routePriceTip.toInt()) else Math.abs(routePriceTip)

        val isIncrement = routePriceTip > 0
        val isDecrement = routePriceTip < 0

        return when {
            isIncrement -> "$backendPrice + $backendPriceTip ${Persistence.instance.currencyUnicode}"
            isDecrement -> "$backendPrice - $backendPriceTipModule ${Persistence.instance.currencyUnicode}"
            else -> "$backendPrice ${Persistence.instance.currencyUnicode}"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection happens before inflation so carClassesInteractor is ready for the observers
        // registered in onViewCreated.
        getAppContext().getAppComponent().uiComponent().inject(this)

        activity?.let {
            // Activity scope means this view model instance is shared with other fragments of the
            // same activity, which is where order and route state come from.
            currentOrderViewModel = ViewModelProvider(it)[CurrentOrderViewModel::class.java]
        }

        return inflater.inflate(R.layout.pager_fragment_expanded_tariff_info, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws when the fragment has no arguments; a missing key reads as
        // position 0.
        val tariffPosition = requireArguments().getInt(POSITION_TAG_KEY)
        // When no tariff is found, the whole block below is skipped and the layout keeps its
        // defaults.
        val currentTariff: CarClass? = getParentArgument(carClassesModelKey(tariffPosition)) as CarClass?

        currentTariff?.apply {
            // Отображаем название и описание тарифа
            expanded_tariff_tariff_name.text = name
            expanded_tariff_tariff_description.text = description

            // Обрабатываем скролл информации о тарифе
            expanded_tariff_nested_scroll_view.setOnScrollChangeListener(
                ScrollChangeListener(::nestedScrollHandling)
            )

            // Инициализируем спецификацию градиента
            val gradientSpec = DrawableSpec.GradientSpec(
                R.color.colorFullTransparent,
                R.color.colorWhite,
                DrawableSpec.GradientDirection.TopToBottom
            )
            expanded_tariff_gradient_top.background = gradientSpec.toDrawable()
            expanded_tariff_gradient_bottom.background = gradientSpec.toDrawable()

            // Скрываем нижний градиент, если содержимое помещается целиком
            this@ExpandedTariffFragment.view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Bottom of the last child in the scroll view, i.e. the content height; a
                    // missing view or child counts as 0.
                    val offsetBottom = expanded_tariff_nested_scroll_view?.getChildAt(expanded_tariff_nested_scroll_view.childCount - 1)?.bottom.intOrZero()
                    val visibleTop = expanded_tariff_nested_scroll_view?.height.intOrZero()

                    // Content ending above the scroll view's height fits without scrolling, so the
                    // bottom fade is hidden.
                    if (offsetBottom < visibleTop) {
                        expanded_tariff_gradient_bottom.alpha = 0f
                    }

                    // The listener removes itself, so this check runs on the first global layout
                    // only.
                    this@ExpandedTariffFragment.view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })

            // Прокручиваем в начальное положение
            expanded_tariff_nested_scroll_view.scrollTo(0, 0)

            // Иконка тарифа
            expanded_tariff_tariff_icon.setImageDrawable(image)

            // Обновляем цену, если выбран этот тариф
            val priceObserver = object : Observer<OrderData> {
                // Order changes matter only when tariffChangeLive's estimation targets this
                // position; a null estimation or another position leaves the price untouched.
                override fun onChanged(t: OrderData?) {
                    val currentEstimation = carClassesInteractor.tariffChangeLive.value

                    if (currentEstimation  != null && currentEstimation.newTariffPosition == tariffPosition) {
                        updatePriceText(this@ExpandedTariffFragment)
                    }
                }
            }

            // Same filter as priceObserver, triggered instead by route changes, which carry the
            // price itself.
            val routeObserver = object : Observer<PriceCalcData> {
                override fun onChanged(t: PriceCalcData?) {
                    val currentEstimation = carClassesInteractor.tariffChangeLive.value

                    if (currentEstimation  != null && currentEstimation.newTariffPosition == tariffPosition) {
                        updatePriceText(this@ExpandedTariffFragment)
                    }
                }
            }

            // Bound to viewLifecycleOwner, so both observers stop when the view is destroyed,
            // while the view model outlives it.
            currentOrderViewModel.orderStateLive.observe(viewLifecycleOwner, priceObserver)
            currentOrderViewModel.routeState.observe(viewLifecycleOwner, routeObserver)

            // The close action is a no-argument function placed in the parent's arguments under
            // CLOSE_ACTION_KEY; a value of another type throws ClassCastException on click.
            expanded_tariff_close.setOnClickListener {
                (requireParentArgument(CLOSE_ACTION_KEY) as () -> Unit).invoke()
            }

            // Обработка дополнительных опций класса авто
            val optionsList = options

            // With any options present, the price line is hidden, and only when the fragment still
            // has a context.
            if (optionsList.isNotEmpty()) {
                context?.let { vmContext ->
                    expanded_tariff_ride_price.setVisible(false)

                    optionsList.forEach {

                        // Добавляем счётчик, если доступна соответствующая опция
                        if (it.type is CarClass.Option.OptionType.Counter) {

                            val view = CarClassOptionCounterView(vmContext).apply {
                                setupCounterItem(it.type as CarClass.Option.OptionType.Counter)

                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                params.gravity = Gravity.CENTER_HORIZONTAL
                                // 8 dp gap above each counter.
                                params.topMargin = 8.dpToPxInt()

                                layoutParams = params

                                // Проверяем, есть ли выбранное пользователем число в состоянии
                                val selectedByUserValue = currentOrderViewModel.currentOrder().carClassAddInfo
                                        ?.firstOrNull { tripCarAddInfo -> tripCarAddInfo.id == it.id }
                                        ?.selectedValue

                                // The stored selection is a string; a non-numeric value such as ""
                                // is ignored and the counter keeps the value from
                                // setupCounterItem, while "2" sets it to 2.
                                if (selectedByUserValue != null) {
                                    selectedByUserValue.toIntOrNull()?.let {selectedValue ->
                                        setCurrentValue(selectedValue)
                                    }
                                }
                            }

                            // The listener is attached after the saved value is restored, so
                            // restoring happens before any change listener exists.
                            expanded_tariff_main_content_container.addView(view)

                            // Обработка изменения пользователем значения опции
                            view.setValueChangeListener(ValueChangeListener2(it, this@ExpandedTariffFragment, vmContext))
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads price data from the route state; a null route leaves the current text as it is. The
     * fixed and non-fixed branches differ only in the string resource.
     */
    private fun updatePriceText(fragment: ExpandedTariffFragment) {
        val routeData = fragment.currentOrderViewModel.routeState.value

        routeData?.apply {
            if (isFixedPrice) {
                expanded_tariff_ride_price.text = getString(
                    R.string.current_orders_textf_order_cost_fixed_string,
                    formatPrice(routeData.price)
                )

                // Если после установки значения произошёл перенос строки
                if (expanded_tariff_ride_price.lineCount > 1) {
                    expanded_tariff_ride_price.text = getString(
                        R.string.current_orders_textf_order_cost_fixed_string,
                        "\n" + formatPrice(routeData.price)
                    )
                }

            } else {
                expanded_tariff_ride_price.text = getString(
                    R.string.current_orders_textf_order_cost_not_fixed_string,
                    formatPrice(routeData.price)
                )

                // Если после установки значения произошёл перенос строки
                if (expanded_tariff_ride_price.lineCount > 1) {
                    expanded_tariff_ride_price.text = getString(
                        R.string.current_orders_textf_order_cost_not_fixed_string,
                        "\n" + formatPrice(routeData.price)
                    )
                }
            }
        }
    }

    /**
     * Анимация градиента скроллируемого содержимого тарифа.
     * */
    private fun nestedScrollHandling(view: NestedScrollView?,
                                     scrollX: Int,
                                     scrollY: Int,
                                     oldScrollX: Int,
                                     oldScrollY: Int) {
        // Разница между нижней границей содержимого и высотой области прокрутки
        val offsetBottom = view?.getChildAt(view.childCount - 1)?.bottom.intOrZero()
        // Scrollable distance is content bottom minus viewport height, clamped at 0 when the
        // content fits.
        val horizon = view?.height.intOrZero()
        val horizonDiff = (offsetBottom - horizon).let {
            if (it < 0) 0 else it
        }
        // Example: content bottom 1200 and height 800 give a distance of 400; scrollY 100 sets top
        // alpha 0.25 and bottom 0.75, and scrollY 400 sets top 1 and bottom 0.
        val opacityTop = (scrollY.toFloat() / horizonDiff)
        val opacityBottom = 1 - opacityTop

        expanded_tariff_gradient_top.alpha = opacityTop
        expanded_tariff_gradient_bottom.alpha = opacityBottom
    }
}
