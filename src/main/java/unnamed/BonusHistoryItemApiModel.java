/*
 * Holds one bonus history entry as Gson reads it from the JSON keys dt, com, dvig and balance,
 * keeping date and commission as Strings and movement and balance as nullable Doubles. Getters
 * expose three of the fields, while equals, hashCode and toString all cover all four.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BonusHistoryItemApiModel {

    @SerializedName("dt") @Expose private String date;

    @SerializedName("com") @Expose private String commission;

    @SerializedName("dvig") @Expose private Double movement;

    @SerializedName("balance") @Expose private Double balance;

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
        // Intrinsics.areEqual is null-safe, so two missing values match. The Double fields compare
        // through Double.equals, under which NaN equals NaN but 0.0 and -0.0 differ.
        return Intrinsics.areEqual( date, mn.date) &&
               Intrinsics.areEqual( commission, mn.commission) &&
               Intrinsics.areEqual( movement , mn.movement) &&
               Intrinsics.areEqual( balance , mn.balance) ;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual 31 multiplier and counts null as 0, so an entry with
        // every field null hashes to 0.
        int result = (date != null ? date.hashCode() : 0);
        result = 31 * result + (commission != null ? commission.hashCode() : 0);
        result = 31 * result + (movement != null ? movement.hashCode() : 0);
        result = 31 * result + (balance != null ? balance.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BonusHistoryItemApiModel(" +
                "dt=" + date +
                ", com=" + commission +
                ", dvig=" + movement +
                ", balance=" + balance +
                ")";
    }
}
