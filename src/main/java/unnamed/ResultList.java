/*
 * AutoValue value type wrapping a list of PaymentResult items.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ResultList {
    public abstract List<PaymentResult> getItems();
}
