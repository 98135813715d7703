/*
 * A vertical RecyclerView that holds the address sheet's list state and handlers for its adapter.
 * Each setter that changes what is shown stores its value and then calls listAdapter.rebuildItems,
 * so the adapter rebuilds its rows from the current state. The handler setters only store. General
 * addresses are kept here as Address rows. Nearest and favourite rows are put straight into the
 * adapter's own fields. Each of those rows carries its position in the list it was built from.
 */
package telsanix.all.ui.main_screen.type_address.type_address_new;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import telsanix.global_sev.R;
import unnamed.Address;
import unnamed.AddressPoint;
import unnamed.FavoriteAddress;
import unnamed.TypeAddressAdapter;
import unnamed.TypeAddressContract;

/**
 * The address sheet's list: the entrance row, the nearest and favourite addresses (folded
 * sections), and the general addresses (the history, or what a search found) with the "can't find
 * the address" row last. TypeAddressAdapter draws it from the values set here.
 */
public final class TypeAddressMainViewImpl extends RecyclerView {
    /**
     * These flags are changed by the enable setters below. showFavoriteAddresses starts true and
     * the other two start false, so at first the favourites section is the only one of the three
     * enabled.
     */
    public boolean showEntrance;
    public boolean showNearestAddresses;
    public boolean showFavoriteAddresses = true;

    /**
     * One adapter is made with the view and set in the constructor, so it lasts as long as the
     * view.
     */
    private final TypeAddressAdapter listAdapter = new TypeAddressAdapter();
    /**
     * Starts as ExistingAddresses and is changed only by setGeneralAddresses.
     */
    private TypeAddressContract.ViewingDataType viewingDataType = TypeAddressContract.ViewingDataType.ExistingAddresses;
    private String entrance = "";
    private int generalAddressesHeaderBackground = R.color.colorBlue;
    private List<Address> generalAddresses = new ArrayList<>();
    /**
     * No-op defaults: until a setter replaces them, the getters return handlers that do nothing.
     */
    private Function0<Unit> entranceClickListener = () -> Unit.INSTANCE;
    private Function0<Unit> customClientAddressSelectListener = () -> Unit.INSTANCE;
    private TypeAddressContract.AddressSelectListener nearestAddressSelectListener = index -> { };
    private TypeAddressContract.AddressSelectListener generalAddressSelectListener = index -> { };
    private TypeAddressContract.AddressSelectListener favoriteAddressSelectListener = index -> { };

    public TypeAddressMainViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayoutManager with its default vertical orientation, so the rows stack top to
        // bottom.
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(listAdapter);
    }

    public TypeAddressAdapter getListAdapter() {
        return listAdapter;
    }

    public TypeAddressContract.ViewingDataType getViewingDataType() {
        return viewingDataType;
    }

    public String getEntrance() {
        return entrance;
    }

    /**
     * Rebuilds so that the entrance row shows the new text.
     */
    public void setEntrance(String entrance) {
        this.entrance = entrance;
        listAdapter.rebuildItems();
    }

    public List<Address> getGeneralAddresses() {
        return generalAddresses;
    }

    /** The history (ExistingAddresses) or a search's results (SearchedAddresses). */
    public void setGeneralAddresses(List<? extends AddressPoint> points, TypeAddressContract.ViewingDataType type) {
        // Builds a fresh list instead of changing the old one, so a list returned earlier by
        // getGeneralAddresses stays as it was. For example, three points give three rows, and an
        // empty list leaves the section with no rows.
        List<Address> rows = new ArrayList<>(points.size());
        for (AddressPoint point : points) {
            rows.add(new Address(point));
        }
        this.generalAddresses = rows;
        // The rows and the type are both stored before the one rebuild, so the adapter sees them
        // as a pair.
        this.viewingDataType = type;
        listAdapter.rebuildItems();
    }

    public int getGeneralAddressesHeaderBackground() {
        return generalAddressesHeaderBackground;
    }

    /**
     * Takes a colour resource id, not a colour value. The default is colorBlue.
     */
    public void setGeneralAddressesHeaderBackground(int colorRes) {
        this.generalAddressesHeaderBackground = colorRes;
        listAdapter.rebuildItems();
    }

    /**
     * The three enable setters each flip one section's flag and rebuild, so a section's rows
     * appear or disappear at once.
     */
    public void setEntranceEnabled(boolean enabled) {
        this.showEntrance = enabled;
        listAdapter.rebuildItems();
    }

    public void setNearestAddressesEnabled(boolean enabled) {
        this.showNearestAddresses = enabled;
        listAdapter.rebuildItems();
    }

    public void setFavoriteAddressesEnabled(boolean enabled) {
        this.showFavoriteAddresses = enabled;
        listAdapter.rebuildItems();
    }

    public void setNearestAddresses(List<? extends AddressPoint> points) {
        List<TypeAddressAdapter.AdapterItem.NearestAddressItem> rows = new ArrayList<>(points.size());
        // The index is the point's position in the given list. For example, the second point gets
        // 1.
        for (int i = 0; i < points.size(); i++) {
            rows.add(new TypeAddressAdapter.AdapterItem.NearestAddressItem(points.get(i).getDisplayName(), i));
        }
        // Replaces the adapter's list as a whole, then rebuilds.
        listAdapter.nearestAddresses = rows;
        listAdapter.rebuildItems();
    }

    public void setFavoriteAddresses(List<FavoriteAddress> addresses) {
        List<TypeAddressAdapter.AdapterItem.FavoriteAddressItem> rows = new ArrayList<>(addresses.size());
        for (int i = 0; i < addresses.size(); i++) {
            FavoriteAddress address = addresses.get(i);
            // Each favourite gives its type, short address, name and its position in the given
            // list.
            rows.add(new TypeAddressAdapter.AdapterItem.FavoriteAddressItem(address.type, address.getShortAddress(), address.name, i));
        }
        listAdapter.favoriteAddresses = rows;
        listAdapter.rebuildItems();
    }

    public Function0<Unit> getEntranceClickListener() {
        return entranceClickListener;
    }

    /**
     * Stored only. Setting a handler does not rebuild the list.
     */
    public void setEntranceClickListener(Function0<Unit> listener) {
        this.entranceClickListener = listener;
    }

    public Function0<Unit> getCustomClientAddressSelectListener() {
        return customClientAddressSelectListener;
    }

    public void setCustomClientAddressSelectListener(Function0<Unit> listener) {
        this.customClientAddressSelectListener = listener;
    }

    public TypeAddressContract.AddressSelectListener getNearestAddressSelectListener() {
        return nearestAddressSelectListener;
    }

    public void setNearestAddressSelectListener(TypeAddressContract.AddressSelectListener listener) {
        this.nearestAddressSelectListener = listener;
    }

    public TypeAddressContract.AddressSelectListener getGeneralAddressSelectListener() {
        return generalAddressSelectListener;
    }

    public void setGeneralAddressSelectListener(TypeAddressContract.AddressSelectListener listener) {
        this.generalAddressSelectListener = listener;
    }

    public TypeAddressContract.AddressSelectListener getFavoriteAddressSelectListener() {
        return favoriteAddressSelectListener;
    }

    public void setFavoriteAddressSelectListener(TypeAddressContract.AddressSelectListener listener) {
        this.favoriteAddressSelectListener = listener;
    }
}
