package unnamed;

/**
 * Opens ClientCustomAddressFragment through the activity's fragment manager. The fragment's simple
 * class name is used as its tag.
 */
public final class CustomAddressClickAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        ClientCustomAddressFragment fragment = new ClientCustomAddressFragment();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.d(fragmentManager, "act.supportFragmentManager");
        String tag = ClientCustomAddressFragment.class.getSimpleName();
        Intrinsics.d(tag, "ClientCustomAddressFragment::class.java.simpleName");
        AppExtensionsKt.openFragmentInContainer(fragment, fragmentManager, tag);
        return Unit.a;
    }

    public final FragmentActivity activity;

    public CustomAddressClickAction(FragmentActivity activity) {
        super(0);
        this.activity = activity;
    }

}
