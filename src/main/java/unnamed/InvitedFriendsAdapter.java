/*
 * Binds the invited friends into RecyclerView rows with the name over the phone. The adapter keeps
 * the list it was given and inflates one row layout per view holder. Each holder looks up its two
 * text views once, so a bind only sets their text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telsanix.global_sev.R;

/**
 * The invited friends list (InvitedFriendsFragment): one row per friend who entered the user's
 * promo code, the name over the phone.
 */
public final class InvitedFriendsAdapter extends RecyclerView.Adapter<InvitedFriendsAdapter.FriendViewHolder> {
    /**
     * The reference is stored as passed, not copied, so later changes to the list show only after
     * the adapter is notified.
     */
    public final List<InvitedFriend> friends;

    public InvitedFriendsAdapter(List<InvitedFriend> friends) {
        this.friends = friends;
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_invited_friend_item, parent, false);
        return new FriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        InvitedFriend friend = friends.get(position);
        // Name and phone can both be null when the JSON lacks them, and TextView shows null as
        // empty text.
        holder.nameView.setText(friend.getName());
        holder.phoneView.setText(friend.getPhone());
    }

    /** A friend's row. */
    public static final class FriendViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView phoneView;

        public FriendViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.invited_friend_item_name);
            phoneView = view.findViewById(R.id.invited_friend_item_phone);
        }
    }
}
