/*
 * Bound reference to the fragment's onForm, run with each address form. It stores the form's type
 * and point on the fragment and shows the point as trimmed X and Y text. It switches field
 * visibility and the description between the organization and street-and-house variants, centres
 * the map on the first form, copies each text value into its input and attaches entrance click
 * listeners. Most view lookups are asserted non-null, so the fragment's views must already exist.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CustomAddressFormHandler extends FunctionReferenceImpl implements Function1 {
    public CustomAddressFormHandler(CustomAddressFragment delegate) {
        // The fragment becomes the bound receiver; the name and signature strings identify the
        // referenced onForm.
        super(1, delegate, CustomAddressFragment.class, "onForm", "onForm(Luptaxi/all/ui/main_screen/authorized/client_custom_address/ClientCustomAddressViewModel$CustomAddressForm;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        EditText cityEdit;
        EditText commentEdit;
        String xText;
        String typeDesc;
        ClientCustomAddressViewModel.CustomAddressForm form = (ClientCustomAddressViewModel.CustomAddressForm) obj;
        Intrinsics.checkNotNullParameter(form, "p1");
        // The receiver is the fragment passed to the constructor; all view work below goes through
        // it.
        CustomAddressFragment fragment = (CustomAddressFragment) this.receiver;
        int defaultValue = CustomAddressFragment.DEFAULT_VALUE;
        fragment.getClass();
        // Type and point are written to the fragment before any view is touched.
        fragment.addressType = form.formType;
        fragment.selectedPoint = form.coords;
        TextView coordsView = (TextView) fragment.findViewCached(telsanix.global_sev.R.id.client_address_coords_values);
        // checkNotNullExpressionValue throws a NullPointerException when the cached lookup returns
        // null.
        Intrinsics.checkNotNullExpressionValue(coordsView, "client_address_coords_values");
        StringBuilder sb = new StringBuilder();
        sb.append("X: ");
        Object[] xArgs = {Double.valueOf(form.coords.getX())};
        // %.6f rounds to six decimals in the default locale, so the separator may be a comma; the
        // trimming drops any non-digit separator, not only a dot.
        String xFormatted = String.format("%.6f", Arrays.copyOf(xArgs, xArgs.length));
        Intrinsics.checkNotNullExpressionValue(xFormatted, "java.lang.String.format(this, *args)");
        // trailing zeros are cut from both formatted coordinates
        int xIndex = StringsKt.getLastIndex(xFormatted);
        // yText starts empty, and the X scan reuses it as its empty result.
        String yText = "";
        while (true) {
            // The scan runs from the last character backward; reaching -1 means every character
            // was '0'.
            if (xIndex < 0) {
                xText = yText;
                break;
            } else if (!(xFormatted.charAt(xIndex) == '0')) {
                // Keeps everything up to the last non-zero character, dropping a trailing decimal
                // separator. For example, 55.750000 becomes 55.75 and 55.000000 becomes 55.
                xText = xFormatted.substring(0, Character.isDigit(xFormatted.charAt(xIndex)) ? xIndex + 1 : xIndex);
                Intrinsics.checkNotNullExpressionValue(xText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                break;
            } else {
                xIndex--;
            }
        }
        StringBuilder coordsBuilder = sb.append(xText).append(", Y: ");
        Object[] yArgs = {Double.valueOf(form.coords.getY())};
        // Y is trimmed the same way: 37.62 formats as 37.620000 and becomes 37.62, giving text
        // such as X: 55.75, Y: 37.62.
        String yFormatted = String.format("%.6f", Arrays.copyOf(yArgs, yArgs.length));
        Intrinsics.checkNotNullExpressionValue(yFormatted, "java.lang.String.format(this, *args)");
        int yIndex = StringsKt.getLastIndex(yFormatted);
        while (true) {
            if (yIndex >= 0) {
                if (!(yFormatted.charAt(yIndex) == '0')) {
                    yText = yFormatted.substring(0, Character.isDigit(yFormatted.charAt(yIndex)) ? yIndex + 1 : yIndex);
                    Intrinsics.checkNotNullExpressionValue(yText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    break;
                }
                yIndex--;
            } else {
                // If no non-zero character is found, yText keeps its empty start value.
                break;
            }
        }
        String coordsValue = coordsBuilder.append(yText).toString();
        coordsView.setText(coordsValue);
        TextInputLayout orgAddressLayout = (TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_organization_address);
        ClientCustomAddressViewModel.CustomAddressForm.FormType formType = form.formType;
        ClientCustomAddressViewModel.CustomAddressForm.FormType organizationType = ClientCustomAddressViewModel.CustomAddressForm.FormType.Organization;
        boolean isAddress = false;
        // The organization and organization-address inputs get true only for Organization, and
        // street and house only for Address. Any other type passes false to all four.
        ResourcesManager.visibleOrGone(orgAddressLayout, formType == organizationType);
        ResourcesManager.visibleOrGone((TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_organization), form.formType == organizationType);
        TextInputLayout streetLayout = (TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_street);
        ClientCustomAddressViewModel.CustomAddressForm.FormType currentType = form.formType;
        ClientCustomAddressViewModel.CustomAddressForm.FormType addressType = ClientCustomAddressViewModel.CustomAddressForm.FormType.Address;
        ResourcesManager.visibleOrGone(streetLayout, currentType == addressType);
        ResourcesManager.visibleOrGone((TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_house), form.formType == addressType);
        TextView typeDescView = (TextView) fragment.findViewCached(telsanix.global_sev.R.id.client_address_type_desc);
        Intrinsics.checkNotNullExpressionValue(typeDescView, "client_address_type_desc");
        // Any type other than Address, not only Organization, gets the organization description.
        if (form.formType == addressType) {
            isAddress = true;
        }
        if (isAddress) {
            typeDesc = fragment.getString(telsanix.global_sev.R.string.client_address_form_type_street_house);
        } else {
            typeDesc = fragment.getString(telsanix.global_sev.R.string.client_address_form_type_organization);
        }
        typeDescView.setText(typeDesc);
        // The map is centred on the form's point only while this flag is false, and setting it
        // true stops later forms from moving the map. The third argument is therefore always true
        // here.
        if (!fragment.isFirstLaunch) {
            fragment.eventBus.post(new MapAction.SetCenterOfMap(form.coords, true, !fragment.isFirstLaunch));
            fragment.isFirstLaunch = true;
        }
        // Each input is overwritten with the form's value, replacing whatever the user typed; an
        // input without an EditText is skipped.
        TextInputLayout streetInput = (TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_street);
        Intrinsics.checkNotNullExpressionValue(streetInput, "client_address_street");
        EditText streetEdit = streetInput.getEditText();
        if (streetEdit != null) {
            streetEdit.setText(form.street);
        }
        TextInputLayout houseInput = (TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_house);
        Intrinsics.checkNotNullExpressionValue(houseInput, "client_address_house");
        EditText houseEdit = houseInput.getEditText();
        if (houseEdit != null) {
            houseEdit.setText(form.house);
        }
        TextInputLayout cityInput = (TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_city);
        // City and driver-comment inputs are null-checked rather than asserted, so a layout
        // without them is tolerated.
        if (cityInput != null && (cityEdit = cityInput.getEditText()) != null) {
            cityEdit.setText(form.city);
        }
        TextInputLayout commentInput = (TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_comment_for_driver);
        if (commentInput != null && (commentEdit = commentInput.getEditText()) != null) {
            commentEdit.setText(form.commentForDriver);
        }
        TextInputLayout organizationInput = (TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_organization);
        Intrinsics.checkNotNullExpressionValue(organizationInput, "client_address_organization");
        EditText organizationEdit = organizationInput.getEditText();
        if (organizationEdit != null) {
            organizationEdit.setText(form.orgName);
        }
        TextInputLayout orgAddressInput = (TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_organization_address);
        Intrinsics.checkNotNullExpressionValue(orgAddressInput, "client_address_organization_address");
        EditText orgAddressEdit = orgAddressInput.getEditText();
        if (orgAddressEdit != null) {
            orgAddressEdit.setText(form.orgAddress);
        }
        TextInputLayout entranceInput = (TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_entrance);
        Intrinsics.checkNotNullExpressionValue(entranceInput, "client_address_entrance");
        EditText entranceEdit = entranceInput.getEditText();
        if (entranceEdit != null) {
            entranceEdit.setText(form.entrance);
        }
        // The entrance input is looked up again to attach listeners. The one built with 0 goes on
        // its EditText and the one built with 1 on the surrounding layout; both carry this form.
        TextInputLayout entranceClickInput = (TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_entrance);
        Intrinsics.checkNotNullExpressionValue(entranceClickInput, "client_address_entrance");
        EditText entranceClickEdit = entranceClickInput.getEditText();
        if (entranceClickEdit != null) {
            entranceClickEdit.setOnClickListener(new EntranceFieldClickListener(0, fragment, form));
        }
        ((TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_entrance)).setOnClickListener(new EntranceFieldClickListener(1, fragment, form));
        return Unit.INSTANCE;
    }
}
