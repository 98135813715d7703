package unnamed;

/**
 * balance has no getter, yet it still takes part in equals, hashCode and toString. movement and
 * balance are boxed and may be null.
 */
public final class BonusHistoryItemApiModel {

    @qy1("dt") @oy1 private String date;

    @qy1("com") @oy1 private String commission;

    @qy1("dvig") @oy1 private Double movement;

    @qy1("balance") @oy1 private Double balance;

    public String getCommission() {
        return commission;
    }

    public String getDate() {
        return date;
    }

    public Double getMovement() {
        return movement;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BonusHistoryItemApiModel)) return false;
        BonusHistoryItemApiModel mn = (BonusHistoryItemApiModel) o;
        return j92.a( date, mn.date) &&
               j92.a( commission, mn.commission) &&
               j92.a( movement , mn.movement) &&
               j92.a( balance , mn.balance) ;
    }

    @Override
    public int hashCode() {
        int result = (date != null ? date.hashCode() : 0);
        result = 31 * result + (commission != null ? commission.hashCode() : 0);
        result = 31 * result + (movement != null ? movement.hashCode() : 0);
        result = 31 * result + (balance != null ? balance.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels are the short keys dt, com and dvig rather than the field names, so search logs
        // by those.
        return "BonusHistoryItemApiModel(" +
                "dt=" + date +
                ", com=" + commission +
                ", dvig=" + movement +
                ", balance=" + balance +
                ")";
    }
}
