/*
 * A phone-number entry widget that inflates a row holding a country icon, a country label and a
 * text field, and formats typed digits with a decoro mask built from the chosen country's symbols.
 * The country list comes from dataSource and is shown by CountryAdapter in a PopupWindow dropped
 * below the row; each row click goes to a CountryClickHandler built from that popup and this
 * widget. selectCountry stores the country, swaps the installed mask watcher and clears the field.
 * After every edit the delegate, if set, gets a flag telling whether the text length equals the
 * full mask length.
 */
package telsanix.all.ui.extra_views.telsanix_enter_phone_widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;
import ru.tinkoff.decoro.watchers.FormatWatcher;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

import unnamed.BaseWidget;
import unnamed.Country;
import unnamed.CountryClickHandler;
import unnamed.ErrorReporter;
import unnamed.PhoneInputListener;
import unnamed.PhoneWidgetListener;
import unnamed.ResourcesManager;
import unnamed.TelsanixEnterPhoneWidgetBinding;
import unnamed.ViewPhoneMaskBinding;

import telsanix.global_sev.R;

public final class TelsaNixEnterPhoneWidget extends BaseWidget {
    /**
     * Receives the validity flag after each text change; while null, no validity is computed or
     * reported.
     */
    public PhoneInputListener delegate;
    /**
     * Setting this through setDataSource also refreshes countries; assigning the public field
     * directly does not.
     */
    public PhoneWidgetListener dataSource;
    /**
     * The single watcher meant to be installed on phoneEditText; every replacement removes the
     * previous one first so two masks never format the same text.
     */
    public MaskFormatWatcher maskWatcher;
    /**
     * Read by the popup at click time, so an open popup keeps showing the list it was given.
     * Starts empty, and updateCountries never sets it to null.
     */
    public List<Country> countries = EmptyList.INSTANCE;
    /**
     * Null means no mask is applied and, once set through setSelectedMask, the field is disabled.
     */
    public Country selectedCountry;
    public ImageView iconView;
    public TextView countryCodeView;
    public EditText phoneEditText;
    public View countrySelector;
    public final TelsanixEnterPhoneWidgetBinding binding;

    // Counts the mask positions that take a digit, a 'd' placeholder or '+'
    public final int getValidSymbolsCount() {
        Country country = selectedCountry;
        int count = 0;
        if (country != null) {
            List<Country.Symbol> symbols = country.maskSymbols;
            if (symbols != null) {
                ArrayList<Country.Symbol> validSymbols = new ArrayList<>();
                for (Country.Symbol symbol : symbols) {
                    char character;
                    int valid;
                    // Only the character is checked, not the symbol type. For symbols spelling "+7
                    // (ddd)", the '+', the '7' and the three 'd's pass, and the brackets and space
                    // do not, giving 5 of 8.
                    if (!Character.isDigit(symbol.character) && (character = symbol.character) != 'd' && character != '+') {
                        valid = 0;
                    } else {
                        valid = 1;
                    }
                    if (valid != 0) {
                        validSymbols.add(symbol);
                    }
                }
                // Stays 0 when no country is selected or its symbol list is null.
                count = validSymbols.size();
            }
        }
        return count;
    }

    public final PhoneInputListener getDelegate() {
        return delegate;
    }

    public final void setDelegate(PhoneInputListener delegate) {
        this.delegate = delegate;
    }

    public final PhoneWidgetListener getDataSource() {
        return dataSource;
    }

    public final void setDataSource(PhoneWidgetListener value) {
        dataSource = value;
        updateCountries();
    }

    /**
     * A missing data source or a null list both fall back to the empty list, so the adapter and
     * popup never receive null.
     */
    public final void updateCountries() {
        PhoneWidgetListener source = dataSource;
        List<Country> countries;
        if (source != null) {
            countries = source.getCountries();
        } else {
            countries = null;
        }
        this.countries = countries == null ? EmptyList.INSTANCE : countries;
    }

    /**
     * Returns the field text as displayed, including characters the mask inserted. It is never
     * null, and is empty when there is no field.
     */
    public final String getPhoneNumber() {
        EditText editText = phoneEditText;
        Editable text;
        String phoneNumber;
        if (editText != null && (text = editText.getText()) != null) {
            phoneNumber = text.toString();
        } else {
            phoneNumber = null;
        }
        return phoneNumber == null ? "" : phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        // The current watcher is removed first so the incoming text is not reformatted by a mask
        // that is about to be replaced.
        FormatWatcher oldWatcher = maskWatcher;
        if (oldWatcher != null) {
            oldWatcher.removeFromTextView();
        }

        Country country = selectedCountry;
        // Without a country the text is written raw and stays unmasked, since the old watcher was
        // already removed.
        if (country == null) {
            EditText editText = phoneEditText;
            if (editText != null) {
                editText.setText(phoneNumber);
            }
        } else {
            // The new mask is installed before setText so the given number is formatted against
            // the selected country's slots.
            MaskImpl mask = MaskImpl.createTerminated(buildMaskSymbols(country.maskSymbols));
            MaskFormatWatcher newWatcher = maskWatcher = new MaskFormatWatcher(mask);
            EditText newEditText = phoneEditText;
            newWatcher.installOn(newEditText);
            EditText editText = phoneEditText;
            if (editText != null) {
                editText.setText(phoneNumber);
            }
        }
    }

    /**
     * Enables the field only for a non-null country, so input is impossible until a country is
     * chosen.
     */
    private final void setSelectedMask(Country sel) {
        selectedCountry = sel;
        EditText editText = phoneEditText;
        if (editText != null) {
            editText.setEnabled(sel != null);
        }
    }

    public final void selectCountry(Country sel) {
        // Runs before the view checks, so passing null clears the selection and disables the
        // field. The icon, label and mask are left as they were.
        setSelectedMask(sel);
        ImageView icon = iconView;
        if (icon != null) {
            EditText editText = phoneEditText;
            if (editText != null && sel != null) {
                // Glide loads the flag image asynchronously from the country's URL into the icon
                // view.
                Glide.with(getContext()).load(sel.iconUrl).into(icon);
                TextView codeView = countryCodeView;
                if (codeView != null) {
                    codeView.setText(sel.name);
                }

                FormatWatcher oldWatcher = maskWatcher;
                if (oldWatcher != null) {
                    oldWatcher.removeFromTextView();
                }

                MaskImpl mask = MaskImpl.createTerminated(buildMaskSymbols(sel.maskSymbols));
                (maskWatcher = new MaskFormatWatcher(mask)).installOn(editText);
                // The old number was shaped for a different mask, so it is cleared. This also
                // fires the text watcher, giving the delegate a fresh validity flag.
                editText.setText("");
            }
        }
    }

    /**
     * Maps symbols to decoro slots one to one. A symbol of type -1 becomes a digit slot the user
     * fills, and any other type becomes a hardcoded slot fixed to its character. The result has
     * exactly symbols.size() slots, the length the text watcher compares against. The terminated
     * mask stops input at the last slot.
     */
    public final Slot[] buildMaskSymbols(List<Country.Symbol> symbols) {
        int size = symbols.size();
        Slot[] maskSymbols = new Slot[size];
        for (int i = 0; i < size; i++) {
            Slot maskSymbol;
            if (symbols.get(i).type == -1) {
                maskSymbol = PredefinedSlots.digit();
            } else {
                maskSymbol = PredefinedSlots.hardcodedSlot(symbols.get(i).character);
            }
            maskSymbols[i] = maskSymbol;
        }
        return maskSymbols;
    }

    public TelsaNixEnterPhoneWidget(Context c, AttributeSet attrsSet) {
        super(c, attrsSet);
        // Inflates the layout directly into this widget, which acts as the parent.
        ResourcesManager.getLayoutInflater(getContext()).inflate(R.layout.telsanix_enter_phone_widget, this);
        // missingId tracks the view currently being looked up, so the exception at the end names
        // the first one that was not found.
        int missingId = R.id.uepw_icon;
        ImageView icon = (ImageView) findViewById(R.id.uepw_icon);
        if (icon != null) {
            missingId = R.id.uepw_phone_number_text_field;
            AppCompatEditText phoneField = (AppCompatEditText) findViewById(R.id.uepw_phone_number_text_field);
            if (phoneField != null) {
                missingId = R.id.uepw_root;
                LinearLayout root = (LinearLayout) findViewById(R.id.uepw_root);
                if (root != null) {
                    missingId = R.id.uepw_selected_country;
                    TextView selectedCountryView = (TextView) findViewById(R.id.uepw_selected_country);
                    if (selectedCountryView != null) {
                        this.binding = new TelsanixEnterPhoneWidgetBinding(this, icon, phoneField, root, selectedCountryView);
                        this.iconView = this.binding.uepwIcon;
                        this.countryCodeView = this.binding.uepwSelectedCountry;
                        this.phoneEditText = this.binding.uepwPhoneNumberTextField;
                        View selector = this.binding.uepwRoot;
                        this.countrySelector = selector;
                        if (selector != null) {
                            // A new popup and list are built on every click, so the list always
                            // reflects the current countries field.
                            selector.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View it) {
                                    TelsaNixEnterPhoneWidget widget = TelsaNixEnterPhoneWidget.this;
                                    View siv = widget.countrySelector;
                                    if (siv == null) {
                                        return;
                                    }

                                    PopupWindow popup = new PopupWindow(widget.getContext());
                                    Resources resources = widget.getContext().getResources();
                                    // The popup spans the screen width minus 24 dp converted to
                                    // pixels.
                                    popup.setWidth(resources.getDisplayMetrics().widthPixels - ResourcesManager.dpToPxInt(24));
                                    RecyclerView countryList = new RecyclerView(widget.getContext(), null);
                                    // 2 is View.OVER_SCROLL_NEVER. -1 and -2 on the next line are
                                    // MATCH_PARENT width and WRAP_CONTENT height, and the 1 passed
                                    // to DividerItemDecoration is VERTICAL.
                                    countryList.setOverScrollMode(2);
                                    countryList.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                                    countryList.setLayoutManager(new LinearLayoutManager(widget.getContext()));
                                    countryList.addItemDecoration(new DividerItemDecoration(widget.getContext(), 1));
                                    // When no data source has supplied countries, this list is
                                    // empty and the popup opens with no rows.
                                    List<Country> countries = widget.countries;
                                    CountryClickHandler clickHandler = new CountryClickHandler(popup, widget);
                                    countryList.setAdapter(new CountryAdapter(countries, clickHandler));
                                    popup.setContentView(countryList);
                                    // PopupWindow.setElevation exists only from API 21, so older
                                    // devices get a flat popup.
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        popup.setElevation(ResourcesManager.dpToPx(4.0F));
                                    }

                                    int background = ResourcesManager.getColorCompat(widget.getContext(), R.color.colorLightBackground);
                                    popup.setBackgroundDrawable(new ColorDrawable(background));
                                    // With a background drawable set, a touch outside the popup
                                    // dismisses it.
                                    popup.setOutsideTouchable(true);
                                    // Anchored to the whole row, so the list opens just below it.
                                    popup.showAsDropDown(siv);
                                }
                            });
                        }

                        TextView phoneView = this.phoneEditText;
                        if (phoneView != null) {
                            phoneView.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    if (s != null) {
                                        Country country = selectedCountry;
                                        PhoneInputListener listener = getDelegate();
                                        if (listener != null) {
                                            boolean valid;
                                            if (country != null) {
                                                // The comparison uses every mask symbol, hardcoded
                                                // ones included, because the mask inserts those
                                                // characters into the text. A 16-symbol mask reports
                                                // true only at 16 characters. This differs from
                                                // getValidSymbolsCount, which counts only some
                                                // symbols.
                                                int size = country.maskSymbols.size();
                                                EditText editText = phoneEditText;
                                                valid = editText != null && size == editText.length();
                                            } else {
                                                // With no country the number is always reported
                                                // invalid.
                                                valid = false;
                                            }
                                            listener.setValid(valid);
                                        }
                                    }
                                }
                            });
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. missingId then holds that view's ID and
        // is turned into its resource name for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Lists one row per country, showing its icon, its mask prefix and its name, and reports the
     * clicked row's adapter position through clickListener.
     */
    public static final class CountryAdapter extends RecyclerView.Adapter {
        public final List<Country> countries;
        public final Function1<Integer, Unit> clickListener;

        @Override
        public int getItemCount() {
            return this.countries.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PhoneMaskViewHolder holder = (PhoneMaskViewHolder) viewHolder;
            Country country = this.countries.get(position);

            // An image failure is printed and reported but not rethrown, so the mask and name
            // below are still bound for this row.
            try {
                Glide.with(ResourcesManager.getItemContext(holder)).load(country.iconUrl).into(holder.iconView);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter reporter = ErrorReporter.Holder.impl;
                reporter.report(e);
            }

            // Shows the mask's prefix up to the first separator or placeholder
            StringBuilder mask = new StringBuilder();
            for (Country.Symbol it : country.maskSymbols) {
                char character = it.character;
                // For a mask written as "+7 (ddd) ddd-dd-dd" the loop stops at the space and shows
                // "+7". A mask that opens with '(' shows nothing.
                if (character == '(' || character == ')' || character == ' ' || character == '-' || character == 'd') {
                    break;
                }

                mask.append(character);
            }

            holder.maskView.setText(mask);
            holder.titleView.setText(this.countries.get(position).name);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for correct layout params but not attached, because
            // RecyclerView attaches item views itself.
            View view = ResourcesManager.getLayoutInflater(parent.getContext()).inflate(R.layout.view_phone_mask, parent, false);
            // Same lookup pattern as the widget constructor: the ID of the view being sought is
            // kept so a missing view can be named.
            int missingId = R.id.phone_mask_icon;
            AppCompatImageView icon = (AppCompatImageView) view.findViewById(R.id.phone_mask_icon);
            if (icon != null) {
                missingId = R.id.phone_mask_mask;
                TextView maskView = (TextView) view.findViewById(R.id.phone_mask_mask);
                if (maskView != null) {
                    missingId = R.id.phone_mask_title;
                    TextView titleView = (TextView) view.findViewById(R.id.phone_mask_title);
                    if (titleView != null) {
                        ViewPhoneMaskBinding viewPhoneMaskBinding = new ViewPhoneMaskBinding((FrameLayout) view, icon, maskView, titleView);
                        return new PhoneMaskViewHolder(viewPhoneMaskBinding, this.clickListener);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @SuppressWarnings("unchecked")
        public CountryAdapter(List<Country> list, Function1<? super Integer, Unit> clickListener) {
            super();
            this.countries = list;
            this.clickListener = (Function1<Integer, Unit>) clickListener;
        }

        /**
         * Holds the row's three views and forwards clicks on the whole row to the adapter's
         * listener.
         */
        public final class PhoneMaskViewHolder extends RecyclerView.ViewHolder {
            public final Function1<Integer, Unit> clickListener;
            public final TextView titleView;
            public final TextView maskView;
            public final ImageView iconView;

            @SuppressWarnings("unchecked")
            public PhoneMaskViewHolder(ViewPhoneMaskBinding v, Function1<? super Integer, Unit> clickListener) {
                super(v.rootView);
                this.clickListener = (Function1<Integer, Unit>) clickListener;
                this.titleView = v.phoneMaskTitle;
                this.maskView = v.phoneMaskMask;
                this.iconView = v.phoneMaskIcon;
                v.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        PhoneMaskViewHolder holder = PhoneMaskViewHolder.this;
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                        // being removed or a layout is pending. That value is passed on unchecked.
                        holder.clickListener.invoke(holder.getAdapterPosition());
                    }
                });
            }
        }
    }
}
