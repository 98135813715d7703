/*
 * RecyclerView adapter that shows one card per WhoInvitedYouModel, each with a title, an input
 * field and a confirm button. onBindViewHolder copies the model's text, input type and enabled
 * flag into the holder. The holder sends user actions back through two optional callbacks:
 * onItemEdited gets the position and the typed text on confirm, and onFocusChanged gets the focus
 * state and position. Typing is forced to uppercase, and the confirm button is enabled and tinted
 * primary only while the field holds text.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import telsanix.global_sev.R;

public final class WhoInvitedYouAdapter extends RecyclerView.Adapter {
    /**
     * Stored without copying and read on every bind and count, so changes to the list need the
     * usual RecyclerView notify calls.
     */
    public final List<WhoInvitedYouModel> models;
    /**
     * May be null; the focus listener checks before invoking it.
     */
    public final Function2<Boolean, Integer, Unit> onFocusChanged;
    /**
     * May be null; when it is, confirming neither reports nor clears the text.
     */
    public final Function2<Integer, String, Unit> onItemEdited;

    public WhoInvitedYouAdapter(List<WhoInvitedYouModel> models, Function2<? super Integer, ? super String, Unit> onItemEdited, Function2<? super Boolean, ? super Integer, Unit> onFocusChanged) {
        super();
        Intrinsics.checkNotNullParameter(models, "models");
        this.models = models;
        this.onItemEdited = (Function2<Integer, String, Unit>) onItemEdited;
        this.onFocusChanged = (Function2<Boolean, Integer, Unit>) onFocusChanged;
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WhoInvitedYouViewHolder viewHolder = (WhoInvitedYouViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // position indexes models directly, so it must be below models.size().
        viewHolder.titleText.setText(this.models.get(position).text);
        // editType goes straight to setInputType, so it must be an InputType flag combination.
        viewHolder.inputField.setInputType(this.models.get(position).editType);
        viewHolder.inputField.setEnabled(this.models.get(position).enable);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = ResourcesManager.getLayoutInflater(context).inflate(R.layout.view_who_invited_you_item, parent, false);
        CardView card = (CardView) view;
        // missingId always names the next view to be checked, so the exception below names the
        // first one not found; if the edit text is absent it reports
        // who_invited_you_item_edit_text.
        int missingId = R.id.who_invited_you_item_confirm;
        MaterialButton confirm = (MaterialButton) view.findViewById(R.id.who_invited_you_item_confirm);
        if (confirm != null) {
            missingId = R.id.who_invited_you_item_edit_text;
            AppCompatEditText editText = (AppCompatEditText) view.findViewById(R.id.who_invited_you_item_edit_text);
            if (editText != null) {
                missingId = R.id.who_invited_you_item_title;
                TextView title = (TextView) view.findViewById(R.id.who_invited_you_item_title);
                if (title != null) {
                    // The root CardView is passed twice, once as the binding's root and once as
                    // the card field.
                    FragmentPhoneInputBinding binding = new FragmentPhoneInputBinding((CardView) view, card, confirm, editText, title);
                    Intrinsics.checkNotNullExpressionValue(binding, "ViewWhoInvitedYouItemBin\u2026tInflater, parent, false)");
                    return new WhoInvitedYouViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inner rather than static so the listeners can reach the adapter's callbacks.
     */
    public final class WhoInvitedYouViewHolder extends RecyclerView.ViewHolder {
        public final FragmentPhoneInputBinding binding;
        public final MaterialButton confirmButton;
        public final AppCompatEditText inputField;
        public final TextView titleText;

        public WhoInvitedYouViewHolder(FragmentPhoneInputBinding view) {
            super(view.rootView);
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding = view;
            MaterialButton confirm = view.whoInvitedYouItemConfirm;
            Intrinsics.checkNotNullExpressionValue(confirm, "view.whoInvitedYouItemConfirm");
            this.confirmButton = confirm;
            AppCompatEditText editText = view.whoInvitedYouItemEditText;
            Intrinsics.checkNotNullExpressionValue(editText, "view.whoInvitedYouItemEditText");
            this.inputField = editText;
            TextView title = view.whoInvitedYouItemTitle;
            Intrinsics.checkNotNullExpressionValue(title, "view.whoInvitedYouItemTitle");
            this.titleText = title;
            // On confirm the current text and adapter position go to onItemEdited, then the field
            // is cleared; clearing fires afterTextChanged with an empty field, which disables and
            // greys the button again.
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    WhoInvitedYouViewHolder holder = WhoInvitedYouViewHolder.this;
                    Function2<Integer, String, Unit> onItemEdited = holder.getOuter().onItemEdited;
                    if (onItemEdited != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder
                        // is being removed, and the callback then gets -1.
                        onItemEdited.invoke(holder.getAdapterPosition(), String.valueOf(WhoInvitedYouViewHolder.this.inputField.getText()));
                        Editable text = WhoInvitedYouViewHolder.this.inputField.getText();
                        if (text != null) {
                            text.clear();
                        }
                    }

                }
            });
            // Reports every focus gain and loss with the holder's current adapter position.
            this.inputField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View focused, boolean hasFocus) {
                    Function2<Boolean, Integer, Unit> onFocusChanged = WhoInvitedYouAdapter.this.onFocusChanged;
                    if (onFocusChanged != null) {
                        onFocusChanged.invoke(hasFocus, WhoInvitedYouViewHolder.this.getAdapterPosition());
                    }

                }
            });
            // setFilters replaces every filter already on the field, including any set from the
            // layout, with just AllCaps.
            this.inputField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            this.inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable != null) {
                        WhoInvitedYouViewHolder holder = WhoInvitedYouViewHolder.this;
                        boolean hasText;
                        // Any length above zero counts as text; an empty field disables confirm.
                        if (editable.length() > 0) {
                            hasText = true;
                        } else {
                            hasText = false;
                        }
                        View itemView = holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                        Context context = itemView.getContext();
                        // The tint is applied only when the item view has a Context to resolve the
                        // colors.
                        if (context != null) {
                            holder.confirmButton.setEnabled(hasText);
                            if (hasText) {
                                holder.confirmButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
                            } else {
                                holder.confirmButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorDisabled));
                            }
                        }
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }

        /**
         * Lets the click listener reach the enclosing adapter's onItemEdited callback.
         */
        final WhoInvitedYouAdapter getOuter() {
            return WhoInvitedYouAdapter.this;
        }
    }
}
