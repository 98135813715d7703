/*
 * Bottom sheet that lets the user pick a price adjustment as a whole number of price steps. The
 * companion stores the callback and three floats in the arguments. onViewCreated uses those floats
 * to set the picker's minimum, its fixed maximum of 100, its starting value and its step-scaled
 * labels, and it wires the accept button. On accept, the new price is step times picker value. If
 * that price exceeds the initial price, a confirmation dialog appears and its listeners finish the
 * flow; otherwise the callback gets the price at once and the sheet closes.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import telsanix.all.ui.extra_views.DynamicDividerDistanceNumberPicker;
import telsanix.global_sev.R;
import com.lany.numberpicker.NumberPicker;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChangePriceFragment extends BaseBottomSheetFragment {
	/**
	 * Holds the property reference that getBinding3 passes to the view-binding delegate; index 0
	 * is the binding property.
	 */
	public static final KProperty[] delegates;

	public static final ChangePriceFragment.Companion Companion;

	/**
	 * Set in onViewCreated and read only to get the currency character for the confirmation title.
	 */
	public Persistence sharedPrefManager;

	/**
	 * Null unless the fragment was built through newInstance; in that case the accept and confirm
	 * paths only dismiss the sheet.
	 */
	public Function1<? super Float, Unit> callback;

	/**
	 * Lazy view-binding delegate built by ChangePriceBindingFactory and read through getBinding3.
	 */
	public final ViewBindingProperty binding2;

	static {
		KProperty[] properties = new KProperty[1];
		PropertyReference1Impl reference = new PropertyReference1Impl(ChangePriceFragment.class, "binding", "getBinding()Luptaxi/all/databinding/FragmentChangePriceBinding;", 0);
		Reflection.property1(reference);
		properties[0] = reference;
		delegates = properties;
		Companion = new ChangePriceFragment.Companion((DefaultConstructorMarker) null);
	}

	public ChangePriceFragment() {
		// Created in the constructor so the delegate exists before any view callback asks for the
		// binding.
		binding2 = FragmentViewBindings.viewBinding(this, new ChangePriceBindingFactory());
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_change_price;
	}

	@Override
	public void loadData() {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// dependencies are taken from the application component
		((AuthorizedComponentImpl) ResourcesManager.getScopeHolder(ResourcesManager.getApplicationScope()).component).appContext.getClass();
		sharedPrefManager = Persistence.INSTANCE;
		super.onViewCreated(view, savedInstanceState);
		FragmentActivity activity = getActivity();
		// With no attached activity nothing is wired, so the button does nothing and the picker
		// keeps its defaults.
		if (activity != null) {
			Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
			ChangePriceBinding binding = getBinding3();
			if(binding!=null) {
				Button button = binding.acceptChangePrice;
				if(button!=null) {
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(View clicked) {
							// Prices are read from the arguments on each click, so they are always
							// the values newInstance stored.
							float initialPrice = requireArguments().getFloat("iunfoket");
							ChangePriceBinding binding = getBinding3();
							NumberPicker picker;
							Integer pickerValue;
							if(binding!=null && (picker = binding.numberPickerChangePrice) != null) {
								pickerValue = picker.getValue();
							} else {
								pickerValue = null;
							}
							float stepMultiplier = ResourcesManager.floatOrZero((float) pickerValue.intValue());
							// The picker holds a step count, so the price is step times value; a
							// step of 50 and a value of 7 give 350.
							float newPrice = requireArguments().getFloat("addpricestep") * stepMultiplier;
							double total = newPrice - initialPrice;
							// The difference shows as an integer when it is whole, so 350 minus
							// 300 shows "50" instead of "50.0".
							Number shown = ResourcesManager.isWholeNumber(total) ? (Number) Integer.valueOf((int) total) : Double.valueOf(total);

							// Only a price above the initial one asks for confirmation; an equal
							// or lower price is applied immediately.
							if (newPrice > initialPrice) {
								ResourcesManager resources = ResourcesManager.instance;
								if (resources == null) {
									Intrinsics.throwUninitializedPropertyAccessException("instance");
									throw null;
								}
								String dontAskText = resources.getString(R.string.dont_ask_anymore);

								Fragment fragment = ChangePriceFragment.this;
								Object[] formatArgs = new Object[1];
								StringBuilder builder = new StringBuilder().append(shown).append(' ');
								Persistence prefs = sharedPrefManager;
								if(prefs == null) {
									Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
									throw null;
								}
								// The format argument is the difference, a space, then the
								// currency character.
								formatArgs[0] = builder.append(prefs.getCurrencyUnicodeCharacter()).toString();
								String title = fragment.getString(R.string.price_will_be_added, formatArgs);
								Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.price…rrencyUnicodeCharacter}\")");

								Intrinsics.checkNotNullParameter(title, "title");
								// Kind 0 applies the price and closes the sheet; kind 1 only
								// closes it.
								PriceDialogListener onYes = new PriceDialogListener(0, ChangePriceFragment.this);
								Intrinsics.checkNotNullParameter(onYes, "listener");
								PriceDialogListener onNo = new PriceDialogListener(1, ChangePriceFragment.this);
								Intrinsics.checkNotNullParameter(onNo, "listener");
								// Set up as a plain yes/no prompt: empty button texts, no text
								// field, hidden checkbox and don't-ask text, and dismissal on any
								// click.
								YandexAlertDialogFragment dialogFragment = new YandexAlertDialogFragment();
								dialogFragment.onYesClick = onYes;
								dialogFragment.onNoClick = onNo;
								dialogFragment.yesText = "";
								dialogFragment.titleResId = null;
								dialogFragment.noText = "";
								dialogFragment.title = title;
								dialogFragment.dismissOnClick = true;
								dialogFragment.textFieldVisible = false;
								dialogFragment.allowEmptyText = true;
								dialogFragment.dontAskAnymoreText = dontAskText;
								dialogFragment.dontAskAnymoreVisible = false;
								dialogFragment.layoutSwapped = true;
								dialogFragment.checkboxVisible = false;
								dialogFragment.hint = null;

								FragmentActivity act = activity;
								FragmentManager fragmentManager = act.getSupportFragmentManager();
								Intrinsics.checkNotNullExpressionValue(fragmentManager, "act.supportFragmentManager");
								// Shown through the activity's fragment manager into the general
								// container, not through this fragment's child manager.
								dialogFragment.showAlert(fragmentManager, R.id.general_view_fragment_container);
							} else {
								Function1<? super Float, Unit> callback = ChangePriceFragment.this.callback;
								if (callback != null) {
									ChangePriceBinding currentBinding = getBinding3();
									NumberPicker currentPicker;
									Integer currentValue;
									if(currentBinding!=null && (currentPicker = currentBinding.numberPickerChangePrice) != null) {
										currentValue = currentPicker.getValue();
									} else {
										currentValue = null;
									}
									// Recomputes the same step-times-value price from the picker
									// to pass to the callback.
									float currentMultiplier = ResourcesManager.floatOrZero((float) currentValue.intValue());
									Unit result = (Unit) callback.invoke(requireArguments().getFloat("addpricestep") * currentMultiplier);
								}
								// Closes the sheet whether or not a callback is set.
								BaseBottomSheetFragment.dismissBottomSheet(ChangePriceFragment.this, false, 1, null);
							}
						}
					});
				}
			}
			ChangePriceBinding binding2 = getBinding3();
			// The "or less" hint is visible only when a negative adjustment is allowed, that is,
			// when minAddPrice is below zero.
			ResourcesManager.setVisibleOrGone(binding2!=null ? binding2.changePriceOrLessPrice : null, requireArguments().getFloat("minAddPrice")<0);
			ChangePriceBinding binding3 = getBinding3();
			if(binding3!=null) {
				DynamicDividerDistanceNumberPicker picker = binding3.numberPickerChangePrice;
				if(picker != null) {
					// The minimum index is minAddPrice divided by the step, truncated toward zero;
					// -120 with a step of 50 gives -2.4, which becomes -2.
					picker.setMinValue((int) (requireArguments().getFloat("minAddPrice") / requireArguments().getFloat("addpricestep")));
				}
			}

			ChangePriceBinding binding4 = getBinding3();
			if(binding4!=null) {
				DynamicDividerDistanceNumberPicker picker = binding4.numberPickerChangePrice;
				if(picker != null) {
					// The upper bound is fixed at 100 steps whatever the arguments say, so the
					// highest price offered is 100 times the step.
					picker.setMaxValue(100);
				}
			}

			ChangePriceBinding binding5 = getBinding3();
			if(binding5!=null) {
				NumberPicker picker = binding5.numberPickerChangePrice;
				if(picker != null) {
					Typeface font = ResourcesCompat.getFont(requireContext(), R.font.ios_text);
					picker.setTypeface(font);
				}
			}

			ChangePriceBinding binding6 = getBinding3();
			if(binding6!=null) {
				NumberPicker picker = binding6.numberPickerChangePrice;
				if(picker != null) {
					// Wrapping is off, so scrolling stops at the bounds instead of jumping from
					// the maximum to the minimum.
					picker.setWrapSelectorWheel(false);
				}
			}

			ChangePriceBinding binding7 = getBinding3();
			if(binding7!=null) {
				NumberPicker picker = binding7.numberPickerChangePrice;
				if(picker != null) {
					// Starts at the initial price expressed in steps, truncated; 320 with a step
					// of 50 starts at index 6, which shows 300.0.
					picker.setValue((int) (requireArguments().getFloat("iunfoket") / requireArguments().getFloat("addpricestep")));
				}
			}

			ChangePriceBinding binding8 = getBinding3();
			if(binding8!=null) {
				DynamicDividerDistanceNumberPicker picker = binding8.numberPickerChangePrice;
				if(picker != null) {

					picker.setFormatter(new NumberPicker.Formatter() {
						@Override
						public final String format(int index) {
							// Labels show the price, not the index; index 6 with a step of 50
							// renders "300.0" because String.valueOf keeps the float's decimal.
							float value = index * requireArguments().getFloat("addpricestep");
							return String.valueOf(value);
						}
					});
				}
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Builds the binding from the content view by looking up each required view in turn; the first
	 * one missing stops the chain.
	 */
	final class ChangePriceBindingFactory extends Lambda<ChangePriceBinding> implements Function1<ChangePriceFragment, ChangePriceBinding> {
		public final ChangePriceBinding invoke(ChangePriceFragment it) {
			Intrinsics.checkNotNullParameter(it, "it");
			View root = ChangePriceFragment.this.getContentView();
			int id = R.id.accept_change_price;
			MaterialButton acceptButton = (MaterialButton)root.findViewById(id);
			if (acceptButton != null) {
				id = R.id.change_price_or_less_price;
				TextView priceHint = ((TextView)root.findViewById(id));

				if(priceHint!=null) {
					id = R.id.number_picker_change_price;
					DynamicDividerDistanceNumberPicker np = ((DynamicDividerDistanceNumberPicker)root.findViewById(id));
					if(np!=null) {
						// The root is cast to LinearLayout, so the layout's root view must be one.
						return new ChangePriceBinding((LinearLayout)root, acceptButton, priceHint, np);
					}
				}

			}

			// id still holds the last id looked up, so the message names the view that was
			// missing.
			String t = root.getResources().getResourceName(id);
			throw new NullPointerException(new StringBuilder("Missing required view with ID: ").append(t).toString());
		}

		ChangePriceBindingFactory() {
			super(1);
		}
	}

	/**
	 * Returns the lazily created binding; callers still null-check it and its views.
	 */
	public final ChangePriceBinding getBinding3() {
		return (ChangePriceBinding) this.binding2.getValue(this, delegates[0]);
	}

	public static final class Companion {
		/**
		 * The only path that sets the callback. The three floats go into the arguments under the
		 * keys that onViewCreated and PriceDialogListener read back.
		 */
		public final ChangePriceFragment newInstance(Function1<? super Float, Unit> callback, float initialPrice, float priceStep, float minAddPrice) {
			Intrinsics.checkNotNullParameter(callback, "callback");
			ChangePriceFragment fragment = new ChangePriceFragment();
			fragment.callback = callback;
			Bundle args = new Bundle();
			args.putFloat("iunfoket", initialPrice);
			args.putFloat("addpricestep", priceStep);
			args.putFloat("minAddPrice", minAddPrice);
			fragment.setArguments(args);
			return fragment;
		}

		public Companion(DefaultConstructorMarker marker) {
		}
	}

}
