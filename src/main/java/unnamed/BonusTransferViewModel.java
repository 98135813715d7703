package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

import telsanix.client.api.main.exceptions.RequestException;

public final class BonusTransferViewModel extends lg {
    public final BonusesService bonusesService;
    public final ResourceProvider resourcesManager;
    public final PhoneMasksInteractor phoneMasksInteractor;
    public final LiveData<Boolean> isBonusEnabled;
    public final SingleEvent<Message> messageBus;
    public final LiveData<Message> messages;
    public final cg<Double> enteredBonusValue;
    public final LiveData<Double> bonusValue;
    public final LiveData<List<Tariff>> phoneMasks;
    public final LiveData<Tariff> selectedPhoneMask;
    public final cg<Pair2<Double, Double>> bonusRangeState;
    public ComparablePredicate<Double> bonusRange;
    public final dg<BonusInfo> bonusListener;

    public BonusTransferViewModel(BonusesService bonusesService, ResourceProvider resourcesManager, PhoneMasksInteractor phoneMasksInteractor) {
        j92.e(bonusesService, "bonusesService");
        j92.e(resourcesManager, "resourcesManager");
        j92.e(phoneMasksInteractor, "phoneMasksInteractor");
        this.bonusesService = bonusesService;
        this.resourcesManager = resourcesManager;
        this.phoneMasksInteractor = phoneMasksInteractor;
        isBonusEnabled = bonusesService.b();
        messageBus = new SingleEvent<>();
        j92.e(messageBus, "$this$asLiveData");
        messages = messageBus;
        enteredBonusValue = new cg<>(1.0);
        j92.e(enteredBonusValue, "$this$asLiveData");
        bonusValue = enteredBonusValue;
        phoneMasks = phoneMasksInteractor.h();
        selectedPhoneMask = phoneMasksInteractor.g();
        bonusRangeState = new cg<>();
        bonusListener = new dg<BonusInfo>() {
            @Override
            public void f(BonusInfo bonusInfo) {
                if (bonusInfo != null) {
                    final double bonnusBalance = bonusInfo.balance;
                    bonusRangeState.j(new Pair2<>(1.0, bonnusBalance));
                    bonusRange = new z92(1.0, bonnusBalance);
                    final Double currentEnteredBonusValueInternal = enteredBonusValue.d();
                    final double currentEnteredBonusValue = currentEnteredBonusValueInternal != null ? currentEnteredBonusValueInternal : 0.0;
                    j92.d(currentEnteredBonusValue, "currentEnteredBonusValueInternal.value ?: 0.0");
                    if (Double.compare(bonusInfo.balance, currentEnteredBonusValue) < 0) {
                        enteredBonusValue.j(bonusInfo.balance);
                    }
                    if (bonusInfo.balance < 1.0) {
                        final String bonusBalanceTooLow = resourcesManager.getString(telsanix.global_sev.R.string.bonus_transfer_bonuses_depleted);
                        messageBus.j(new Message.DismissMessage(bonusBalanceTooLow));
                    }
                }
            }
        };
        bonusesService.d().g(bonusListener);
        phoneMasksInteractor.f();
    }

    @Override
    public void h() {
        bonusesService.d().k(bonusListener);
    }

    public final void handleAction(Action action) {
        j92.e(action, "action");
        if (action instanceof Action.SendClickAction) {
            BonusesService bonusesService = this.bonusesService;
            Action.SendClickAction action2 = (Action.SendClickAction) action;
            final class SuccessCallback extends LambdaBase implements c82 {
                SuccessCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    BonusTransferViewModel bonusTransferViewModel = BonusTransferViewModel.this;
                    String success = bonusTransferViewModel.resourcesManager.getString(telsanix.global_sev.R.string.bonus_transfer_success);
                    bonusTransferViewModel.messageBus.j(new Message.DismissMessage(success));
                    return t62.a;
                }
            }
            final class ErrorCallback extends LambdaBase implements n82 {
                ErrorCallback() {
                    super(1);
                }

                @Override
                public Object E(Object obj) {
                    RequestException it = (RequestException) obj;
                    j92.e(it, "");
                    BonusTransferViewModel bonusTransferViewModel = BonusTransferViewModel.this;
                    SingleEvent<Message> event = bonusTransferViewModel.messageBus;
                    ResourceProvider resourceProvider = bonusTransferViewModel.resourcesManager;
                    int i = telsanix.global_sev.R.string.bonus_transfer_error;
                    Object[] args = new Object[1];
                    String str = it.message;
                    args[0] = str != null ? str : "";
                    String error = resourceProvider.format(i, args);
                    event.j(new Message.InfoMessage(error));
                    return t62.a;
                }
            }
            bonusesService.e(action2.enteredBonusValue, action2.enteredPhone, new SuccessCallback(), new ErrorCallback());
            return;
        }
        if (action instanceof Action.BonusValueAction) {
            ca2<Double> currentRange = this.bonusRange;
            Double rangeEnd;
            final double bonusBalanceInternal = currentRange != null && (rangeEnd = currentRange.g()) != null ? rangeEnd : 1.0;
            Action.BonusValueAction action3 = (Action.BonusValueAction) action;
            final double enteredValue = action3.enteredValue;
            final boolean isEntryMoreMax = enteredValue > bonusBalanceInternal;

            final double valueForSet;
            ComparablePredicate<Double> bonusRangeInternal = this.bonusRange;
            final boolean inBounds = bonusRangeInternal == null ? false : bonusRangeInternal.accepts(enteredValue);
            if (inBounds) {
                valueForSet = action3.enteredValue;
            } else {
                valueForSet = isEntryMoreMax ? bonusBalanceInternal : 1.0;
            }
            enteredBonusValue.j(valueForSet);
        } else if (action instanceof Action.SelectPhoneMaskAction) {
            phoneMasksInteractor.c(((Action.SelectPhoneMaskAction) action).position);
        }
    }

    public abstract static class Action {
        public Action(f92 f) {
        }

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
                StringBuilder outline63 = StringHelpers.newStringBuilder("CurrentBonusValue(enteredValue=");
                outline63.append(this.enteredValue);
                outline63.append(")");
                return outline63.toString();
            }
        }

        public static final class SelectPhoneMaskAction extends Action {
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

        public static final class SendClickAction extends Action {
            public final String enteredPhone;
            public final double enteredBonusValue;

            public SendClickAction(String enteredPhone, double enteredBonusValue) {
                super(null);
                j92.e(enteredPhone, "enteredPhone");
                this.enteredPhone = enteredPhone;
                this.enteredBonusValue = enteredBonusValue;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof SendClickAction) {
                        SendClickAction sendClickAction = (SendClickAction) obj;
                        if (j92.a(this.enteredPhone, sendClickAction.enteredPhone) && Double.compare(this.enteredBonusValue, sendClickAction.enteredBonusValue) == 0) {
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

    public abstract static class Message {
        public Message() {
        }

        public Message(f92 f) {
        }

        public static final class DismissMessage extends Message {
            public final String message;

            public DismissMessage(String withMessage) {
                super(null);
                j92.e(withMessage, "withMessage");
                this.message = withMessage;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof DismissMessage) && j92.a(this.message, ((DismissMessage) obj).message);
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
                j92.e(title, "title");
                this.title = title;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof InfoMessage) && j92.a(this.title, ((InfoMessage) obj).title);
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
