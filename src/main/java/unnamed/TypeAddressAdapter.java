/*
 * Builds and binds a RecyclerView list of address choices in a fixed order. The list holds an
 * optional entrance row, collapsible nearest and favorite sections, a general section under a
 * colored header, and a final search row. rebuildItems fills items from the attached main view's
 * flags and lists and records where the two collapsible headers sit. onBindViewHolder styles each
 * row and installs click listeners that report choices back to the main view.
 * TypeAddressClickListener expands and collapses sections by editing items in place at the stored
 * header positions, so those positions must match items, and the adapter must be attached to a
 * TypeAddressMainViewImpl before binding or rebuilding.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import telsanix.all.ui.main_screen.type_address.type_address_new.TypeAddressMainViewImpl;
import telsanix.global_sev.R;

public final class TypeAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * RecyclerView this adapter is attached to, set in onAttachedToRecyclerView. Every method that
   * reads it throws while it is still null.
   */
  public TypeAddressMainViewImpl mainView;
  /**
   * Flat list of rows in display order, so its size is the item count. rebuildItems replaces its
   * contents and the section toggles edit it in place.
   */
  public List<AdapterItem> items = new ArrayList();
  /**
   * Supplies the place-type labels for general-address subtitles; set on attach.
   */
  public ResourcesManager resManager;
  /**
   * Whether the nearest rows currently sit below their header. It sets the arrow rotation and
   * divider visibility, and decides whether a toggle removes or inserts rows.
   */
  public boolean nearestExpanded;
  /**
   * The same flag for the favorites section; rebuildItems and the favorites toggle both read it.
   */
  public boolean favoritesExpanded;

  /**
   * Rows inserted under the nearest header when it is expanded. A collapsed section keeps its rows
   * only here, so it can expand again without a rebuild.
   */
  public List<AdapterItem.NearestAddressItem> nearestAddresses;
  /**
   * Rows inserted under the favorites header when it is expanded. Like nearestAddresses, it starts
   * as an empty list.
   */
  public List<AdapterItem.FavoriteAddressItem> favoriteAddresses;

  /**
   * Index in items of the nearest header, or -1 when the section is absent; the toggle listener
   * does nothing while it is -1.
   */
  public int nearestHeaderPosition = -1;
  /**
   * Index in items of the favorites header, or -1. It moves whenever the nearest section above it
   * expands or collapses.
   */
  public int favoritesHeaderPosition = -1;

  /**
   * Holder shared by the nearest and favorite headers. It has a title, a section icon, an arrow
   * that shows the expanded state, and a bottom divider.
   */
  public final class NearestHeaderViewHolder extends RecyclerView.ViewHolder implements TextSizeListener {
    public final TextView title;
    public final ImageView icon;
    public final ImageView arrow;
    public final View divider;

    public NearestHeaderViewHolder(View view) {
      super(view);
      // Each lookup must find its view or the not-null check throws, so the inflated header layout
      // must contain all four ids.
      TextView textView = view.findViewById(R.id.type_address_main_view_nearest_addresses_header_title);
      Intrinsics.checkNotNullExpressionValue(textView, "view.type_address_main_v…st_addresses_header_title");
      this.title = textView;
      ImageView imageView = view.findViewById(R.id.type_address_main_view_nearest_addresses_header_icon);
      Intrinsics.checkNotNullExpressionValue(imageView, "view.type_address_main_v…est_addresses_header_icon");
      this.icon = imageView;
      ImageView imageView2 = view.findViewById(R.id.type_address_main_view_nearest_addresses_header_arrow);
      Intrinsics.checkNotNullExpressionValue(imageView2, "view.type_address_main_v…st_addresses_header_arrow");
      this.arrow = imageView2;
      View divider2 = view.findViewById(R.id.type_address_main_view_nearest_addresses_header_bottom_divider);
      Intrinsics.checkNotNullExpressionValue(divider2, "view.type_address_main_v…ses_header_bottom_divider");
      this.divider = divider2;
    }

    /**
     * Called by the text size changer once onBindViewHolder has registered this holder; the header
     * title follows the S size.
     */
    @Override
    public void applyTextSizes(Map<FontSize, Float> sizes) {
      this.title.setTextSize(ResourcesManager.orZero(sizes.get(FontSize.S)));
    }
  }

  /**
   * Holder for the general section header: one text view whose text and colors come from the bound
   * GeneralHeaderItem.
   */
  public final class GeneralHeaderViewHolder extends RecyclerView.ViewHolder implements TextSizeListener {
    public final TextView header;

    public GeneralHeaderViewHolder(View view) {
      super(view);
      TextView textView = view.findViewById(R.id.type_address_main_view_general_addresses_header);
      Intrinsics.checkNotNullExpressionValue(textView, "view.type_address_main_v…_general_addresses_header");
      this.header = textView;
    }

    /**
     * The general header text follows the L size.
     */
    @Override
    public void applyTextSizes(Map<FontSize, Float> sizes) {
      this.header.setTextSize(ResourcesManager.orZero(sizes.get(FontSize.L)));
    }
  }

  /**
   * Holder for the entrance row: a label showing the main view's entrance value and a button that
   * fires the entrance callback.
   */
  public final class EntranceViewHolder extends RecyclerView.ViewHolder implements TextSizeListener {
    public final TextView text;
    public final MaterialButton button;

    public EntranceViewHolder(View view) {
      super(view);
      TextView textView = view.findViewById(R.id.type_address_main_view_entrance_text);
      Intrinsics.checkNotNullExpressionValue(textView, "view.type_address_main_view_entrance_text");
      this.text = textView;
      MaterialButton materialButton = view.findViewById(R.id.type_address_main_view_entrance_button);
      Intrinsics.checkNotNullExpressionValue(materialButton, "view.type_address_main_view_entrance_button");
      this.button = materialButton;
    }

    /**
     * The label and the button both follow the S size.
     */
    @Override
    public void applyTextSizes(Map<FontSize, Float> sizes) {
      this.text.setTextSize(ResourcesManager.orZero(sizes.get(FontSize.S)));
      this.button.setTextSize(ResourcesManager.orZero(sizes.get(FontSize.S)));
    }
  }

  /**
   * Holder for every nearest, general and favorite address row and for the search row. Because one
   * holder can be reused across these kinds, the icon tint and subtitle visibility are set again
   * on each bind.
   */
  public final class AddressViewHolder extends RecyclerView.ViewHolder implements TextSizeListener {
    public final AppCompatImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView arrow;

    public AddressViewHolder(View view) {
      super(view);
      AppCompatImageView imageView = view.findViewById(R.id.type_address_main_view_address_icon);
      Intrinsics.checkNotNullExpressionValue(imageView, "view.type_address_main_view_address_icon");
      this.icon = imageView;
      TextView textView = view.findViewById(R.id.type_address_main_view_address_title);
      Intrinsics.checkNotNullExpressionValue(textView, "view.type_address_main_view_address_title");
      this.title = textView;
      TextView textView2 = view.findViewById(R.id.type_address_main_view_address_subtitle);
      Intrinsics.checkNotNullExpressionValue(textView2, "view.type_address_main_view_address_subtitle");
      this.subtitle = textView2;
      ImageView imageView2 = view.findViewById(R.id.type_address_main_view_address_arrow);
      Intrinsics.checkNotNullExpressionValue(imageView2, "view.type_address_main_view_address_arrow");
      this.arrow = imageView2;
    }

    /**
     * The title follows the L size and the subtitle the S size.
     */
    @Override
    public void applyTextSizes(Map<FontSize, Float> sizes) {
      this.title.setTextSize(ResourcesManager.orZero(sizes.get(FontSize.L)));
      this.subtitle.setTextSize(ResourcesManager.orZero(sizes.get(FontSize.S)));
    }
  }

  /**
   * Both section sources start empty, so a rebuild before they are filled adds neither collapsible
   * section.
   */
  public TypeAddressAdapter() {
    nearestAddresses = CollectionsKt.emptyList();
    favoriteAddresses = CollectionsKt.emptyList();
  }

  /**
   * Accessor the click listeners use to reach the main view. It throws when no RecyclerView has
   * been attached yet.
   */
  public static final TypeAddressMainViewImpl access$getMainView$p(TypeAddressAdapter $this) {
    TypeAddressMainViewImpl typeAddressMainViewImpl = $this.mainView;
    if (typeAddressMainViewImpl != null) {
      return typeAddressMainViewImpl;
    } else {
      throw null;
    }
  }

  /**
   * Counts headers, the search row and any expanded section rows, all of which live in items.
   */
  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
    Intrinsics.checkNotNullParameter(b0Var, "holder");
    // Every holder type here implements TextSizeListener, so each bind registers the holder with
    // the process-wide TextSizeChanger. That changer must be initialized first, or binding throws
    // IllegalStateException.
    final TextSizeListener textSizeListener = b0Var instanceof TextSizeListener ? (TextSizeListener) b0Var : null;
    if (textSizeListener != null) {
      TextSizeChanger textSizeChanger = TextSizeChanger.Holder.instance;
      if (textSizeChanger == null) {
        throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
      }
      textSizeChanger.addListener(textSizeListener);
    }

    // The row's class picks the branch below. Each branch casts the holder, so the holder must
    // come from the view type getItemViewType gave for this position.
    AdapterItem adapterItem = items.get(i);
    // Only the search branch sets an icon tint. Clearing it here stops a tint from a search row
    // bound earlier to this reused holder from showing on an address icon.
    if (b0Var instanceof AddressViewHolder) {
      ImageViewCompat.setImageTintList(((AddressViewHolder) b0Var).icon, null);
    }
    if (adapterItem instanceof AdapterItem.EntranceItem) {
      EntranceViewHolder entranceViewHolder = (EntranceViewHolder) b0Var;
      // This shared listener does nothing; the entrance action sits on the button set below.
      entranceViewHolder.itemView.setOnClickListener(PlaceholderClickListener.ENTRANCE);
      View view = entranceViewHolder.itemView;
      TypeAddressMainViewImpl typeAddressMainViewImpl = this.mainView;
      if (typeAddressMainViewImpl != null) {
        // Entrance, nearest and favorite rows are shown only while the existing-addresses mode is
        // active, and are set GONE otherwise.
        ResourcesManager.setVisibleOrGone(view, typeAddressMainViewImpl.getViewingDataType() == TypeAddressContract.ViewingDataType.ExistingAddresses);
        TextView textView = entranceViewHolder.text;
        TypeAddressMainViewImpl typeAddressMainViewImpl2 = this.mainView;
        if (typeAddressMainViewImpl2 != null) {
          textView.setText(typeAddressMainViewImpl2.getEntrance());

          // Kind 1 sends button taps to the main view's entrance click listener.
          entranceViewHolder.button.setOnClickListener(new TypeAddressClickListener(1, this));
        } else {
          throw null;
        }
      } else {
        throw null;
      }
    } else if (adapterItem instanceof AdapterItem.NearestHeaderItem) {
      NearestHeaderViewHolder nearestHeaderViewHolder = (NearestHeaderViewHolder) b0Var;
      // Kind 2 expands or collapses the nearest section in place.
      nearestHeaderViewHolder.itemView.setOnClickListener(new TypeAddressClickListener(2, this));
      View view2 = nearestHeaderViewHolder.itemView;
      TypeAddressMainViewImpl typeAddressMainViewImpl3 = this.mainView;
      if (typeAddressMainViewImpl3 != null) {
        ResourcesManager.setVisibleOrGone(view2, typeAddressMainViewImpl3.getViewingDataType() == TypeAddressContract.ViewingDataType.ExistingAddresses);
        nearestHeaderViewHolder.title.setText(((AdapterItem.NearestHeaderItem) adapterItem).text);
        nearestHeaderViewHolder.icon.setImageDrawable(ResourcesManager.getDrawableCompat(ResourcesManager.getContext(nearestHeaderViewHolder), R.drawable.ic_location_nearest));
        // The arrow is at 270 degrees when expanded and 180 when collapsed, and the divider shows
        // only when expanded. After a toggle, notifyItemChanged on the header rebinds it here with
        // the new state.
        nearestHeaderViewHolder.arrow.setRotation(this.nearestExpanded ? 270.0f : 180.0f);
        ResourcesManager.setVisibleOrGone(nearestHeaderViewHolder.divider, this.nearestExpanded);
      } else {
        throw null;
      }
    } else if (adapterItem instanceof AdapterItem.NearestAddressItem) {
      final AddressViewHolder addressViewHolder = (AddressViewHolder) b0Var;
      // Kind 0 selects this row through the nearest-address listener, using the row's stored
      // index.
      addressViewHolder.itemView.setOnClickListener(new ItemClickListener(0, this, adapterItem));
      View view4 = addressViewHolder.itemView;
      TypeAddressMainViewImpl typeAddressMainViewImpl4 = this.mainView;
      if (typeAddressMainViewImpl4 != null) {
        ResourcesManager.setVisibleOrGone(view4, typeAddressMainViewImpl4.getViewingDataType() == TypeAddressContract.ViewingDataType.ExistingAddresses);
        // Nearest rows show no subtitle, so a reused holder must hide the subtitle again.
        ResourcesManager.setVisibleOrGone(addressViewHolder.subtitle, false);
        addressViewHolder.title.setText(((AdapterItem.NearestAddressItem) adapterItem).text);
        addressViewHolder.icon.setImageDrawable(ResourcesManager.getDrawableCompat(ResourcesManager.getContext(addressViewHolder), R.drawable.black_ring_history));
        // Every address row uses the fixed 180 degree arrow.
        addressViewHolder.arrow.setRotation(180.0f);
      } else {
        throw null;
      }
    } else if (adapterItem instanceof AdapterItem.GeneralHeaderItem) {
      GeneralHeaderViewHolder generalHeaderViewHolder = (GeneralHeaderViewHolder) b0Var;
      // Shared do-nothing listener.
      generalHeaderViewHolder.itemView.setOnClickListener(PlaceholderClickListener.GENERAL_HEADER);
      // The general header and the general and search rows are visible in every mode. They are set
      // visible again because reused holders may have been hidden.
      ResourcesManager.setVisibleOrGone(generalHeaderViewHolder.itemView, true);
      TextView textView4 = generalHeaderViewHolder.header;
      AdapterItem.GeneralHeaderItem generalHeaderItem = (AdapterItem.GeneralHeaderItem) adapterItem;
      // rebuildItems already chose the text and both color values from the viewing mode.
      textView4.setText(generalHeaderItem.headerText);
      generalHeaderViewHolder.header.setTextColor(generalHeaderItem.headerTextColor);
      generalHeaderViewHolder.header.setBackgroundColor(generalHeaderItem.headerBackgroundColor);
    } else if (adapterItem instanceof AdapterItem.GeneralAddressItem) {
      AddressViewHolder addressViewHolder2 = (AddressViewHolder) b0Var;
      // Kind 1 selects through the general-address listener, using the row's position among the
      // general addresses.
      addressViewHolder2.itemView.setOnClickListener(new ItemClickListener(1, this, adapterItem));
      ResourcesManager.setVisibleOrGone(addressViewHolder2.itemView, true);
      // The subtitle stays visible even when it is empty for an address type with no label.
      ResourcesManager.setVisibleOrGone(addressViewHolder2.subtitle, true);
      addressViewHolder2.icon.setImageDrawable(ResourcesManager.getDrawableCompat(ResourcesManager.getContext(addressViewHolder2), R.drawable.black_ring_history));
      addressViewHolder2.title.setText(((AdapterItem.GeneralAddressItem) adapterItem).address);
      addressViewHolder2.subtitle.setText(((AdapterItem.GeneralAddressItem) adapterItem).subtitle);
      addressViewHolder2.arrow.setRotation(180.0f);
    } else if (adapterItem instanceof AdapterItem.FavoriteHeaderItem) {
      // The favorite header reuses the nearest-header holder. Only its icon, its text and the
      // favoritesExpanded flag differ.
      NearestHeaderViewHolder nearestHeaderViewHolder2 = (NearestHeaderViewHolder) b0Var;
      // Kind 3 expands or collapses the favorites section in place.
      nearestHeaderViewHolder2.itemView.setOnClickListener(new TypeAddressClickListener(3, this));
      View view6 = nearestHeaderViewHolder2.itemView;
      TypeAddressMainViewImpl typeAddressMainViewImpl5 = this.mainView;
      if (typeAddressMainViewImpl5 != null) {
        ResourcesManager.setVisibleOrGone(view6, typeAddressMainViewImpl5.getViewingDataType() == TypeAddressContract.ViewingDataType.ExistingAddresses);
        nearestHeaderViewHolder2.title.setText(((AdapterItem.FavoriteHeaderItem) adapterItem).text);
        nearestHeaderViewHolder2.arrow.setRotation(this.favoritesExpanded ? 270.0f : 180.0f);
        nearestHeaderViewHolder2.icon.setImageDrawable(ResourcesManager.getDrawableCompat(ResourcesManager.getContext(nearestHeaderViewHolder2), R.drawable.ic_favorite_border));
        ResourcesManager.setVisibleOrGone(nearestHeaderViewHolder2.divider, this.favoritesExpanded);
      } else {
        throw null;
      }
    } else if (adapterItem instanceof AdapterItem.FavoriteAddressItem) {
      AddressViewHolder addressViewHolder3 = (AddressViewHolder) b0Var;
      // Kind 2 selects through the favorite-address listener, using the row's stored index.
      addressViewHolder3.itemView.setOnClickListener(new ItemClickListener(2, this, adapterItem));
      View view8 = addressViewHolder3.itemView;
      TypeAddressMainViewImpl typeAddressMainViewImpl6 = this.mainView;
      if (typeAddressMainViewImpl6 != null) {
        ResourcesManager.setVisibleOrGone(view8, typeAddressMainViewImpl6.getViewingDataType() == TypeAddressContract.ViewingDataType.ExistingAddresses);
        AdapterItem.FavoriteAddressItem favoriteAddressItem = (AdapterItem.FavoriteAddressItem) adapterItem;
        // Unlike general rows, favorite rows put the address in the subtitle and the favorite's
        // name in the title.
        addressViewHolder3.subtitle.setText(favoriteAddressItem.address);
        addressViewHolder3.arrow.setRotation(180.0f);
        addressViewHolder3.title.setText(favoriteAddressItem.name);
        AppCompatImageView appCompatImageView2 = addressViewHolder3.icon;
        Context context = ResourcesManager.getContext(addressViewHolder3);
        int iconRes;
        // icon per favorite address type, in the order of its constants
        switch (favoriteAddressItem.type.ordinal()) {
          case 0:
            iconRes = R.drawable.ic_home;
            break;
          case 1:
            iconRes = R.drawable.ic_work;
            break;
          case 2:
            iconRes = R.drawable.ic_human_body;
            break;
          case 3:
            iconRes = R.drawable.black_ring_history;
            break;
          default:
            // Any constant past the fourth throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        appCompatImageView2.setImageDrawable(ResourcesManager.getDrawableCompat(context, iconRes));
        ResourcesManager.setVisibleOrGone(addressViewHolder3.subtitle, true);
      } else {
        throw null;
      }
    } else if (adapterItem instanceof AdapterItem.SearchItem) {
      // The search row is always the last row and offers entry of an address not found in the
      // list.
      AddressViewHolder addressViewHolder4 = (AddressViewHolder) b0Var;
      ResourcesManager.setVisibleOrGone(addressViewHolder4.itemView, true);
      ResourcesManager.setVisibleOrGone(addressViewHolder4.subtitle, true);
      addressViewHolder4.icon.setImageDrawable(ResourcesManager.getDrawableCompat(ResourcesManager.getContext(b0Var), R.drawable.ic_search));
      AppCompatImageView appCompatImageView4 = addressViewHolder4.icon;
      Context context = appCompatImageView4.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      // The icon is tinted black; the reset at the top of this method removes the tint when the
      // holder is reused for an address row.
      ImageViewCompat.setImageTintList(appCompatImageView4, ResourcesManager.getColorStateListCompat(context, R.color.colorBlack));
      addressViewHolder4.title.setText(R.string.havent_find_needed_address_title);
      addressViewHolder4.subtitle.setText(R.string.havent_find_needed_address_description);
      addressViewHolder4.arrow.setRotation(180.0f);
      // Kind 0 calls the main view's custom client address callback.
      addressViewHolder4.itemView.setOnClickListener(new TypeAddressClickListener(0, this));
    }
  }

  /**
   * Four view types: 1 for the entrance, 2 for a nearest or favorite header, 3 for the general
   * header, and 4 for every address and search row. For example, a FavoriteHeaderItem gives 2 and
   * is bound in a NearestHeaderViewHolder.
   */
  @Override
  public int getItemViewType(int i) {
    AdapterItem adapterItem = items.get(i);
    Intrinsics.checkNotNullParameter(adapterItem, "$this$itemType");
    return adapterItem instanceof AdapterItem.EntranceItem ? 1 : ((adapterItem instanceof AdapterItem.NearestHeaderItem) || (adapterItem instanceof AdapterItem.FavoriteHeaderItem)) ? 2 : adapterItem instanceof AdapterItem.GeneralHeaderItem ? 3 : 4;
  }

  /**
   * The cast means attaching to any RecyclerView other than a TypeAddressMainViewImpl throws
   * ClassCastException.
   */
  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

    this.mainView = (TypeAddressMainViewImpl) recyclerView;
    int zero = ResourcesManager.ZERO;
    // Also stores the ResourcesManager singleton, which must exist by the time the adapter is
    // attached.
    ResourcesManager resourcesManager = ResourcesManager.instance;
    if (resourcesManager != null) {
      this.resManager = resourcesManager;
    } else {
      throw null;
    }
  }

  /**
   * Inflates the layout for each getItemViewType code without attaching it to the parent, since
   * RecyclerView adds item views itself. Any other code throws RuntimeException.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    Context context = viewGroup.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "parent.context");
    LayoutInflater layoutInflater = ResourcesManager.getLayoutInflater(context);
    View view;
    if (i == 1) {
      view = layoutInflater.inflate(R.layout.type_address_main_view_entrance, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(view, "i.inflate(R.layout.type_…_entrance, parent, false)");
      return new EntranceViewHolder(view);
    }
    if (i == 2) {
      view = layoutInflater.inflate(R.layout.type_address_main_view_nearest_addresses_header, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(view, "i.inflate(R.layout.type_…es_header, parent, false)");
      return new NearestHeaderViewHolder(view);
    }
    if (i == 3) {
      view = layoutInflater.inflate(R.layout.type_address_main_view_general_addresses_header, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(view, "i.inflate(R.layout.type_…es_header, parent, false)");
      return new GeneralHeaderViewHolder(view);
    }
    if (i == 4) {
      view = layoutInflater.inflate(R.layout.type_address_main_view_address, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(view, "i.inflate(R.layout.type_…w_address, parent, false)");
      return new AddressViewHolder(view);
    }
    throw new RuntimeException("Unexpected view type: " + i);
  }

  /**
   * Rebuilds items from scratch and then reports a full change. The order is: entrance, nearest
   * header and rows, favorites header and rows, general header, general rows, search row. It needs
   * an attached main view.
   */
  public final void rebuildItems() {
    TypeAddressMainViewImpl typeAddressMainViewImpl = this.mainView;
    if (typeAddressMainViewImpl != null) {
      // This flag is true only in the existing-addresses mode. In any other mode every optional
      // section is left out, so only the general header, general rows and search row remain.
      boolean z2 = typeAddressMainViewImpl.getViewingDataType() == TypeAddressContract.ViewingDataType.ExistingAddresses;
      // Clearing first means stale rows and positions from an earlier rebuild never carry over.
      this.items.clear();
      TypeAddressMainViewImpl typeAddressMainViewImpl2 = this.mainView;
      if (typeAddressMainViewImpl2 == null) {
        throw null;
      } else if (typeAddressMainViewImpl2.showEntrance && z2) {
        // The entrance row appears only when the main view asks for it and the existing-addresses
        // mode is active.
        this.items.add(AdapterItem.EntranceItem.INSTANCE);
      }
      TypeAddressMainViewImpl typeAddressMainViewImpl3 = this.mainView;
      if (typeAddressMainViewImpl3 != null) {
        Context context = typeAddressMainViewImpl3.getContext();
        // The nearest header text is the formatted string with the number of nearest addresses
        // inserted.
        String string = context.getString(R.string.addresses_nearest, Integer.valueOf(this.nearestAddresses.size()));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…t, nearestAddresses.size)");
        TypeAddressMainViewImpl typeAddressMainViewImpl4 = this.mainView;
        if (typeAddressMainViewImpl4 == null) {
          throw null;
        } else if (!typeAddressMainViewImpl4.showNearestAddresses || this.nearestAddresses.isEmpty() || !z2) {
          this.nearestHeaderPosition = (int) -1;
        } else {
          this.items.add(new AdapterItem.NearestHeaderItem(string));
          TypeAddressMainViewImpl typeAddressMainViewImpl5 = this.mainView;
          if (typeAddressMainViewImpl5 == null) {
            throw null;
          } else if (typeAddressMainViewImpl5.showEntrance) {
            this.nearestHeaderPosition = 1;
          } else {
            this.nearestHeaderPosition = 0;
          }
          // When collapsed, the rows stay only in nearestAddresses until a toggle inserts them.
          if (this.nearestExpanded) {
            this.items.addAll(this.nearestAddresses);
          }
        }
        TypeAddressMainViewImpl typeAddressMainViewImpl6 = this.mainView;
        if (typeAddressMainViewImpl6 == null) {
          throw null;
        } else if (!typeAddressMainViewImpl6.showFavoriteAddresses || this.favoriteAddresses.isEmpty() || !z2) {
          this.favoritesHeaderPosition = (int) -1;
        } else {
          String string2 = context.getString(R.string.favorite_addresses_with_count, String.valueOf(this.favoriteAddresses.size()));
          Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…ddresses.size.toString())");
          this.items.add(new AdapterItem.FavoriteHeaderItem(string2));
          // The favorites header follows the nearest header and any nearest rows below it. For
          // example, a nearest header at 1 with 3 expanded rows puts the favorites header at 1 + 1
          // + 3 = 5; collapsed, it would be at 2.
          int i = this.nearestHeaderPosition;
          if (i >= 0) {
            int size = i + 1;
            if (this.nearestExpanded) {
              size += this.nearestAddresses.size();
            }
            this.favoritesHeaderPosition = size;
          } else {
            TypeAddressMainViewImpl typeAddressMainViewImpl7 = this.mainView;
            if (typeAddressMainViewImpl7 == null) {
              throw null;
            } else if (typeAddressMainViewImpl7.showEntrance && z2) {
              this.favoritesHeaderPosition = 1;
            } else {
              this.favoritesHeaderPosition = 0;
            }
          }
          if (this.favoritesExpanded) {
            this.items.addAll(this.favoriteAddresses);
          }
        }
        TypeAddressMainViewImpl typeAddressMainViewImpl8 = this.mainView;
        int headerBackgroundColor;
        if (typeAddressMainViewImpl8 == null) {
          throw null;
        } else if (typeAddressMainViewImpl8.getViewingDataType() == TypeAddressContract.ViewingDataType.ExistingAddresses) {
          Intrinsics.checkNotNullExpressionValue(context, "context");
          TypeAddressMainViewImpl typeAddressMainViewImpl9 = this.mainView;
          if (typeAddressMainViewImpl9 == null) {
            throw null;
          }
          headerBackgroundColor = ResourcesManager.getColorCompat(context, typeAddressMainViewImpl9.getGeneralAddressesHeaderBackground());
        } else {
          Intrinsics.checkNotNullExpressionValue(context, "context");
          headerBackgroundColor = ResourcesManager.getColorCompat(context, R.color.colorLightBackground);
        }
        TypeAddressMainViewImpl typeAddressMainViewImpl10 = this.mainView;
        if (typeAddressMainViewImpl10 == null) {
          throw null;
        }
        int headerTextColor = typeAddressMainViewImpl10.getViewingDataType() == TypeAddressContract.ViewingDataType.ExistingAddresses
            ? ResourcesManager.getColorCompat(context, R.color.colorLightBackground)
            : ResourcesManager.getColorCompat(context, R.color.colorPrimaryVeryDark);
        TypeAddressMainViewImpl typeAddressMainViewImpl11 = this.mainView;
        if (typeAddressMainViewImpl11 == null) {
          throw null;
        }
        // The header text depends on the ordinal of the viewing data type: 0 gives address history
        // and 1 gives searched addresses. Any other constant throws.
        int ordinal = typeAddressMainViewImpl11.getViewingDataType().ordinal();
        String headerText;
        if (ordinal == 0) {
          headerText = context.getString(R.string.type_address_address_history);
        } else if (ordinal == 1) {
          headerText = context.getString(R.string.type_address_searched_addresses);
        } else {
          throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(headerText, "when (mainView.viewingDa…ched_addresses)\n        }");
        this.items.add(new AdapterItem.GeneralHeaderItem(headerText, headerTextColor, headerBackgroundColor));
        List<AdapterItem> itemList = this.items;
        TypeAddressMainViewImpl typeAddressMainViewImpl12 = this.mainView;
        if (typeAddressMainViewImpl12 == null) {
          throw null;
        }
        // Each general address becomes one row. Its index is its position in this sequence, and
        // the general select listener receives that index.
        Iterable generalAddresses = typeAddressMainViewImpl12.getGeneralAddresses();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(generalAddresses, 10));
        int index = 0;
        for (Address address : (Iterable<Address>) generalAddresses) {
          String comment = address.comment;
          // The comment is appended after " | " only when it is non-empty. For example, address
          // text "Main St 5" with comment "gate" gives "Main St 5 | gate".
          String title = (comment == null || comment.length() == 0) ? address.getAddressText() : address.getAddressText() + " | " + comment;
          String subtitle = "";
          String suffix;
          // A non-empty description becomes a " • description" suffix, which is only used when the
          // address type has a label.
          if (address.description.length() == 0) {
            suffix = "";
          } else {
            suffix = " \u2022 " + address.description;
          }
          ResourcesManager resourcesManager = this.resManager;
          if (resourcesManager == null) {
            throw null;
          }
          // The label array is read again for each address and must hold at least six entries,
          // since index 5 is used.
          String[] placeTypes = resourcesManager.getStringArray2(R.array.places_types);
          // label of the address type taken from R.array.places_types; other types get none
          switch (address.type.ordinal()) {
            // Type ordinals map to label indices out of order: 7→0, 5→1, 4→2, 3→3, 1→4, 6→5.
            // Ordinals 0, 2 and above 7 leave the subtitle empty and drop the description as well.
            // For example, ordinal 4 with description "x" gives placeTypes[2] + " • x".
            case 1:
              subtitle = placeTypes[4] + suffix;
              break;
            case 3:
              subtitle = placeTypes[3] + suffix;
              break;
            case 4:
              subtitle = placeTypes[2] + suffix;
              break;
            case 5:
              subtitle = placeTypes[1] + suffix;
              break;
            case 6:
              subtitle = placeTypes[5] + suffix;
              break;
            case 7:
              subtitle = placeTypes[0] + suffix;
              break;
            default:
              break;
          }
          // The index counts every general address, including those whose subtitle stays empty.
          AdapterItem.GeneralAddressItem generalAddressItem = new AdapterItem.GeneralAddressItem(title, subtitle, index);
          index++;
          list.add(generalAddressItem);
        }
        itemList.addAll(list);
        // The search row always ends the list, whatever the mode.
        this.items.add(AdapterItem.SearchItem.INSTANCE);
        // notify the adapter's observable that the whole list changed
        this.notifyDataSetChanged();
      } else {
        throw null;
      }
    } else {
      throw null;
    }
  }

  /**
   * Base of the row models. getItemViewType and onBindViewHolder both dispatch on the subclass.
   */
  public abstract static class AdapterItem {
    public AdapterItem() {
    }

    /**
     * Every subclass calls this overload with null; the marker is ignored.
     */
    public AdapterItem(DefaultConstructorMarker marker) {
    }

    /**
     * A favorite address row. Its index is what the favorite select listener receives, and its
     * type picks the icon.
     */
    public static final class FavoriteAddressItem extends AdapterItem {
      public final int index;
      public final String name;
      public final String address;
      public final FavoriteAddress.AddressType type;

      public FavoriteAddressItem(FavoriteAddress.AddressType addressType, String str, String str2, int i) {
        super(null);

        this.type = addressType;
        this.address = str;
        this.name = str2;
        this.index = i;
      }

      /**
       * Two items are equal when type, address, name and index all match, with null fields equal
       * only to null.
       */
      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (other instanceof FavoriteAddressItem) {
            FavoriteAddressItem favoriteAddressItem = (FavoriteAddressItem) other;
            if (Intrinsics.areEqual(this.type, favoriteAddressItem.type) && Intrinsics.areEqual(this.address, favoriteAddressItem.address) && Intrinsics.areEqual(this.name, favoriteAddressItem.name) && this.index == favoriteAddressItem.index) {
              return true;
            }
          }
          return false;
        }
        return true;
      }

      /**
       * Combines the fields with multiplier 31, counting null as 0, which keeps it consistent with
       * equals.
       */
      @Override
      public int hashCode() {
        FavoriteAddress.AddressType addressType = this.type;
        int i = 0;
        int hashCode = (addressType != null ? addressType.hashCode() : 0) * 31;
        String str = this.address;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.name;
        if (str2 != null) {
          i = str2.hashCode();
        }
        return ((hashCode2 + i) * 31) + this.index;
      }

      @Override
      public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FavoriteAddressItem(type=");
        sb.append(this.type);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(")");
        return sb.toString();
      }

    }

    /**
     * The favorites header row; its text already contains the number of favorites.
     */
    public static final class FavoriteHeaderItem extends AdapterItem {
      public final String text;

      public FavoriteHeaderItem(String str) {
        super(null);

        this.text = str;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof FavoriteHeaderItem) || !Intrinsics.areEqual(this.text, ((FavoriteHeaderItem) other).text)) {
            return false;
          }
        }
        return true;
      }

      @Override
      public int hashCode() {
        String str = this.text;
        return str != null ? str.hashCode() : 0;
      }

      @Override
      public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FavoriteAddressesHeader(text=");
        sb.append(this.text);
        sb.append(")");
        return sb.toString();
      }

    }

    /**
     * A general address row. The title text may carry a comment and the subtitle may be empty;
     * index is the position among the main view's general addresses.
     */
    public static final class GeneralAddressItem extends AdapterItem {
      public final int index;
      public final String subtitle;
      public final String address;

      public GeneralAddressItem(String str, String str2, int i) {
        super(null);

        this.address = str;
        this.subtitle = str2;
        this.index = i;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (other instanceof GeneralAddressItem) {
            GeneralAddressItem generalAddressItem = (GeneralAddressItem) other;
            if (Intrinsics.areEqual(this.address, generalAddressItem.address) && Intrinsics.areEqual(this.subtitle, generalAddressItem.subtitle) && this.index == generalAddressItem.index) {
              return true;
            }
          }
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        String str = this.address;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.subtitle;
        if (str2 != null) {
          i = str2.hashCode();
        }
        return ((hashCode + i) * 31) + this.index;
      }

      @Override
      public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneralAddress(address=");
        sb.append(this.address);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(")");
        return sb.toString();
      }

    }

    /**
     * Holds resolved color values, not resource ids, because onBindViewHolder passes them straight
     * to setTextColor and setBackgroundColor.
     */
    public static final class GeneralHeaderItem extends AdapterItem {
      public final String headerText;
      public final int headerBackgroundColor;
      public final int headerTextColor;

      public GeneralHeaderItem(String str, int i, int i2) {
        super(null);

        this.headerText = str;
        this.headerTextColor = i;
        this.headerBackgroundColor = i2;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (other instanceof GeneralHeaderItem) {
            GeneralHeaderItem generalHeaderItem = (GeneralHeaderItem) other;
            if (Intrinsics.areEqual(this.headerText, generalHeaderItem.headerText) && this.headerTextColor == generalHeaderItem.headerTextColor && this.headerBackgroundColor == generalHeaderItem.headerBackgroundColor) {
              return true;
            }
          }
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        String str = this.headerText;
        return ((str != null ? str.hashCode() : 0) * 31 + this.headerTextColor) * 31 + this.headerBackgroundColor;
      }

      @Override
      public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneralAddressHeader(headerText=");
        sb.append(this.headerText);
        sb.append(", headerTextColor=");
        sb.append(this.headerTextColor);
        sb.append(", headerBackgroundColor=");
        sb.append(this.headerBackgroundColor);
        sb.append(")");
        return sb.toString();
      }

    }

    /**
     * A stateless row; rebuildItems reuses the single INSTANCE each time.
     */
    public static final class SearchItem extends AdapterItem {
      public static final SearchItem INSTANCE = new SearchItem();

      public SearchItem() {
        super(null);
      }
    }

    /**
     * The nearest header row; it rejects null text when constructed.
     */
    public static final class NearestHeaderItem extends AdapterItem {
      public final String text;

      public NearestHeaderItem(String str) {
        super(null);
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
      }

      @Override
      public boolean equals(Object obj) {
        if (this != obj) {
          if (!(obj instanceof NearestHeaderItem) || !Intrinsics.areEqual(this.text, ((NearestHeaderItem) obj).text)) {
            return false;
          }
        }
        return true;
      }

      @Override
      public int hashCode() {
        String str = this.text;
        if (str != null) {
          return str.hashCode();
        }
        return 0;
      }

      @Override
      public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NearestAddressesHeader(text=");
        sb.append(this.text);
        sb.append(")");
        return sb.toString();
      }

    }

    /**
     * A nearest address row whose index goes to the nearest select listener; it rejects null text.
     */
    public static final class NearestAddressItem extends AdapterItem {
      public final int index;
      public final String text;

      public NearestAddressItem(String str, int i) {
        super(null);
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
        this.index = i;
      }

      @Override
      public boolean equals(Object obj) {
        if (this != obj) {
          if (obj instanceof NearestAddressItem) {
            NearestAddressItem nearestAddressItem = (NearestAddressItem) obj;
            if (Intrinsics.areEqual(this.text, nearestAddressItem.text) && this.index == nearestAddressItem.index) {
              return true;
            }
          }
          return false;
        }
        return true;
      }

      /**
       * For example, text hash h and index 2 give h * 31 + 2.
       */
      @Override
      public int hashCode() {
        String str = this.text;
        return ((str != null ? str.hashCode() : 0) * 31) + this.index;
      }

      @Override
      public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NearestAddress(text=");
        sb.append(this.text);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(")");
        return sb.toString();
      }

    }

    /**
     * A stateless row, added only when showEntrance holds in the existing-addresses mode.
     */
    public static final class EntranceItem extends AdapterItem {
      public static final EntranceItem INSTANCE = new EntranceItem();

      public EntranceItem() {
        super(null);
      }
    }
  }
}
