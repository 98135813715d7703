/*
 * Handles the two clicks of the invited-friends screen, chosen by kind: 0 shares an invitation
 * text built from the fragment's view model and preferences, 1 sends the host activity a back
 * press. Both kinds cast target to InvitedFriendsFragment, so the listener works only once that
 * fragment's vm and prefManager fields are set.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import telsanix.global_sev.R;
import kotlin.jvm.internal.Intrinsics;

public final class InviteClickListener implements View.OnClickListener {

    /**
     * Must be 0 or 1; any other value makes onClick throw a NullPointerException from the default
     * branch.
     */
    public final int kind;
    /**
     * Must be an InvitedFriendsFragment for either kind, or the cast in onClick fails with
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick( View view) {
        switch(this.kind) {
            case 0:
                SecondaryFeaturesViewModel vm = ((InvitedFriendsFragment)this.target).vm;
                if (vm == null) {
                    // An unset view model throws UninitializedPropertyAccessException here rather
                    // than failing later on a null.
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }

                PromoCodeInfo backendRule = vm.promoCodeInfoLiveData.getValue();
                // The share is skipped with no message when the promo code info, the referral info
                // or its friend description has not loaded yet.
                if (backendRule != null) {
                    Intrinsics.checkNotNullExpressionValue(backendRule, "vm.promoCodeInfoLiveData\u2026return@setOnClickListener");
                    SecondaryFeaturesViewModel vm2 = ((InvitedFriendsFragment)this.target).vm;
                    if (vm2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }

                    PromocodeInfo referralInfo = vm2.referralInfoLiveData.getValue();
                    if (referralInfo != null) {
                        String promoCOde = referralInfo.getDescForFriend();
                        if (promoCOde != null) {

                            InvitedFriendsFragment InviteFriendsFragment = (InvitedFriendsFragment) this.target;

                            Persistence prefManager = InviteFriendsFragment.prefManager;
                            if (prefManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("prefManager");
                                throw null;
                            }

                            // The string resource gets three arguments in this order: the stored
                            // server name, the promo code and the friend description.
                            String msg = InviteFriendsFragment.getString(R.string.invite_friend_message, prefManager.getServerNamePref(), backendRule.getCode(), promoCOde);

                            Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.invit\u2026promoCode, descForFriend)");
                            // ACTION_SEND with a plain-text extra lets the system offer any app
                            // that accepts shared text.
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", msg);
                            InviteFriendsFragment.startActivity(intent);
                        }
                    }
                }
                break;
            case 1:
                ComponentActivity activity = ((InvitedFriendsFragment) this.target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;

            default:
                throw null;
        }

    }

    public InviteClickListener(int kind,  Object target) {
        this.kind = kind;
        this.target = target;
    }
}
