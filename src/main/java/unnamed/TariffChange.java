/*
 * Records a move between two tariff positions and whether it was made manually, as a value object
 * with field-wise equality.
 */
package unnamed;

public final class TariffChange {
    public final boolean changedManually;

    public final int newTariffPosition;

    public final int oldTariffPosition;

    public TariffChange(int oldTariffPosition, int newTariffPosition, boolean changedManually) {
        this.oldTariffPosition = oldTariffPosition;
        this.newTariffPosition = newTariffPosition;
        this.changedManually = changedManually;
    }

    /**
     * Compares all three fields; the same reference gives true at once, and any non-TariffChange
     * gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TariffChange) {
                TariffChange changed = (TariffChange) obj;

                return this.oldTariffPosition == changed.oldTariffPosition && this.newTariffPosition == changed.newTariffPosition && changed.changedManually == this.changedManually;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // For example, old 1, new 2 and manual true give (1*31+2)*31+1 = 1024; the flag adds 0 or
        // 1.
        return ((this.oldTariffPosition * 31 + this.newTariffPosition) * 31) + (this.changedManually ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints the label TariffChanged, not the class name.
        return "TariffChanged(oldTariffPosition=" + this.oldTariffPosition + ", newTariffPosition=" + this.newTariffPosition + ", changedManually=" + this.changedManually + ")";
    }
}
