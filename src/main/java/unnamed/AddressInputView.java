package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.threeten.bp.LocalDateTime;

/**
 * View with inputs of two addresses
 */
public interface AddressInputView extends BaseAddressView {
    /**
     * Set address input progress visibility
     * @param isLoading True if need show progress
     */
    void setLocationSearchProgress(boolean isLoading);

    /**
     * Set route length
     * @param distanceKm Route length
     */
    void setRouteLength(double distanceKm);

    /**
     * Set second point view visibility
     * @param visibility View visibility
     */
    void setPointVisibility(int visibility);

    /**
     * Set progress of price calculating
     * @param isRunning True if action is executing
     */
    void setCalculatePriceProgress(boolean isRunning);

    /**
     * Set date of preorder
     * @param datetime Date and time of preorder
     */
    void setDatePreOrder(LocalDateTime datetime);

    /**
     * Set listener of click on first point
     * @param listener Listener of click event
     */
    void setFirstPointClickListener(Function0<Unit> listener);

    /**
     * Set listener of click on second point
     * @param listener Listener of click event
     */
    void setSecondPointClickListener(Function0<Unit> listener);

    /**
     * Set listener of click on add new address
     * @param listener Listener of click event
     */
    void setAddNewAddressClickListener(Function0<Unit> listener);

    /**
     * Set entrance of first point
     * @param entrance Entrance of first point
     */
    void setEntrance(String entrance);

    /**
     * Get second point visibility
     */
    int getPointVisibility();

    /**
     * Clear the address input fields
     */
    void clearFields();
}
