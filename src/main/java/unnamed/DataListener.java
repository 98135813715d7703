/*
 * Declares an inject overload for each of 29 screen classes (fragments, a bottom sheet,
 * AuthorizedActivity and AddressesAdapter), plus a method that builds an AuthorizedSubcomponent
 * from a SearchModule. Java picks an overload from the argument's compile-time type, so the
 * variable passed in must have one of the listed types, not a supertype.
 */
package unnamed;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;

public interface DataListener {
    void inject(DriverManagementFragment myFragment);

    void inject(AllOrderHistoryFragment myFragment);

    void inject(BonusesMenuFragment myFragment);

    void inject(CardActionsFragment myFragment);

    void inject(CustomAddressFragment myFragment);

    void inject(EntranceFragment myFragment);

    void inject(OptionsFragment myFragment);

    void inject(FavoriteAddressesFragment myFragment);

    void inject(LanguagePickerFragment myFragment);

    void inject(PinCodeChooserFragment myFragment);

    void inject(InvitedFriendsFragment myFragment);

    void inject(MobilePaymentConfirmFragment myFragment);

    void inject(OrderRatingFragment myFragment);

    void inject(PaymentMethodFragment myFragment);

    void inject(BonusTransferFragment myFragment);

    void inject(ChatWithDriverFragment myFragment);

    void inject(BonusesBottomSheet myFragment);

    void inject(OptionsAlertFragment myFragment);

    void inject(OrderViewPagerFragment myFragment);

    void inject(PromocodeFragment myFragment);

    void inject(ProfileFragment myFragment);

    void inject(BonusHistoryFragment myFragment);

    void inject(DriverManagementMenuFragment myFragment);

    void inject(ExpandedTariffFragment myFragment);

    void inject(GooglePlayRatingFragment myFragment);

    void inject(OrderWishesMenuFragment myFragment);

    /**
     * Although the parameter is named myFragment, this overload takes the activity itself.
     */
    void inject(AuthorizedActivity myFragment);

    void inject(AddressesAdapter myFragment);

    void inject(PreOrderPickerFragment myFragment);

    AuthorizedSubcomponent searchComponent(SearchModule deviceEventManager);
}
