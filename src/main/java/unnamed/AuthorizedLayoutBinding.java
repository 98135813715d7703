/*
 * Holds typed references to the views of the activity_authorized layout, so the main screen need
 * not look them up by id. inflate builds the layout without a parent and hands it to bind. bind
 * casts the root to a DrawerLayout, finds seven children by id and wraps the created-orders
 * container in its own BottomSheetBinding2.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import telsanix.global_sev.R;

/**
 * The views of the main screen (activity_authorized): the drawer with the map screen in it, the
 * main controls, the dim and overlay layers over the map, the created orders' pager and the banner.
 */
public final class AuthorizedLayoutBinding implements ViewBinding {
    public final DrawerLayout drawerLayout;
    public final FrameLayout container;
    public final View gradientView;
    public final LinearLayout linearLayout;
    public final View dimView;
    public final View overlayView;
    public final BottomSheetBinding2 createdOrdersLayout;
    public final View bannerView;

    public AuthorizedLayoutBinding(DrawerLayout drawerLayout, FrameLayout container, View gradientView,
                                   LinearLayout linearLayout, View dimView, View overlayView,
                                   BottomSheetBinding2 createdOrdersLayout, View bannerView) {
        this.drawerLayout = drawerLayout;
        this.container = container;
        this.gradientView = gradientView;
        this.linearLayout = linearLayout;
        this.dimView = dimView;
        this.overlayView = overlayView;
        this.createdOrdersLayout = createdOrdersLayout;
        this.bannerView = bannerView;
    }

    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    public static AuthorizedLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back detached, so the caller must
        // attach it, for example through setContentView(binding.getRoot()).
        return bind(inflater.inflate(R.layout.activity_authorized, null, false));
    }

    public static AuthorizedLayoutBinding bind(View view) {
        // The root must be a DrawerLayout and each cast child of the named type, or bind throws
        // ClassCastException; an id not found gives null, which passes the cast.
        return new AuthorizedLayoutBinding((DrawerLayout) view,
                (FrameLayout) view.findViewById(R.id.authorized_container),
                view.findViewById(R.id.authorized_gradient),
                (LinearLayout) view.findViewById(R.id.authorized_controls),
                view.findViewById(R.id.authorized_dim_view),
                view.findViewById(R.id.authorized_overlay_view),
                BottomSheetBinding2.bind(view.findViewById(R.id.created_orders_container)),
                view.findViewById(R.id.authorized_banner));
    }
}
