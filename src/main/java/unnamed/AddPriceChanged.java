/*
 * Immutable pair of an added price and a calculation flag, compared by value so two instances with
 * the same price and flag are equal and hash alike.
 */
package unnamed;

public final class AddPriceChanged {
    public final double addPrice;
    public final boolean calcPrice;

    public AddPriceChanged(double addPrice, boolean calcPrice) {
        this.addPrice = addPrice;
        this.calcPrice = calcPrice;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AddPriceChanged) {
                AddPriceChanged that = (AddPriceChanged)other;
                // Double.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
                if (Double.compare(this.addPrice, that.addPrice) == 0 && this.calcPrice == that.calcPrice) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is the price hash times 31, plus 1 when calcPrice is true and plus 0 when it is
        // false.
        int result = Double.hashCode(this.addPrice) * 31;
        int calc = this.calcPrice ? 1 : 0;
        return result + (calc != 0 ? 1 : calc);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("AddPriceChanged(addPrice=").append(this.addPrice).append(", calcPrice=").append(this.calcPrice).append(")").toString();
    }
}
