/*
 * Immutable help entry holding an id, a title, a parent id, a description and a Category. The
 * constructor rejects a null title, description or category. equals, hashCode and toString all
 * cover the same five fields, so equal items always hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HelpItem {
    public final int itemId;
    public final String title;
    public final int parentId;
    public final String description;
    public final Category category;

    public HelpItem(int itemId, String title, int parentId, String description, Category category) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(category, "category");
        this.itemId = itemId;
        this.title = title;
        this.parentId = parentId;
        this.description = description;
        this.category = category;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be a HelpItem and all
        // five fields must match.
        if (this != other) {
            if (other instanceof HelpItem) {
                HelpItem that = (HelpItem) other;
                if (this.itemId == that.itemId && Intrinsics.areEqual(this.title, that.title) && this.parentId == that.parentId && Intrinsics.areEqual(this.description, that.description) && Intrinsics.areEqual(this.category, that.category)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order as ((((itemId*31 + h(title))*31 + parentId)*31 +
        // h(description))*31 + h(category)), with int overflow wrapping. The null branches never
        // trigger for objects built by this constructor.
        int result = this.itemId * 31;
        String text = this.title;
        result = (result + (text != null ? text.hashCode() : 0)) * 31 + this.parentId;
        text = this.description;
        result = (result * 31 + (text != null ? text.hashCode() : 0)) * 31;
        Category category = this.category;
        return result + (category != null ? category.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists all five fields in declaration order.
        return "HelpItem(itemId=" + this.itemId + ", title=" + this.title + ", parentId=" + this.parentId + ", description=" + this.description + ", category=" + this.category + ")";
    }

    public enum Category {
        DIRECTOR,
        DEVELOPERS,
        BOTH
    }
}
