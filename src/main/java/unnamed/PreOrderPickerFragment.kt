/*
 * A bottom sheet for choosing a pre-order date and a time in five-minute steps. Private fields of
 * the picker widgets are read by reflection to style them, to make their text fields read-only and
 * to limit minutes to multiples of five. Picker changes write a LocalDateTime into the view
 * model's pickedDateTime. Changes to the view model's uiState set the date bounds and the button
 * state, round the time and move the pickers to it. The accept button hands pickedLocalDateTime to
 * preOrderTimeConsumer, which must be assigned before the button is pressed.
 */
package unnamed

import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.lany.numberpicker.NumberPicker
import com.lany.picker.TimePicker
import javax.inject.Inject
import org.threeten.bp.LocalDateTime
import telsanix.all.ui.custom_views.OneRowDatePicker
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.application
import unnamed.ResourcesManager.Companion.getColorCompat
import unnamed.ResourcesManager.Companion.getDaggerDelegate
import unnamed.ResourcesManager.Companion.setReadOnly
import kotlin.math.ceil

class PreOrderPickerFragment : BaseBottomSheetFragment() {

    /**
     * Assigned in onViewCreated, after injection, because it needs factory.
     */
    private lateinit var preOrderViewModel: PreOrderViewModel

    /**
     * When null, the view model's minimum is used, and the time first shown is one minute later.
     */
    @JvmField
    var initialLocalDateTime: LocalDateTime? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    companion object {

        const val DEFAULT_POSITION = 0
    }

    /**
     * lateinit: if the accept button is tapped before this is set, an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var preOrderTimeConsumer: (LocalDateTime?) -> Unit

    /**
     * Reads the private mInputText and mSelectorWheelPaint fields by reflection. getDeclaredField
     * throws NoSuchFieldException if the class at that level does not declare them.
     */
    fun applyPickerStyle(yearPicker: NumberPicker, isDate: Boolean) {

        // For the date picker the fields are declared one class up, so the lookup moves to the
        // superclass. Number pickers taken from the time picker declare the fields themselves.
        val superclass = if (isDate) yearPicker.javaClass.superclass!! else yearPicker.javaClass

        val fieldTextEdit = superclass.getDeclaredField("mInputText")
        fieldTextEdit.isAccessible = true
        val inputText = fieldTextEdit.get(yearPicker) as EditText
        inputText.setReadOnly(true)
        TextViewCompat.setTextAppearance(inputText, R.style.TextViewStyle)
        // TextView.textSize is in sp, while the Paint size below is in pixels, so 20 sp is
        // converted with the display metrics.
        inputText.textSize = 21.5f

        val fieldSelectPaint = superclass.getDeclaredField("mSelectorWheelPaint")
        fieldSelectPaint.isAccessible = true
        val selectedPainText = fieldSelectPaint.get(yearPicker) as Paint
        selectedPainText.typeface = ResourcesCompat.getFont(yearPicker.context, R.font.ios_text)
        selectedPainText.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            20f,
            yearPicker.context.resources.displayMetrics
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_pre_order_picker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
            Стили для датапикера
         */
        val view = requireView().findViewById<OneRowDatePicker>(R.id.pre_order_date_picker)!!
        // This local view shadows the parameter. From here on it names the date picker.
        applyPickerStyle(view, true)


        /*
            Инъекция зависимостей
         */
        val component = getDaggerDelegate(application).component()
        // Must run before ViewModelProvider is built below, which reads the injected factory.
        component.inject(this)

        /*
            Стилизация таймпикера
         */
        val tP = requireView().findViewById<TimePicker>(R.id.pre_order_tp)
        val time = tP.getChildAt(0) as ViewGroup

        // Each call removes the container's current last child, so the two calls drop its last two
        // child views.
        time.removeViewAt(time.childCount - 1)
        time.removeViewAt(time.childCount - 1)

        /*
            стилизациия разделителей таймпикера
         */
        val tp = requireView().findViewById<TimePicker>(R.id.pre_order_tp)
        val color = requireActivity().getColorCompat(R.color.colorPrimaryDark)
        val drawable = ShapeDrawable()
        drawable.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
        tp.setSelectionDivider(drawable)


        val fg = requireView().findViewById<OneRowDatePicker>(R.id.pre_order_date_picker)
        val drawableFg = ShapeDrawable()
        drawableFg.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                requireActivity().getColorCompat(R.color.colorPrimaryDark),
                BlendModeCompat.SRC_ATOP
            )
        fg.setSelectionDivider(drawableFg)


        val nmp = requireView().findViewById<TimePicker>(R.id.pre_order_tp)

        // Read-only text fields leave the scroll wheels as the only way to change hour and minute.
        listOf(
            nmp.javaClass.getDeclaredField("mHourEditText")
                .apply { isAccessible = true }
                .get(nmp) as EditText,
            nmp.javaClass.getDeclaredField("mMinuteEditText")
                .apply { isAccessible = true }
                .get(nmp) as EditText
        ).forEach {
            it.setReadOnly(true)
        }

        /*
            Пикеры часов и минут, минуты с шагом 5
         */
        val tp2 = requireView().findViewById<TimePicker>(R.id.pre_order_tp)
        listOf(
            tp2.javaClass.getDeclaredField("mHourNPicker").apply { isAccessible = true }
                .get(tp2) as NumberPicker,
            (tp2.javaClass.getDeclaredField("mMinuteNPicker").apply { isAccessible = true }
                .get(tp2) as NumberPicker).apply {
                // The minute picker shows 12 labels, 00, 05, …, 55. Its value is therefore an
                // index, and every reader multiplies it by 5: index 3 means 15 minutes.
                setValues((0..59).filter { it % 5 == 0 }.map { String.format("%02d", it) })
            }
        )
            .forEach {
                applyPickerStyle(it, false)
            }

        /*
            Инициализация вью модели и обсервера
         */
        preOrderViewModel = ViewModelProvider(
            this,
            factory
        )[PreOrderViewModel::class.java]

        // The timer is stored on the view model and calls start with a one-second delay setting.
        preOrderViewModel.timer = CreationDateTimer.schedule(
            targetDelayInSecond = 1.0,
            firstRun = true
        ) {
            preOrderViewModel.start()
        }

        // Also called once directly, before minLocalDateTime and maxLocalDateTime are read below.
        preOrderViewModel.start()

        val current = initialLocalDateTime ?: preOrderViewModel.minLocalDateTime

        preOrderViewModel.pickedLocalDateTime = current

        // Without an initial time the shown time is min plus one minute. Example: min 10:00 gives
        // 10:01, which the uiState observer rounds up to 10:05.
        preOrderViewModel.uiState.setValue(
            PreOrderUiState(
                enabled = true,
                minDate = preOrderViewModel.minLocalDateTime,
                maxDate = preOrderViewModel.maxLocalDateTime,
                localDateTime = if (initialLocalDateTime == null) current.plusMinutes(1) else current
            )
        )

        // observeForever ties this to no lifecycle, so the view model gets every picked value
        // while the observer stays registered.
        preOrderViewModel.pickedDateTime.observeForever(preOrderViewModel)

        /*
            Уст callback для кнопки принятия времени
         */
        requireView().findViewById<MaterialButton>(R.id.pre_order_accept_time).setOnClickListener {
            // The value is read at tap time, so it reflects the last picker change.
            preOrderTimeConsumer(preOrderViewModel.pickedLocalDateTime)
            dismissBottomSheet()
        }

        /*
          Ставим колбэки на смену даты/времени
         */
        requireView().findViewById<OneRowDatePicker>(R.id.pre_order_date_picker)
            .setOnChangeListener { selectedDate ->

                val pickedDateTime = preOrderViewModel.pickedDateTime

                // currentMinute is the minute picker's index, so multiplying by 5 turns index 7
                // into 35 minutes.
                pickedDateTime.setValue(
                    LocalDateTime.of(
                        selectedDate.year,
                        selectedDate.month,
                        selectedDate.dayOfMonth,
                        requireView().findViewById<TimePicker>(R.id.pre_order_tp)
                            .currentHour,
                        requireView().findViewById<TimePicker>(R.id.pre_order_tp)
                            .currentMinute * 5
                    )
                )
            }

        requireView().findViewById<TimePicker>(R.id.pre_order_tp).setOnTimeChangedListener { _, h, m, _ ->

            val selectedTime = requireView().findViewById<OneRowDatePicker>(R.id.pre_order_date_picker).selectedDate

            // m is also an index, not a minute, hence m * 5.
            preOrderViewModel.pickedDateTime.setValue(
                LocalDateTime.of(
                    selectedTime.year,
                    selectedTime.month,
                    selectedTime.dayOfMonth,
                    h,
                    m * 5
                )
            )
        }
        /*
            На изменение состояния настраиваем кнопку и пикеры
         */
        preOrderViewModel.uiState.observe(
            viewLifecycleOwner,
            {
                // The button's enabled state and its tint (primary or disabled color) both follow
                // uiState.enabled.
                requireView().findViewById<MaterialButton>(R.id.pre_order_accept_time).isEnabled = it.enabled

                activity?.let { currentActivity ->
                    ContextCompat.getColorStateList(
                        currentActivity,
                        if (it.enabled)
                            R.color.colorPrimaryDark
                        else
                            R.color.colorDisabled
                    ).let { colorState ->

                        requireView().findViewById<MaterialButton>(R.id.pre_order_accept_time)
                            .backgroundTintList = colorState
                    }
                }

                // Only the date part of the bounds reaches the date picker; times within the day
                // are not limited here.
                requireView().findViewById<OneRowDatePicker>(R.id.pre_order_date_picker)
                    .setMinDate(it.minDate.toLocalDate())
                requireView().findViewById<OneRowDatePicker>(R.id.pre_order_date_picker)
                    .setMaxDate(it.maxDate.toLocalDate())

                // Rounds up to the next multiple of five: 10:07 adds 3 to give 10:10, 10:10 adds
                // 0, and 10:58 becomes 11:00. Because the result is a multiple of five,
                // ceil(minute / 5) gives the exact index for the minute picker.
                it.localDateTime
                    ?.let { raw -> raw.plusMinutes(((5 - raw.minute % 5) % 5).toLong()) }
                    ?.let { localTime ->

                        (requireView().findViewById<TimePicker>(R.id.pre_order_tp)

                            .javaClass
                            .getDeclaredField("mHourNPicker").apply { isAccessible = true }
                            .get(requireView().findViewById<TimePicker>(R.id.pre_order_tp)) as NumberPicker)

                            .let { nPicker ->
                                nPicker.value = localTime.hour
                            }

                        (requireView().findViewById<TimePicker>(R.id.pre_order_tp)

                            .javaClass
                            .getDeclaredField("mMinuteNPicker").apply { isAccessible = true }
                            .get(requireView().findViewById<TimePicker>(R.id.pre_order_tp)) as NumberPicker)

                            .let { nPicker ->
                                nPicker.value =
                                    ceil(localTime.minute / 5.toDouble()).toInt()
                            }

                        // Writes the shown values back to pickedDateTime. The date comes from the
                        // date picker, not from the rounded value, so a rounding past midnight
                        // does not change the date.
                        requireView().findViewById<OneRowDatePicker>(R.id.pre_order_date_picker).selectedDate.let { selectedDate ->

                            val pickedDateTime = preOrderViewModel.pickedDateTime

                            pickedDateTime.setValue(
                                LocalDateTime.of(
                                    selectedDate.year,
                                    selectedDate.month,
                                    selectedDate.dayOfMonth,
                                    requireView().findViewById<TimePicker>(R.id.pre_order_tp).currentHour,
                                    requireView().findViewById<TimePicker>(R.id.pre_order_tp)
                                        .currentMinute * 5
                                )
                            )
                        }
                    }
            }
        )
    }
}
