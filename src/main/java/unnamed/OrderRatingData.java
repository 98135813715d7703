/*
 * Immutable value holding an order rating: titles, the rating value, price, route points, driver
 * details and flags, reason options and a comment. The constructor rejects null for every
 * reference argument. It also copies isDriverBlocked and isDriverFavorite into driverBlocked and
 * driverFavorite, so each pair always agrees. copy builds a new instance that takes each field
 * from either the original or an argument, as a bit mask decides. equals, hashCode and toString
 * cover the 14 constructor fields in constructor order and leave out the two mirror fields.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class OrderRatingData {
    public final String comment;
    public final boolean isDriverBlocked;
    public final String driverCarInfo;
    public final boolean isDriverFavorite;
    public final Drawable driverPhoto;
    public final String driverName;
    /**
     * Stored as passed, so changes made through the caller's list reference show up here and in
     * equals and hashCode.
     */
    public final List<AddressPoint> orderPoints;
    public final String orderPrice;
    public final int orderId;
    /**
     * Each pair holds a String and a Boolean, and the list takes part in equals and hashCode
     * through List and Pair equality.
     */
    public final List<Pair<String, Boolean>> ratingReasons;
    public final String ratingReasonTitle;
    public final String ratingSubtitle;
    public final String ratingTitle;
    /**
     * Stored as given; no range is enforced.
     */
    public final int ratingValue;
    /** isDriverBlocked and isDriverFavorite, as the rating screen reads them. */
    public final boolean driverBlocked;
    public final boolean driverFavorite;

    public OrderRatingData(
            String ratingTitle,
            String ratingSubtitle,
            int ratingValue,
            String orderPrice,
            List<AddressPoint> orderPoints,
            Drawable driverPhoto,
            String driverName,
            String driverCarInfo,
            boolean isDriverBlocked,
            boolean isDriverFavorite,
            String ratingReasonTitle,
            List<Pair<String, Boolean>> ratingReasons,
            String comment,
            int orderId
    ) {
        // Each reference argument is checked before any field is assigned, so a null throws an
        // exception naming that parameter and no partly built object is created.
        Intrinsics.checkNotNullParameter(ratingTitle, "ratingTitle");
        Intrinsics.checkNotNullParameter(ratingSubtitle, "ratingSubtitle");
        Intrinsics.checkNotNullParameter(orderPrice, "orderPrice");
        Intrinsics.checkNotNullParameter(orderPoints, "orderPoints");
        Intrinsics.checkNotNullParameter(driverPhoto, "driverPhoto");
        Intrinsics.checkNotNullParameter(driverName, "driverName");
        Intrinsics.checkNotNullParameter(driverCarInfo, "driverCarInfo");
        Intrinsics.checkNotNullParameter(ratingReasonTitle, "ratingReasonTitle");
        Intrinsics.checkNotNullParameter(ratingReasons, "ratingReasons");
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.ratingTitle = ratingTitle;
        this.ratingSubtitle = ratingSubtitle;
        this.ratingValue = ratingValue;
        this.orderPrice = orderPrice;
        this.orderPoints = orderPoints;
        this.driverPhoto = driverPhoto;
        this.driverName = driverName;
        this.driverCarInfo = driverCarInfo;
        this.isDriverBlocked = isDriverBlocked;
        this.isDriverFavorite = isDriverFavorite;
        this.ratingReasonTitle = ratingReasonTitle;
        this.ratingReasons = ratingReasons;
        this.comment = comment;
        this.orderId = orderId;
        // Set from the same arguments, so driverBlocked always equals isDriverBlocked and
        // driverFavorite always equals isDriverFavorite.
        this.driverBlocked = isDriverBlocked;
        this.driverFavorite = isDriverFavorite;
    }

    /**
     * The mask bits follow constructor order, from 1 for ratingTitle up to 8192 for orderId. A set
     * bit keeps the original's field and a clear bit takes the argument. To change only the
     * comment, pass mask 12287, which is all 14 bits except 4096. Every other argument is then
     * ignored and may be null or zero.
     */
    public static OrderRatingData copy(OrderRatingData orderRatingData, String ratingTitle, String ratingSubtitle, int ratingValue, String orderPrice, List orderPoints, Drawable driverPhoto, String driverName, String driverCarInfo, boolean isDriverBlocked, boolean isDriverFavorite, String ratingReasonTitle, List ratingReasons, String comment, int orderId, int mask) {
        String newRatingTitle = (mask & 1) != 0 ? orderRatingData.ratingTitle : ratingTitle;
        String newRatingSubtitle = (mask & 2) != 0 ? orderRatingData.ratingSubtitle : ratingSubtitle;
        int newRatingValue = (mask & 4) != 0 ? orderRatingData.ratingValue : ratingValue;
        String newOrderPrice = (mask & 8) != 0 ? orderRatingData.orderPrice : orderPrice;
        List newOrderPoints = (mask & 16) != 0 ? orderRatingData.orderPoints : orderPoints;
        Drawable newDriverPhoto = (mask & 32) != 0 ? orderRatingData.driverPhoto : driverPhoto;
        String newDriverName = (mask & 64) != 0 ? orderRatingData.driverName : driverName;
        String newDriverCarInfo = (mask & 128) != 0 ? orderRatingData.driverCarInfo : driverCarInfo;
        boolean newIsDriverBlocked = (mask & 256) != 0 ? orderRatingData.isDriverBlocked : isDriverBlocked;
        boolean newIsDriverFavorite = (mask & 512) != 0 ? orderRatingData.isDriverFavorite : isDriverFavorite;
        String newRatingReasonTitle = (mask & 1024) != 0 ? orderRatingData.ratingReasonTitle : ratingReasonTitle;
        List newRatingReasons = (mask & 2048) != 0 ? orderRatingData.ratingReasons : ratingReasons;
        String newComment = (mask & 4096) != 0 ? orderRatingData.comment : comment;
        int newOrderId = (mask & 8192) != 0 ? orderRatingData.orderId : orderId;
        // The checks run on the chosen values, so a null argument is accepted only when its bit
        // keeps the original's field.
        Intrinsics.checkNotNullParameter(newRatingTitle, "ratingTitle");
        Intrinsics.checkNotNullParameter(newRatingSubtitle, "ratingSubtitle");
        Intrinsics.checkNotNullParameter(newOrderPrice, "orderPrice");
        Intrinsics.checkNotNullParameter(newOrderPoints, "orderPoints");
        Intrinsics.checkNotNullParameter(newDriverPhoto, "driverPhoto");
        Intrinsics.checkNotNullParameter(newDriverName, "driverName");
        Intrinsics.checkNotNullParameter(newDriverCarInfo, "driverCarInfo");
        Intrinsics.checkNotNullParameter(newRatingReasonTitle, "ratingReasonTitle");
        Intrinsics.checkNotNullParameter(newRatingReasons, "ratingReasons");
        Intrinsics.checkNotNullParameter(newComment, "comment");
        // The result goes through the constructor, which sets the mirror fields from the chosen
        // flags.
        return new OrderRatingData(newRatingTitle, newRatingSubtitle, newRatingValue, newOrderPrice, newOrderPoints, newDriverPhoto, newDriverName, newDriverCarInfo, newIsDriverBlocked, newIsDriverFavorite, newRatingReasonTitle, newRatingReasons, newComment, newOrderId);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-cuts to true. Otherwise the other object must be an OrderRatingData whose
        // 14 constructor fields are equal, with references compared by Intrinsics.areEqual and
        // primitives by ==. The mirror fields are skipped, which loses nothing because they always
        // match their sources.
        if (this != obj) {
            if (obj instanceof OrderRatingData) {
                OrderRatingData other = (OrderRatingData) obj;
                if (Intrinsics.areEqual(this.ratingTitle, other.ratingTitle) && Intrinsics.areEqual(this.ratingSubtitle, other.ratingSubtitle) && this.ratingValue == other.ratingValue && Intrinsics.areEqual(this.orderPrice, other.orderPrice) && Intrinsics.areEqual(this.orderPoints, other.orderPoints) && Intrinsics.areEqual(this.driverPhoto, other.driverPhoto) && Intrinsics.areEqual(this.driverName, other.driverName) && Intrinsics.areEqual(this.driverCarInfo, other.driverCarInfo) && this.isDriverBlocked == other.isDriverBlocked && this.isDriverFavorite == other.isDriverFavorite && Intrinsics.areEqual(this.ratingReasonTitle, other.ratingReasonTitle) && Intrinsics.areEqual(this.ratingReasons, other.ratingReasons) && Intrinsics.areEqual(this.comment, other.comment) && this.orderId == other.orderId) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 14 constructor fields in constructor order as h * 31 + part, and int overflow
        // simply wraps. Booleans add 1 for true and 0 for false. With isDriverBlocked true and
        // isDriverFavorite false, the steps give (h7 + 1) * 31 and then (h8 + 0) * 31. The null
        // branches are never taken for built objects, since the constructor rejects nulls. The
        // same fields feed equals, so equal objects get equal hashes.
        String ratingTitle = this.ratingTitle;
        int i = 0;
        int hashCode = (ratingTitle != null ? ratingTitle.hashCode() : 0) * 31;
        String ratingSubtitle = this.ratingSubtitle;
        int hashCode2 = (((hashCode + (ratingSubtitle != null ? ratingSubtitle.hashCode() : 0)) * 31) + this.ratingValue) * 31;
        String orderPrice = this.orderPrice;
        int hashCode3 = (hashCode2 + (orderPrice != null ? orderPrice.hashCode() : 0)) * 31;
        List<AddressPoint> orderPoints = this.orderPoints;
        int hashCode4 = (hashCode3 + (orderPoints != null ? orderPoints.hashCode() : 0)) * 31;
        Drawable driverPhoto = this.driverPhoto;
        int hashCode5 = (hashCode4 + (driverPhoto != null ? driverPhoto.hashCode() : 0)) * 31;
        String driverName = this.driverName;
        int hashCode6 = (hashCode5 + (driverName != null ? driverName.hashCode() : 0)) * 31;
        String driverCarInfo = this.driverCarInfo;
        int hashCode7 = (hashCode6 + (driverCarInfo != null ? driverCarInfo.hashCode() : 0)) * 31;
        int hashCode8 = (hashCode7 + (this.isDriverBlocked ? 1 : 0)) * 31;
        int hashCode9 = (hashCode8 + (this.isDriverFavorite ? 1 : 0)) * 31;
        String ratingReasonTitle = this.ratingReasonTitle;
        int hashCode10 = (hashCode9 + (ratingReasonTitle != null ? ratingReasonTitle.hashCode() : 0)) * 31;
        List<Pair<String, Boolean>> ratingReasons = this.ratingReasons;
        int hashCode11 = (hashCode10 + (ratingReasons != null ? ratingReasons.hashCode() : 0)) * 31;
        String comment = this.comment;
        if (comment != null) {
            i = comment.hashCode();
        }
        return ((hashCode11 + i) * 31) + this.orderId;
    }

    @Override
    public String toString() {
        // Prints each constructor field as name=value in constructor order. The Drawable and the
        // lists print through their own toString, and the mirror fields are not printed.
        StringBuilder newStringBuilder = new StringBuilder("OrderRatingData(ratingTitle=");
        newStringBuilder.append(this.ratingTitle);
        newStringBuilder.append(", ratingSubtitle=");
        newStringBuilder.append(this.ratingSubtitle);
        newStringBuilder.append(", ratingValue=");
        newStringBuilder.append(this.ratingValue);
        newStringBuilder.append(", orderPrice=");
        newStringBuilder.append(this.orderPrice);
        newStringBuilder.append(", orderPoints=");
        newStringBuilder.append(this.orderPoints);
        newStringBuilder.append(", driverPhoto=");
        newStringBuilder.append(this.driverPhoto);
        newStringBuilder.append(", driverName=");
        newStringBuilder.append(this.driverName);
        newStringBuilder.append(", driverCarInfo=");
        newStringBuilder.append(this.driverCarInfo);
        newStringBuilder.append(", isDriverBlocked=");
        newStringBuilder.append(this.isDriverBlocked);
        newStringBuilder.append(", isDriverFavorite=");
        newStringBuilder.append(this.isDriverFavorite);
        newStringBuilder.append(", ratingReasonTitle=");
        newStringBuilder.append(this.ratingReasonTitle);
        newStringBuilder.append(", ratingReasons=");
        newStringBuilder.append(this.ratingReasons);
        newStringBuilder.append(", comment=");
        newStringBuilder.append(this.comment);
        newStringBuilder.append(", orderId=");
        return newStringBuilder.append(this.orderId).append(")").toString();
    }

    /** copy, under the name the rating screen calls it by. */
    public static OrderRatingData copy$default(OrderRatingData orderRatingData, String ratingTitle, String ratingSubtitle, int ratingValue, String orderPrice, List orderPoints, Drawable driverPhoto, String driverName, String driverCarInfo, boolean isDriverBlocked, boolean isDriverFavorite, String ratingReasonTitle, List ratingReasons, String comment, int orderId, int mask) {
        // Passes every argument, mask included, straight to copy, so the two behave identically.
        return copy(orderRatingData, ratingTitle, ratingSubtitle, ratingValue, orderPrice, orderPoints, driverPhoto, driverName, driverCarInfo, isDriverBlocked, isDriverFavorite, ratingReasonTitle, ratingReasons, comment, orderId, mask);
    }
}
