/*
 * Backs a bonus transfer screen, exposing the service's loading data, a balance-bounded bonus
 * amount, phone country masks and one-shot messages as LiveData. The constructor subscribes
 * bonusListener to the service's results with no lifecycle owner, and onCleared removes it. Each
 * balance update rebuilds the 1.0-to-balance range, lowers the entered amount to the balance when
 * needed and warns when the balance is below 1.0. handleAction is the single entry for UI input:
 * it starts a transfer, clamps a typed amount into the current range, or selects a phone country;
 * outcomes reach the UI only through messageBus.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

import telsanix.client.api.main.exceptions.RequestException;

public final class BonusTransferViewModel extends ViewModel {
    public final BonusesService bonusesService;
    public final ResourcesManager resourcesManager;
    public final PhoneMasksInteractor phoneMasksInteractor;
    /**
     * The service's loading LiveData, exposed as the same object.
     */
    public final LiveData<Boolean> isBonusEnabled;
    /**
     * One-shot message channel; messages is this same object typed as plain LiveData.
     */
    public final SingleEvent<Message> messageBus;
    public final LiveData<Message> messages;
    /**
     * Starts at 1.0 and is written only through postValue, from the listener and from
     * handleAction.
     */
    public final MutableLiveData<Double> enteredBonusValue;
    public final LiveData<Double> bonusValue;
    public final LiveData<List<Country>> phoneMasks;
    public final LiveData<Country> selectedPhoneMask;
    /**
     * Holds (1.0, balance) from the latest balance update and stays empty until the first update.
     */
    public final MutableLiveData<Pair<Double, Double>> bonusRangeState;
    /**
     * Null until the first non-null BonusesInfo; after that it is 1.0..balance, which is an empty
     * range when the balance is below 1.0.
     */
    public ClosedFloatingPointRange<Double> bonusRange;
    /**
     * Kept in a field so onCleared can remove the same instance the constructor registered.
     */
    public final Observer<BonusesInfo> bonusListener;

    public BonusTransferViewModel(BonusesService bonusesService, ResourcesManager resourcesManager, PhoneMasksInteractor phoneMasksInteractor) {
        Intrinsics.checkNotNullParameter(bonusesService, "bonusesService");
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        Intrinsics.checkNotNullParameter(phoneMasksInteractor, "phoneMasksInteractor");
        this.bonusesService = bonusesService;
        this.resourcesManager = resourcesManager;
        this.phoneMasksInteractor = phoneMasksInteractor;
        isBonusEnabled = bonusesService.getLoadingLiveData();
        messageBus = new SingleEvent<>();
        Intrinsics.checkNotNullParameter(messageBus, "$this$asLiveData");
        messages = messageBus;
        enteredBonusValue = new MutableLiveData<>(1.0);
        Intrinsics.checkNotNullParameter(enteredBonusValue, "$this$asLiveData");
        bonusValue = enteredBonusValue;
        phoneMasks = phoneMasksInteractor.getCountries();
        selectedPhoneMask = phoneMasksInteractor.getSelectedCountry();
        bonusRangeState = new MutableLiveData<>();
        // Runs on every service result, and null results are ignored. Example: with an entered
        // value of 10.0 and a new balance of 4.0, the range becomes 1.0..4.0 and 4.0 is posted as
        // the entered value. A balance of 0.5 posts 0.5 and also posts the depleted message.
        bonusListener = new Observer<BonusesInfo>() {
            @Override
            public void onChanged(BonusesInfo bonusInfo) {
                if (bonusInfo != null) {
                    final double bonnusBalance = bonusInfo.balance;
                    bonusRangeState.postValue(new Pair<>(1.0, bonnusBalance));
                    // Assigned directly rather than posted, so handleAction sees the new range
                    // immediately.
                    bonusRange = RangesKt.rangeTo(1.0, bonnusBalance);
                    final Double currentEnteredBonusValueInternal = enteredBonusValue.getValue();
                    // A missing value counts as 0.0, which skips the clamp for any non-negative
                    // balance. Because postValue is deferred, getValue can still return the value
                    // from before a pending post.
                    final double currentEnteredBonusValue = currentEnteredBonusValueInternal != null ? currentEnteredBonusValueInternal : 0.0;
                    Intrinsics.checkNotNullExpressionValue(currentEnteredBonusValue, "currentEnteredBonusValueInternal.value ?: 0.0");
                    if (Double.compare(bonusInfo.balance, currentEnteredBonusValue) < 0) {
                        enteredBonusValue.postValue(bonusInfo.balance);
                    }
                    // This check is separate from the clamp, so a balance below 1.0 both lowers
                    // the amount and posts the dismiss message.
                    if (bonusInfo.balance < 1.0) {
                        final String bonusBalanceTooLow = resourcesManager.getString(telsanix.global_sev.R.string.bonus_transfer_bonuses_depleted);
                        messageBus.postValue(new Message.DismissMessage(bonusBalanceTooLow));
                    }
                }
            }
        };
        // With observeForever the registration lasts until onCleared removes it. The listener has
        // to exist before this call, because LiveData may deliver its current value immediately.
        bonusesService.getResultLiveData().observeForever(bonusListener);
        phoneMasksInteractor.load();
    }

    @Override
    public void onCleared() {
        // Must remove the exact observer from the constructor; otherwise the service's LiveData
        // keeps holding this view model through the inner listener.
        bonusesService.getResultLiveData().removeObserver(bonusListener);
    }

    /**
     * Dispatches on the action's type; an action of any other type does nothing.
     */
    public final void handleAction(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // The amount and phone go to the service as given and are not re-clamped to bonusRange
        // here.
        if (action instanceof Action.SendClickAction) {
            BonusesService bonusesService = this.bonusesService;
            Action.SendClickAction action2 = (Action.SendClickAction) action;
            // Success callback, which posts a DismissMessage with the success text.
            final class SuccessCallback extends Lambda implements Function0 {
                SuccessCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    BonusTransferViewModel bonusTransferViewModel = BonusTransferViewModel.this;
                    String success = bonusTransferViewModel.resourcesManager.getString(telsanix.global_sev.R.string.bonus_transfer_success);
                    bonusTransferViewModel.messageBus.postValue(new Message.DismissMessage(success));
                    return Unit.INSTANCE;
                }
            }
            // Failure callback. It receives a RequestException, fills the single format argument
            // with the exception's message (or an empty string when the message is null) and posts
            // the result as an InfoMessage.
            final class ErrorCallback extends Lambda implements Function1 {
                ErrorCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    RequestException it = (RequestException) obj;
                    Intrinsics.checkNotNullParameter(it, "");
                    BonusTransferViewModel bonusTransferViewModel = BonusTransferViewModel.this;
                    SingleEvent<Message> event = bonusTransferViewModel.messageBus;
                    ResourcesManager resourceProvider = bonusTransferViewModel.resourcesManager;
                    int i = telsanix.global_sev.R.string.bonus_transfer_refused;
                    Object[] args = new Object[1];
                    String str = it.message;
                    args[0] = str != null ? str : "";
                    String error = resourceProvider.format(i, args);
                    event.postValue(new Message.InfoMessage(error));
                    return Unit.INSTANCE;
                }
            }
            bonusesService.transferBonuses(action2.enteredBonusValue, action2.enteredPhone, new SuccessCallback(), new ErrorCallback());
            return;
        }
        if (action instanceof Action.BonusValueAction) {
            ClosedRange<Double> currentRange = this.bonusRange;
            Double rangeEnd;
            // The upper bound is the range end, or 1.0 when no balance has arrived yet.
            final double bonusBalanceInternal = currentRange != null && (rangeEnd = currentRange.getEndInclusive()) != null ? rangeEnd : 1.0;
            Action.BonusValueAction action3 = (Action.BonusValueAction) action;
            final double enteredValue = action3.enteredValue;
            final boolean isEntryMoreMax = enteredValue > bonusBalanceInternal;

            final double valueForSet;
            ClosedFloatingPointRange<Double> bonusRangeInternal = this.bonusRange;
            // An unset range counts as out of bounds, so before the first balance every entry ends
            // up as 1.0, since both fallbacks give 1.0.
            final boolean inBounds = bonusRangeInternal == null ? false : bonusRangeInternal.contains(enteredValue);
            if (inBounds) {
                valueForSet = action3.enteredValue;
            } else {
                // Out-of-range input snaps to an end. With range 1.0..50.0, 80.0 becomes 50.0, 0.5
                // becomes 1.0 and 30.0 stays. With balance 0.4 the range is empty, so 5.0 becomes
                // 0.4 and 0.2 becomes 1.0. NaN fails every comparison and becomes 1.0.
                valueForSet = isEntryMoreMax ? bonusBalanceInternal : 1.0;
            }
            // Posted even when the value is unchanged, and LiveData still notifies observers in
            // that case.
            enteredBonusValue.postValue(valueForSet);
        } else if (action instanceof Action.SelectPhoneMaskAction) {
            phoneMasksInteractor.selectCountry(((Action.SelectPhoneMaskAction) action).position);
        }
    }

    /**
     * Base type of the UI inputs that handleAction dispatches on; each subclass passes null for
     * the marker.
     */
    public abstract static class Action {
        public Action(DefaultConstructorMarker f) {
        }

        /**
         * Raw typed amount before clamping. Equality uses Double.compare, so NaN equals NaN and
         * 0.0 differs from -0.0.
         */
        public static final class BonusValueAction extends Action {
            public final double enteredValue;

            public BonusValueAction(double enteredValue) {
                super(null);
                this.enteredValue = enteredValue;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof BonusValueAction) && Double.compare(this.enteredValue, ((BonusValueAction) obj).enteredValue) == 0;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return Double.hashCode(this.enteredValue);
            }

            @Override
            public String toString() {
                // The label reads CurrentBonusValue, not the class name.
                StringBuilder outline63 = StringHelpers.newStringBuilder("CurrentBonusValue(enteredValue=");
                outline63.append(this.enteredValue);
                outline63.append(")");
                return outline63.toString();
            }
        }

        public static final class SelectPhoneMaskAction extends Action {
            /**
             * Index into the country list, passed straight to selectCountry.
             */
            public final int position;

            public SelectPhoneMaskAction(int position) {
                super(null);
                this.position = position;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof SelectPhoneMaskAction) && this.position == ((SelectPhoneMaskAction) obj).position;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.position;
            }

            @Override
            public String toString() {
                return StringHelpers.appendIntAndString(StringHelpers.newStringBuilder("SelectPhoneMask(position="), this.position, ")");
            }
        }

        /**
         * Phone text and amount for one transfer request; the constructor rejects a null phone.
         */
        public static final class SendClickAction extends Action {
            public final String enteredPhone;
            public final double enteredBonusValue;

            public SendClickAction(String enteredPhone, double enteredBonusValue) {
                super(null);
                Intrinsics.checkNotNullParameter(enteredPhone, "enteredPhone");
                this.enteredPhone = enteredPhone;
                this.enteredBonusValue = enteredBonusValue;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof SendClickAction) {
                        SendClickAction sendClickAction = (SendClickAction) obj;
                        if (Intrinsics.areEqual(this.enteredPhone, sendClickAction.enteredPhone) && Double.compare(this.enteredBonusValue, sendClickAction.enteredBonusValue) == 0) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String str = this.enteredPhone;
                // Computed as 31 times the phone hash plus the amount hash, consistent with equals
                // over both fields.
                return Double.hashCode(this.enteredBonusValue) + ((str != null ? str.hashCode() : 0) * 31);
            }

            @Override
            public String toString() {
                StringBuilder outline63 = StringHelpers.newStringBuilder("SendClick(enteredPhone=");
                outline63.append(this.enteredPhone);
                outline63.append(", enteredBonusValue=");
                outline63.append(this.enteredBonusValue);
                outline63.append(")");
                return outline63.toString();
            }
        }
    }

    /**
     * One-shot UI messages. DismissMessage carries the success and depleted-balance texts, and
     * InfoMessage carries the refusal text.
     */
    public abstract static class Message {
        public Message() {
        }

        public Message(DefaultConstructorMarker f) {
        }

        /**
         * The constructor rejects null text; equality and hash depend only on the text.
         */
        public static final class DismissMessage extends Message {
            public final String message;

            public DismissMessage(String withMessage) {
                super(null);
                Intrinsics.checkNotNullParameter(withMessage, "withMessage");
                this.message = withMessage;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof DismissMessage) && Intrinsics.areEqual(this.message, ((DismissMessage) obj).message);
                }
                return true;
            }

            @Override
            public int hashCode() {
                String str = this.message;
                if (str != null) {
                    return str.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                return StringHelpers.appendTwoStrings(StringHelpers.newStringBuilder("Dismiss(withMessage="), this.message, ")");
            }
        }

        public static final class InfoMessage extends Message {
            public final String title;

            public InfoMessage(String title) {
                super(null);
                Intrinsics.checkNotNullParameter(title, "title");
                this.title = title;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof InfoMessage) && Intrinsics.areEqual(this.title, ((InfoMessage) obj).title);
                }
                return true;
            }

            @Override
            public int hashCode() {
                String str = this.title;
                if (str != null) {
                    return str.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                return StringHelpers.appendTwoStrings(StringHelpers.newStringBuilder("InfoMessage(title="), this.title, ")");
            }
        }
    }
}
