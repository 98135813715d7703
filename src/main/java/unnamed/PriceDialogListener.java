/*
 * Answers the confirmation dialog shown by ChangePriceFragment, with kind choosing the answer.
 * Kind 0 reads the picker again, passes step times value to the fragment's callback if one is set,
 * and closes the sheet. Kind 1 only closes the sheet, and both kinds return Unit.
 */
package unnamed;

import com.lany.numberpicker.NumberPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PriceDialogListener extends Lambda<Unit> implements Function1<YandexAlertDialogFragment.AlertData, Unit> {
	public final int kind;
	public final ChangePriceFragment fragment;

	public final Unit invoke(YandexAlertDialogFragment.AlertData it) {
		int action = kind;
		if(action==0) {
			Intrinsics.checkNotNullParameter(it, "it");
			ChangePriceFragment fragment = this.fragment;
			Function1<? super Float, Unit> callback = fragment.callback;
			if (callback != null) {
				NumberPicker picker;
				ChangePriceBinding binding = fragment.getBinding3();
				Integer pickerValue;
				if (binding != null && (picker = binding.numberPickerChangePrice) != null) {
					pickerValue = picker.getValue();
				} else {
					pickerValue = null;
				}
				// The price comes from the picker at answer time, not at the click that opened the
				// dialog.
				float stepMultiplier = ResourcesManager.floatOrZero((float) pickerValue.intValue());
				Unit result = (Unit) callback.invoke(fragment.requireArguments().getFloat("addpricestep") * stepMultiplier);
			}
			BaseBottomSheetFragment.dismissBottomSheet(fragment, false, 1, null);
			return Unit.INSTANCE;
		}
		else if(action==1) {
			Intrinsics.checkNotNullParameter(it, "it");
			BaseBottomSheetFragment.dismissBottomSheet(fragment, false, 1, null);
			return Unit.INSTANCE;
		}
		throw null;
	}

	public PriceDialogListener(int kind, ChangePriceFragment fragment) {
		super(1);
		this.kind = kind;
		this.fragment = fragment;
	}
}
